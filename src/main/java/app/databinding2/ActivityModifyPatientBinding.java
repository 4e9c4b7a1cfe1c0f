/*
 * Binds the modify_patient form by holding typed references to its name, birthday, phone, address
 * and email inputs, their labels and containers, ten divider views, the avatar, a save button and
 * an included toolbar. It also carries a ModifyPatientViewModel as a bindable variable that
 * subclasses set through setViewModel, while getViewModel reads the protected field. Static
 * factories inflate R.layout.activity_modify_patient or bind an existing tree, and the short
 * overloads fill in the default binding component. The protected constructor takes every view
 * already located and stores each one once in a final field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.check.finish.ModifyPatientViewModel;

public abstract class ActivityModifyPatientBinding extends ViewDataBinding {
    /**
     * Marked Bindable so a change can be announced to observers; getViewModel reads it here, but
     * only subclasses assign it.
     */
    @Bindable
    protected ModifyPatientViewModel mViewModel;
    
    @NonNull
    public final EditText nameEdit;
    
    @NonNull
    public final TextView nameLabel;
    
    @NonNull
    public final AppBarLayout appBar;
    
    /**
     * A ConstraintLayout Barrier is a helper that positions relative to other views rather than
     * drawing content.
     */
    @NonNull
    public final Barrier barrier;
    
    @NonNull
    public final TextView genderLabel;
    
    @NonNull
    public final TextView birthdayLabel;
    
    @NonNull
    public final Button saveButton;
    
    @NonNull
    public final EditText birthdayEdit;
    
    @NonNull
    public final TextView hintText;
    
    /**
     * Each divider is its own field with no array behind it, so adding or removing one changes the
     * constructor signature and every subclass that calls it.
     */
    @NonNull
    public final View divider1;
    
    @NonNull
    public final View divider2;
    
    @NonNull
    public final View divider3;
    
    @NonNull
    public final View divider4;
    
    @NonNull
    public final View divider5;
    
    @NonNull
    public final View divider6;
    
    @NonNull
    public final View divider7;
    
    @NonNull
    public final View divider8;
    
    @NonNull
    public final View divider9;
    
    @NonNull
    public final View divider10;
    
    @NonNull
    public final LinearLayout phoneContainer;
    
    @NonNull
    public final EditText phoneEdit;
    
    @NonNull
    public final EditText addressEdit;
    
    @NonNull
    public final TextView addressLabel;
    
    @NonNull
    public final IncludeBaseToolbarBinding toolbar;
    
    @NonNull
    public final EditText emailEdit;
    
    @NonNull
    public final LinearLayout emailContainer;
    
    @NonNull
    public final ImageView avatar;
    
    /**
     * Subclasses must pass the views in exactly this parameter order; each one is stored as given.
     */
    protected ActivityModifyPatientBinding(Object _bindingComponent, View _root
            , int _localFieldCount, EditText nameEdit, TextView nameLabel, AppBarLayout appBar, Barrier barrier
            , TextView genderLabel, TextView birthdayLabel, Button saveButton, EditText birthdayEdit, TextView hintText
            , View divider1, View divider2, View divider3, View divider4, View divider5, View divider6
            , View divider7, View divider8, View divider9, View divider10, LinearLayout phoneContainer
            , EditText phoneEdit, EditText addressEdit, TextView addressLabel
            , IncludeBaseToolbarBinding toolbar, EditText emailEdit, LinearLayout emailContainer, ImageView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.nameLabel = nameLabel;
        this.appBar = appBar;
        this.barrier = barrier;
        this.genderLabel = genderLabel;
        this.birthdayLabel = birthdayLabel;
        this.saveButton = saveButton;
        this.birthdayEdit = birthdayEdit;
        this.hintText = hintText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.phoneContainer = phoneContainer;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.addressLabel = addressLabel;
        this.toolbar = toolbar;
        // The toolbar is the only included binding here; everything else is a plain view, so this
        // is the single setContainedBinding call.
        setContainedBinding(this.toolbar);
        this.emailEdit = emailEdit;
        this.emailContainer = emailContainer;
        this.avatar = avatar;
    }
    
    @NonNull
    public static ActivityModifyPatientBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Returns whatever mViewModel holds, which is null when nothing has been stored.
     */
    @Nullable
    public ModifyPatientViewModel getViewModel() {
        return mViewModel;
    }
    
    /**
     * Subclasses decide how the new value is stored and when the views are refreshed.
     */
    public abstract void setViewModel(@Nullable ModifyPatientViewModel viewModel);
    
    @Deprecated
    @NonNull
    public static ActivityModifyPatientBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup root,
                                                       final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // Casts the result of inflateInternal to this abstract type; data binding's layout lookup
        // supplies the concrete object.
        return (ActivityModifyPatientBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_patient, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityModifyPatientBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityModifyPatientBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final Object bindingComponent) {
        // Inflates with no parent and does not attach the result.
        return (ActivityModifyPatientBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_patient, null, false, bindingComponent);
    }
    
    public static ActivityModifyPatientBinding bind(@NonNull final View view) {
        // Binds an existing activity_modify_patient view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityModifyPatientBinding bind(@NonNull final View view,
                                                    @Nullable final Object bindingComponent) {
        return (ActivityModifyPatientBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_modify_patient);
    }
}
