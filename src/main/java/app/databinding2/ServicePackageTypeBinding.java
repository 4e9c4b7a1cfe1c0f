/*
 * Declares the two text views of the activity_bought_service_package_detail_rv_item layout and a
 * TypesBean variable for them, plus static factories that inflate that layout or bind to an
 * existing view of it. setTypes is left to the concrete subclass. getTypes only returns mTypes, so
 * it is null until that field is set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.MyPackagesResult;

public abstract class ServicePackageTypeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView typeNameText;
    @NonNull
    public final TextView countText;
    // variables
    @Bindable
    protected MyPackagesResult.OrdersBean.TypesBean mTypes;

    /**
     * typeNameText and countText share a type, so swapping these arguments compiles but shows each
     * value in the other view.
     */
    protected ServicePackageTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView typeNameText
        , TextView countText
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.typeNameText = typeNameText;
        this.countText = countText;
    }
    /**
     * Accepts null. What a null shows is decided by the implementing class.
     */
    public abstract void setTypes(@Nullable com.jalsanor.bean.MyPackagesResult.OrdersBean.TypesBean Types);
    @Nullable
    public MyPackagesResult.OrdersBean.TypesBean getTypes() {
        return mTypes;
    }

    @NonNull
    public static ServicePackageTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. A non-null root supplies layout params for the
        // inflated view even when it is not attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServicePackageTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_bought_service_package_detail_rv_item and returns its binding
        // as this type.
        return ViewDataBinding.<ServicePackageTypeBinding>inflateInternal(inflater, R.layout.activity_bought_service_package_detail_rv_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ServicePackageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServicePackageTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the layout params on the XML root element are not applied.
        return ViewDataBinding.<ServicePackageTypeBinding>inflateInternal(inflater, R.layout.activity_bought_service_package_detail_rv_item, null, false, bindingComponent);
    }

    public static ServicePackageTypeBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicePackageTypeBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_bought_service_package_detail_rv_item
        // instead of inflating a new one.
        return (ServicePackageTypeBinding)bind(bindingComponent, root, R.layout.activity_bought_service_package_detail_rv_item);
    }
}
