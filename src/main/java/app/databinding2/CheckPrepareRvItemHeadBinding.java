/*
 * Declares the typed views, a view model slot and the inflate and bind factories for the
 * activity_check_prepare_rv_item_head layout, with setViewModel left abstract. The constructor
 * stores each view it is given and registers the three mark bindings as contained bindings. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent(). All overloads end in
 * inflateInternal or bind for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.stx.xhb.androidx.XBanner;
import com.jalsanor.ui.check.prepare.CheckPrepareViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

// region CheckPrepareRvItemHeadBinding
public abstract class CheckPrepareRvItemHeadBinding extends ViewDataBinding {

    @NonNull
    public final XBanner banner;

    @NonNull
    public final MarkBinding checkMethodMark;

    @NonNull
    public final View divider;

    @NonNull
    public final Group waveformGroup;

    @NonNull
    public final MarkBinding waveformSettingMark;

    @NonNull
    public final View divider2;

    @NonNull
    public final SwitchCompat ecgFilterSwitch;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final MarkBinding nearbyDeviceMark;

    @NonNull
    public final MaterialProgressBar scanProgress;

    @NonNull
    public final ImageButton scanButton;

    /**
     * Holds the model that getViewModel returns; it is null until something stores a value.
     */
    @Bindable
    protected CheckPrepareViewModel mViewModel;

    protected CheckPrepareRvItemHeadBinding(Object bindingComponent, View root, int localFieldCount, XBanner banner, MarkBinding checkMethodMark, View divider, Group waveformGroup, MarkBinding waveformSettingMark, View divider2, SwitchCompat ecgFilterSwitch, ImageView statusIcon, TextView statusText, MarkBinding nearbyDeviceMark, MaterialProgressBar scanProgress, ImageButton scanButton) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.checkMethodMark = checkMethodMark;
        // setContainedBinding marks the mark binding as contained in this one, so a rebind it
        // requests is routed through this binding. The same is done for each of the three mark
        // includes.
        setContainedBinding(this.checkMethodMark);
        this.divider = divider;
        this.waveformGroup = waveformGroup;
        this.waveformSettingMark = waveformSettingMark;
        setContainedBinding(this.waveformSettingMark);
        this.divider2 = divider2;
        this.ecgFilterSwitch = ecgFilterSwitch;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.nearbyDeviceMark = nearbyDeviceMark;
        setContainedBinding(this.nearbyDeviceMark);
        this.scanProgress = scanProgress;
        this.scanButton = scanButton;
    }

    @NonNull
    public static CheckPrepareRvItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CheckPrepareViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CheckPrepareViewModel viewModel);

    @Deprecated
    @NonNull
    public static CheckPrepareRvItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot decides whether the new view is added to root. When
        // it is false, root only supplies layout params.
        return ViewDataBinding.<CheckPrepareRvItemHeadBinding>inflateInternal(inflater, R.layout.activity_check_prepare_rv_item_head, root, attachToRoot, component);
    }

    @NonNull
    public static CheckPrepareRvItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckPrepareRvItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<CheckPrepareRvItemHeadBinding>inflateInternal(inflater, R.layout.activity_check_prepare_rv_item_head, null, false, component);
    }

    public static CheckPrepareRvItemHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckPrepareRvItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from activity_check_prepare_rv_item_head, rather
        // than inflating a new one.
        return (CheckPrepareRvItemHeadBinding)bind(component, view, R.layout.activity_check_prepare_rv_item_head);
    }
}
// endregion
