/*
 * Declares the abstract binding for the activity_checking_ischemia layout. Public final fields
 * give direct access to its views: an ECG trace, an ECG progress view, a progress bar and
 * container, and status and result texts. It also holds a bindable CheckingViewModel3 presenter. A
 * subclass supplies setPresenter and the binding logic. The static inflate and bind overloads all
 * end in ViewDataBinding's inflateInternal or bind with this layout id, using DataBindingUtil's
 * default component when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvovik.widget.ECGView;
import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.check.ing.CheckingViewModel3;
import com.jalsanor.widget.ECGProgressView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class CheckingIschemiaBinding extends ViewDataBinding {

    /**
     * Returned by getPresenter and written through the subclass's setPresenter.
     */
    @Bindable
    protected CheckingViewModel3 presenter;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ECGView ecgView;

    @NonNull
    public final ECGProgressView ecgProgressView;

    @NonNull
    public final View progressContainer;

    @NonNull
    public final IncludeBaseToolbarBinding toolbar;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView statusText;


    /**
     * Views arrive in the subclass's parameter order, not in field order. Mixing up two parameters
     * of the same type, such as statusText and resultText, still compiles but stores the wrong
     * view.
     */
    protected CheckingIschemiaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , ConstraintLayout rootLayout
            , View progressContainer
            , ECGProgressView ecgProgressView
            , ECGView ecgView
            , IncludeBaseToolbarBinding toolbar
            , MaterialProgressBar progressBar
            , TextView statusText
            , TextView resultText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.progressContainer = progressContainer;
        this.ecgProgressView = ecgProgressView;
        this.ecgView = ecgView;
        this.toolbar = toolbar;
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // are routed through this one.
        setContainedBinding(this.toolbar);
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.resultText = resultText;
    }

    /**
     * Abstract, so the concrete binding decides how a new presenter reaches the views.
     */
    public abstract void setPresenter(@Nullable CheckingViewModel3 presenter);

    @Nullable
    public CheckingViewModel3 getPresenter() {
        return presenter;
    }

    /**
     * attachToRoot has LayoutInflater's meaning: when true, the inflated view is added to root.
     */
    @NonNull
    public static CheckingIschemiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the resulting root view is not attached anywhere.
     */
    @NonNull
    public static CheckingIschemiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_checking_ischemia, using the default component.
     */
    public static CheckingIschemiaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckingIschemiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal unchanged, as an untyped Object.
        return ViewDataBinding
                .<CheckingIschemiaBinding>inflateInternal(inflater, R.layout.activity_checking_ischemia, root, attachToRoot,
                        component);
    }

    @Deprecated
    @NonNull
    public static CheckingIschemiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .<CheckingIschemiaBinding>inflateInternal(inflater, R.layout.activity_checking_ischemia, null, false,
                        component);
    }

    @Deprecated
    public static CheckingIschemiaBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library's bind returns a general binding, which is cast to this type here.
        return (CheckingIschemiaBinding) bind(component, view, R.layout.activity_checking_ischemia);
    }
}
