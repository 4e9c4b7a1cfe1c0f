/*
 * Binds the mark layout: one indicator view plus a bindable text value that subclasses apply
 * through setText and that getText reads back. Static factories inflate R.layout.mark or wrap an
 * existing view, and the short overloads supply DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class MarkBinding extends ViewDataBinding {
    /**
     * Protected and Bindable so subclasses can store the value and announce the change; getText
     * returns it unchanged, or null if nothing has been stored.
     */
    @Bindable
    protected String mText;
    
    @NonNull
    public final View indicator;
    
    protected MarkBinding(Object _bindingComponent, View _root, int _localFieldCount, View indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        // There is no included layout here, so unlike the activity bindings no child binding is
        // registered.
        this.indicator = indicator;
    }
    
    @NonNull
    public static MarkBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Nullable
    public String getText() {
        return mText;
    }
    
    /**
     * Subclasses store the value and update the views; this class only declares the setter.
     */
    public abstract void setText(@Nullable String text);
    
    @Deprecated
    @NonNull
    public static MarkBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (MarkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mark, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static MarkBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static MarkBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // Inflates without a parent and without attaching, for a caller that adds the view itself.
        return (MarkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mark, null, false, bindingComponent);
    }
    
    public static MarkBinding bind(@NonNull final View view) {
        // Binds a view already inflated from the mark layout, such as one included by another
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static MarkBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        return (MarkBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mark);
    }
}
