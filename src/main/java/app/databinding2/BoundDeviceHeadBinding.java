/*
 * Binding for the activity_bound_device_rv_item_head layout. It gives typed references to three
 * dividers, two included mark bindings, a progress bar, a recycler view and a back button, plus a
 * bindable BoundDeviceViewModel. The inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or the inherited bind helper with that layout id. When no
 * component is given, they use DataBindingUtil's default component. The concrete subclass
 * implements setViewModel and fills the protected viewModel field that getViewModel reads.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.ui.me.bound.BoundDeviceViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class BoundDeviceHeadBinding extends ViewDataBinding {

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final MarkBinding leftHeader;

    @NonNull
    public final MarkBinding rightHeader;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageButton backButton;

    /**
     * Null until the concrete subclass's setViewModel stores a value.
     */
    @Bindable
    protected BoundDeviceViewModel viewModel;

    protected BoundDeviceHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerTop, View dividerBottom, View dividerMiddle, MarkBinding leftHeader
            , MarkBinding rightHeader, MaterialProgressBar progressBar, RecyclerView recyclerView
            , ImageButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.leftHeader = leftHeader;
        // Each included mark binding is registered as a contained binding right after it is
        // assigned, so its rebind requests go through this parent.
        setContainedBinding(this.leftHeader);
        this.rightHeader = rightHeader;
        setContainedBinding(this.rightHeader);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
    }

    @NonNull
    public static BoundDeviceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BoundDeviceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BoundDeviceHeadBinding>inflateInternal(inflater, R.layout.activity_bound_device_rv_item_head, root, attachToRoot, component);
    }

    @NonNull
    public static BoundDeviceHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BoundDeviceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BoundDeviceHeadBinding>inflateInternal(inflater, R.layout.activity_bound_device_rv_item_head, null, false, component);
    }

    /**
     * Wraps an existing view tree that was inflated from this layout instead of creating a new
     * one.
     */
    public static BoundDeviceHeadBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoundDeviceHeadBinding bind(@NonNull View root, @Nullable Object component) {
        return (BoundDeviceHeadBinding)bind(component, root, R.layout.activity_bound_device_rv_item_head);
    }

    /**
     * Abstract here, so the concrete subclass decides how the value is stored and when views are
     * rebound.
     */
    public abstract void setViewModel(@Nullable BoundDeviceViewModel viewModel);

    @Nullable
    public BoundDeviceViewModel getViewModel() {
        return viewModel;
    }
}
