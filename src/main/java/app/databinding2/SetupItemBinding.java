/*
 * Holds the title, value and hint TextViews of the activity_setup_rv_item row and a bindable
 * SetupEntity that a concrete subclass applies through setSetupEntity. The bind and inflate
 * overloads pass the layout id and a default or given binding component to ViewDataBinding. The
 * result is then cast to this type.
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
import com.jalsanor.ui.me.setup.SetupEntity;

public abstract class SetupItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    /**
     * The row's entity. It stays null until a subclass sets it, and getSetupEntity returns it.
     */
    @Bindable
    protected SetupEntity setupEntity;

    /**
     * The three TextViews are taken in title, value, hint order, so a subclass must pass them in
     * that order.
     */
    protected SetupItemBinding(Object obj
            , View v
            , int i
            , TextView textView
            , TextView t2
            , TextView t3) {
        super(obj, v, i);
        this.titleText = textView;
        this.valueText = t2;
        this.hintText = t3;
    }

    public static SetupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetupItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an existing view, which is expected to come from activity_setup_rv_item.
        return (SetupItemBinding) bind(obj, view, R.layout.activity_setup_rv_item);
    }

    @NonNull
    public static SetupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SetupItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_setup_rv_item, viewGroup, z, obj);
    }

    @NonNull
    public static SetupItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent with no attachment, so the caller places the root view itself.
        return (SetupItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_setup_rv_item, null, false, obj);
    }

    @Nullable
    public SetupEntity getSetupEntity() {
        return this.setupEntity;
    }


    public abstract void setSetupEntity(@Nullable SetupEntity setupEntity);
}
