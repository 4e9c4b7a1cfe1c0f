/*
 * Abstract data binding for the activity_checking layout that exposes ten views, among them an ECG
 * chart, an ECG progress view, a progress bar, a floating button and two text views, plus an
 * included toolbar binding. It also holds one bindable CheckViewModel, which callers read with
 * getViewModel and replace through the abstract setViewModel. Instances come from the static
 * inflate overloads or from bind on an existing view, and each path passes the activity_checking
 * layout id to ViewDataBinding to build the concrete subclass.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalsanor.ui.check.ing.CheckViewModel;
import com.jalsanor.widget.ECGProgressView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class CheckingBinding extends ViewDataBinding {

    

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View overlay;
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final ECGProgressView ecgProgress;
    @NonNull
    public final ECGView ecgView;
    @NonNull
    public final IncludeBaseToolbarBinding headerBinding;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // variables
    @Nullable
    @Bindable
    protected CheckViewModel viewModel;

    protected CheckingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , ConstraintLayout container
            , View overlay
            , FloatingActionButton floatingButton
            , ECGProgressView ecgProgress
            , ECGView ecgView
            , IncludeBaseToolbarBinding headerBinding
            , MaterialProgressBar progressBar
            , TextView titleText
            , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.overlay = overlay;
        this.floatingButton = floatingButton;
        this.ecgProgress = ecgProgress;
        this.ecgView = ecgView;
        this.headerBinding = headerBinding;
        // Links the included toolbar binding to this parent so that its pending bindings are
        // handled together with this one's.
        setContainedBinding(this.headerBinding);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    
    
    
    @NonNull
    public static CheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and forwards to the four-argument overload that
        // performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CheckViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only the concrete subclass knows which views depend on the model, so the base class declares
     * the setter and leaves the body to it.
     */
    public abstract void setViewModel(@Nullable CheckViewModel viewModel);


    @Deprecated
    @NonNull
    public static CheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters; the inflated tree is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_checking, root, attachToRoot, component);
    }

    @NonNull
    public static CheckingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view stays detached until the caller adds it
        // somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_checking, null, false, component);
    }

    public static CheckingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting succeeds only if view is the root of an activity_checking layout, since the
        // layout id selects the binding class that is built.
        return (CheckingBinding) bind(component, view, R.layout.activity_checking);
    }
}
