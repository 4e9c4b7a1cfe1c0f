package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it hands layout lookups to the app's
 * GeneratedDataBinderMapper, which adds the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only this mapper is added; any other mapper comes in as its dependency.
        addMapper(new app.databinding.GeneratedDataBinderMapper());
    }
}
