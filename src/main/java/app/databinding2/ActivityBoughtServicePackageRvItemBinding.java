/*
 * Binds one list row of the activity_bought_service_package_rv_item layout, holding its count,
 * name and price text views and the order they show. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, so the call returns
 * the implementing subclass for that layout. Overloads without a component fill in
 * DataBindingUtil's default component. A concrete subclass must implement setOrder.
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

public abstract class ActivityBoughtServicePackageRvItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * Starts null and is returned unchanged by getOrder, so callers must handle a null order.
     */
    @Bindable
    protected MyPackagesResult.OrdersBean mOrder;

    /**
     * Subclasses pass the views in this exact order: count, name, price. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected ActivityBoughtServicePackageRvItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView countText, TextView nameText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Nullable
    public MyPackagesResult.OrdersBean getOrder() {
        return mOrder;
    }

    public abstract void setOrder(@Nullable MyPackagesResult.OrdersBean order);

    @NonNull
    public static ActivityBoughtServicePackageRvItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBoughtServicePackageRvItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the row is added to root. With false, root only supplies layout
        // params, which is how list adapters should call it.
        return (ActivityBoughtServicePackageRvItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bought_service_package_rv_item, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBoughtServicePackageRvItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBoughtServicePackageRvItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root gets no parent layout params and is
        // not attached anywhere.
        return (ActivityBoughtServicePackageRvItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bought_service_package_rv_item, null, false, component);
    }

    public static ActivityBoughtServicePackageRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBoughtServicePackageRvItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from activity_bought_service_package_rv_item, because bind looks up
        // the implementation by that layout id and the result is cast to this type.
        return (ActivityBoughtServicePackageRvItemBinding) ViewDataBinding.bind(component, view, R.layout.activity_bought_service_package_rv_item);
    }
}
