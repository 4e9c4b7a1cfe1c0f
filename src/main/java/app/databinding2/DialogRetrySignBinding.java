/*
 * Binding for the dialog_retry_sign layout that exposes its retry button and its step node view.
 * It declares no bindable variables, so callers use only the typed view fields. All inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.dialog_retry_sign, and bind wraps
 * a view already inflated from that layout. DataBindingUtil's default component is used when none
 * is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.widget.step.StepNodeView;

public abstract class DialogRetrySignBinding extends ViewDataBinding {

    @NonNull
    public final Button retryButton;

    @NonNull
    public final StepNodeView stepNode;

    protected DialogRetrySignBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button retryButton, StepNodeView stepNode) {
        // The local field count passed up sets how many observable fields the base class tracks
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.stepNode = stepNode;
    }

    @NonNull
    public static DialogRetrySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRetrySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRetrySignBinding>inflateInternal(inflater, R.layout.dialog_retry_sign, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRetrySignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRetrySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogRetrySignBinding>inflateInternal(inflater, R.layout.dialog_retry_sign, null, false, component);
    }

    /**
     * Does not inflate. It looks up or creates the binding for a view tree that already came from
     * dialog_retry_sign.
     */
    public static DialogRetrySignBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRetrySignBinding bind(@NonNull View root, @Nullable Object component) {
        return (DialogRetrySignBinding)bind(component, root, R.layout.dialog_retry_sign);
    }
}
