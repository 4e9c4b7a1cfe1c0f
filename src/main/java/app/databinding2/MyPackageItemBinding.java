/*
 * Declares the view references and a bindable service item for the activity_my_package_rv_item
 * row, and leaves setServiceBean to a concrete subclass. Every bind and inflate overload passes
 * the layout id and a binding component, given or default, to ViewDataBinding. The result is then
 * cast to this type.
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
import com.jalsanor.bean.ServiceListResult;

public abstract class MyPackageItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView validityText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView nameText;

    /**
     * The row's data item. It is null until a subclass sets it, and getServiceBean reads it back.
     */
    @Bindable
    protected ServiceListResult.ServiceBean serviceBean;

    /**
     * Subclasses must pass the views in this order: name, description, divider, price, validity,
     * status, action. Since most of them are TextViews, swapping two still compiles but binds the
     * wrong fields.
     */
    protected MyPackageItemBinding(Object obj, View view, int i, TextView textView
            , TextView textView2
            , View view2
            , TextView textView3
            , TextView textView4,
            TextView textView5,
            TextView textView6) {
        super(obj, view, i);
        this.nameText = textView;
        this.descriptionText = textView2;
        this.divider = view2;
        this.priceText = textView3;
        this.validityText = textView4;
        this.statusText = textView5;
        this.actionText = textView6;
    }

    public static MyPackageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPackageItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view, which is expected to come from
        // activity_my_package_rv_item, the layout id passed here.
        return (MyPackageItemBinding) bind(obj, view, R.layout.activity_my_package_rv_item);
    }

    @NonNull
    public static MyPackageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPackageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MyPackageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_my_package_rv_item, viewGroup, z, obj);
    }

    @NonNull
    public static MyPackageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPackageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and no attachment, so no parent layout params are applied to
        // the root.
        return (MyPackageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_my_package_rv_item, null, false, obj);
    }


    @Nullable
    public ServiceListResult.ServiceBean getServiceBean() {
        return this.serviceBean;
    }

    /**
     * The only setter for serviceBean, left for subclasses to implement.
     */
    public abstract void setServiceBean(@Nullable ServiceListResult.ServiceBean serviceBean);
}
