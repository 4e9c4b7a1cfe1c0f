/*
 * Declares the binding for the activity_checking_seat_cover layout. It holds each identified view
 * as a final field and keeps the DeviceCheckViewModel variable in mCheckingState, leaving the
 * setter to a subclass. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Both bind overloads cast the base bind result for the same id, so callers get a typed
 * binding whether they inflate a new view or wrap an existing one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvovik.widget.ECGView;
import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalsanor.ui.check.ing.DeviceCheckViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ActivityCheckingSeatCoverBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ECGView ecgView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final IncludeBaseToolbarBinding toolbarInclude;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView promptText;
    @Bindable
    protected DeviceCheckViewModel mCheckingState;

    /**
     * The first three arguments go to the base class: the binding component, the root view and the
     * number of observed local fields. The rest are views already found in the layout, stored
     * exactly as given.
     */
    protected ActivityCheckingSeatCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Guideline guideline
        , ConstraintLayout rootLayout
        , View dividerView
        , FloatingActionButton fab
        , ECGView ecgView
        , TextView titleText
        , ImageView statusImage
        , IncludeBaseToolbarBinding toolbarInclude
        , MaterialProgressBar progressBar
        , TextView valueText
        , TextView unitText
        , TextView promptText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.fab = fab;
        this.ecgView = ecgView;
        this.titleText = titleText;
        this.statusImage = statusImage;
        this.toolbarInclude = toolbarInclude;
        // Ties the included toolbar binding to this binding as its container. It must come after
        // the field assignment because it passes the stored field.
        setContainedBinding(this.toolbarInclude);
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.unitText = unitText;
        this.promptText = promptText;
    }

    public abstract void setCheckingState(@Nullable DeviceCheckViewModel CheckingState);

    @Nullable
    public DeviceCheckViewModel getCheckingState() {
        return mCheckingState;
    }

    @NonNull
    public static ActivityCheckingSeatCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCheckingSeatCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckingSeatCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckingSeatCoverBinding>inflateInternal(inflater, R.layout.activity_checking_seat_cover, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityCheckingSeatCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckingSeatCoverBinding>inflateInternal(inflater, R.layout.activity_checking_seat_cover, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static ActivityCheckingSeatCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckingSeatCoverBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCheckingSeatCoverBinding)bind(component, view, R.layout.activity_checking_seat_cover);
    }
}
