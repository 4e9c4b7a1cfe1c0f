/*
 * Abstract binding for the activity_organization_rv_item layout, exposing two images, three text
 * views and a bindable Organization. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed, and bind wraps an already
 * inflated view. How a new organization is stored and shown is left to a subclass through
 * setOrganization, while getOrganization returns the stored field.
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
import com.jalsanor.bean.Organization;

public abstract class ActivityOrganizationRvItemBinding extends ViewDataBinding {

    @Bindable
    protected Organization mOrganization;

    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textCode;
    @NonNull
    public final TextView textDesc;

    protected ActivityOrganizationRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageLeft, ImageView imageRight, TextView textName, TextView textCode,
        TextView textDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textName = textName;
        this.textCode = textCode;
        this.textDesc = textDesc;
    }

    @NonNull
    public static ActivityOrganizationRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so callers need no
        // component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so storing the value and refreshing the views depend on the subclass; the
     * annotation permits null.
     */
    public abstract void setOrganization(@Nullable Organization Organization);

    @Nullable
    public Organization getOrganization() {
        return mOrganization;
    }

    @Deprecated
    @NonNull
    public static ActivityOrganizationRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrganizationRvItemBinding>inflateInternal(inflater, R.layout.activity_organization_rv_item, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrganizationRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrganizationRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller has to add the returned
        // root view itself.
        return ViewDataBinding.<ActivityOrganizationRvItemBinding>inflateInternal(inflater, R.layout.activity_organization_rv_item, null, false, component);
    }

    public static ActivityOrganizationRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrganizationRvItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns whatever the library bind produced for this layout id, cast to this type.
        return (ActivityOrganizationRvItemBinding)bind(component, view, R.layout.activity_organization_rv_item);
    }
}
