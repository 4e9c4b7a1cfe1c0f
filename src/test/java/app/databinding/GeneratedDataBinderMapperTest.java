/*
 * Checks that every layout in the generated data-binding mapper's tag-to-id table inflates through
 * DataBindingUtil into the same binding class the mapper builds, and that none of the binding's
 * final view or included-binding fields is null. layouts reads the mapper's private table by
 * reflection and sorts it by tag. The test walks that table and records each problem as a line of
 * text instead of stopping at the first one. It asserts once at the end, so a single run reports
 * every broken layout.
 */
package app.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every layout the mapper knows inflates through DataBindingUtil into the binding class the mapper
 * names, with each of the binding's views and included bindings in place.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratedDataBinderMapperTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // A real, set-up activity supplies a themed context, so layouts that read theme attributes
        // inflate as they do in the app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // parent only supplies layout params for the roots; both inflations pass attachToRoot
        // false, so it stays empty across iterations.
        FrameLayout parent = new FrameLayout(activity);
        GeneratedDataBinderMapper mapper = new GeneratedDataBinderMapper();
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : layouts().entrySet()) {
            String tag = entry.getKey();
            int layoutId = entry.getValue();
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                // A null result means data binding gave no binding for this layout id. It is
                // recorded, and the checks below are skipped because they need a binding.
                if (binding == null) {
                    failures.add(tag + ": no binding");
                    continue;
                }
                // the class the mapper builds for this layout's root
                View plain = inflater.inflate(layoutId, parent, false);
                // A second, plain inflation gives the mapper a root view of its own, so asking it
                // for a binder does not reuse views that binding already owns; only the class of
                // the result is compared.
                Class<?> named = mapper.getDataBinder(DataBindingUtil.getDefaultComponent(), plain, layoutId).getClass();
                if (binding.getClass() != named) {
                    failures.add(tag + ": " + binding.getClass().getSimpleName() + " instead of " + named.getSimpleName());
                }
                for (String field : nullFields(binding)) {
                    failures.add(tag + ": " + binding.getClass().getSimpleName() + "." + field + " is null");
                }
            } catch (Throwable e) {
                // Catching Throwable rather than Exception means errors such as a failed class
                // initialisation in one layout are reported against its tag and do not end the
                // loop.
                failures.add(tag + ": " + e);
            }
        }
        // The message starts with the count and then gives one line per failure, e.g. "2
        // failures:" followed by each tag and its reason.
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The mapper's tag -> layout id table, as getLayoutId reads it.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> layouts() throws Exception {
        // Reads the static sKeys map of the mapper's nested InnerLayoutIdLookup class; get(null)
        // works because the field is static. Copying it into a TreeMap orders the layouts by tag,
        // so failures are listed in a stable order.
        Field keys = Class.forName(GeneratedDataBinderMapper.class.getName() + "$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        return new TreeMap<>((Map<String, Integer>) keys.get(null));
    }

    private static List<String> nullFields(ViewDataBinding binding) throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        // Walks from the concrete binding class up to ViewDataBinding but not including it, so
        // fields declared in a generated base class are checked as well as those of the
        // implementation.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                boolean bound = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Only final instance fields typed as a View or a ViewDataBinding count, which are
                // the views and included bindings fixed at construction; static and non-final
                // fields are ignored.
                if (bound && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    if (field.get(binding) == null) {
                        missing.add(field.getName());
                    }
                }
            }
        }
        return missing;
    }
}
