/*
 * Abstract binding for the fragment_medical_order layout, giving direct access to its RecyclerView
 * and SwipeRefreshLayout. All inflate overloads resolve to ViewDataBinding.inflateInternal with
 * that layout id, and those without a component use DataBindingUtil.getDefaultComponent(). bind
 * attaches to a view that was already inflated. The two view fields are final and are set once by
 * a subclass through the protected constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.en.jalsanor.R;

public abstract class FragmentMedicalOrderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected FragmentMedicalOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // _localFieldCount tells the base class how many observable fields it must track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMedicalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMedicalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMedicalOrderBinding>inflateInternal(inflater, R.layout.fragment_medical_order, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMedicalOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMedicalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and attachToRoot false, so the caller is responsible for adding
        // the root to a container.
        return ViewDataBinding.<FragmentMedicalOrderBinding>inflateInternal(inflater, R.layout.fragment_medical_order, null, false, component);
    }

    public static FragmentMedicalOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMedicalOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding class from the fragment_medical_order id before this
        // cast.
        return (FragmentMedicalOrderBinding)bind(component, view, R.layout.fragment_medical_order);
    }
}
