/*
 * Binds one row of the dialog_pay_projects_rv_item list: an AmountView plus name and price text
 * views, tied to a MonitorProject. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding, which builds the implementing subclass, and the default component fills in when
 * none is given. A subclass must implement setProject.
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
import com.jalsanor.bean.MonitorProject;
import com.jalsanor.widget.AmountView;

public abstract class DialogPayProjectsRvItemBinding extends ViewDataBinding {
    @NonNull
    public final AmountView amountView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * Null until a subclass assigns it. getProject returns it without a check, so callers must
     * handle null.
     */
    @Bindable
    protected MonitorProject mProject;

    /**
     * Subclasses pass views positionally in the order amount, name, price. Swapping two text views
     * here would silently swap what they show.
     */
    protected DialogPayProjectsRvItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AmountView amountView, TextView nameText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Nullable
    public MonitorProject getProject() {
        return mProject;
    }

    public abstract void setProject(@Nullable MonitorProject project);

    @NonNull
    public static DialogPayProjectsRvItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless one was registered
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPayProjectsRvItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot false with a non-null root keeps the row detached but sized by the parent's
        // layout params, as list adapters need.
        return (DialogPayProjectsRvItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_projects_rv_item, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPayProjectsRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPayProjectsRvItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the row's root gets no parent layout params.
        return (DialogPayProjectsRvItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_projects_rv_item, null, false, component);
    }

    public static DialogPayProjectsRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPayProjectsRvItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from dialog_pay_projects_rv_item, since the
        // implementation is found by that layout id.
        return (DialogPayProjectsRvItemBinding) ViewDataBinding.bind(component, view, R.layout.dialog_pay_projects_rv_item);
    }
}
