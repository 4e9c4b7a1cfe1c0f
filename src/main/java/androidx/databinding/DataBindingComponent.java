package androidx.databinding;

/**
 * The app's binding component. Every binding adapter the bindings call is static, so it declares
 * no adapter getters; the bindings only pass it through.
 */
public interface DataBindingComponent {
}
