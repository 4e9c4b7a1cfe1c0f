/*
 * Declares the base binding for one activity detail page. It holds the icon, type, time and detail
 * views and the bound Activity. Its static inflate and bind methods route to the framework for
 * fragment_activity_detail, and a subclass implements setActivity and the binding pass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.Activity;

/**
 * Base binding for one page of the activity detail pager: the activity's icon, type, start time and
 * detail.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
    /**
     * The views are final and set once by the subclass constructor from its mapped slots.
     */
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView typeView;

    @Bindable
    protected Activity mActivity;

    protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView detailView,
            ImageView iconView,
            TextView timeView,
            TextView typeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailView = detailView;
        this.iconView = iconView;
        this.timeView = timeView;
        this.typeView = typeView;
    }

    /**
     * Implementations store the activity in mActivity and schedule a rebind.
     */
    public abstract void setActivity(@Nullable Activity activity);

    @Nullable
    public Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed to the inflater. When it is false, root only supplies layout
        // params.
        return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.fragment_activity_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.fragment_activity_detail, null, false, component);
    }

    public static ActivityDetailBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_activity_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_activity_detail.
        return (ActivityDetailBinding) bind(component, view, R.layout.fragment_activity_detail);
    }
}
