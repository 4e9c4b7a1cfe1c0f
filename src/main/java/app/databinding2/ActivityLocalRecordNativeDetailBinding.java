/*
 * Binds the activity_local_record_native_detail screen to a LocalRecord. It exposes the screen's
 * views: app bar, card, ECG view, switch, guideline, divider and several text views. It also
 * exposes two nested bindings for included layouts, the toolbar and the mark. The constructor
 * links both nested bindings to this one, so their rebinds run through it. The static inflate and
 * bind overloads resolve the implementation by the layout id. A subclass supplies setRecord.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvovik.widget.ECGView;
import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.jalsanor.db.entity.LocalRecord;

public abstract class ActivityLocalRecordNativeDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * This is a child binding rather than a view. The constructor registers it as contained, so
     * its rebind requests are routed through this binding.
     */
    @NonNull
    public final MarkBinding containedBinding;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View divider;

    @NonNull
    public final ECGView ecgView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * This is the toolbar include's own binding. The constructor links it with
     * setContainedBinding.
     */
    @NonNull
    public final IncludeBaseToolbarBinding toolbarBinding;

    @NonNull
    public final TextView valueText;

    /**
     * Protected so the implementing subclass can assign it. getRecord hands it back as is, and it
     * is null until assigned.
     */
    @Bindable
    protected LocalRecord record;

    /**
     * The parameter order does not follow the field order. Subclasses pass their views
     * positionally, so any reorder here must be matched in every call site.
     */
    protected ActivityLocalRecordNativeDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView contentText, TextView dateText, AppBarLayout appBar,
        TextView detailText, TextView timeText, TextView titleText, TextView valueText,
        ECGView ecgView, SwitchCompat switchView, Guideline guideline,
        IncludeBaseToolbarBinding toolbarBinding, MarkBinding containedBinding,
        View divider, TextView statusText, MaterialCardView cardView, TextView unitText,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.dateText = dateText;
        this.appBar = appBar;
        this.detailText = detailText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.ecgView = ecgView;
        this.switchView = switchView;
        this.guideline = guideline;
        this.toolbarBinding = toolbarBinding;
        // setContainedBinding makes this binding the toolbar binding's container. A requestRebind
        // on the toolbar then goes to this binding instead of scheduling its own pass.
        setContainedBinding(this.toolbarBinding);
        this.containedBinding = containedBinding;
        // Linked after its field is assigned, so the registration sees the actual mark binding
        // rather than null.
        setContainedBinding(this.containedBinding);
        this.divider = divider;
        this.statusText = statusText;
        this.cardView = cardView;
        this.unitText = unitText;
        this.rootLayout = rootLayout;
    }

    @Nullable
    public LocalRecord getRecord() {
        return record;
    }

    /**
     * Implementations are expected to store the record in record and schedule a rebind.
     */
    public abstract void setRecord(@Nullable LocalRecord record);

    @NonNull
    public static ActivityLocalRecordNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The component comes from DataBindingUtil.getDefaultComponent, which is null unless one
        // was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLocalRecordNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflation goes through ViewDataBinding so the subclass registered for this layout id is
        // built. attachToRoot decides whether the screen is added to root.
        return (ActivityLocalRecordNativeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_record_native_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocalRecordNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLocalRecordNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false give a detached root with no parent layout params, suited to
        // Activity.setContentView-style use.
        return (ActivityLocalRecordNativeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_record_native_detail, null, false, component);
    }

    public static ActivityLocalRecordNativeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocalRecordNativeDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps an already inflated view, which must come from activity_local_record_native_detail
        // for the lookup by layout id to yield this type.
        return (ActivityLocalRecordNativeDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_local_record_native_detail);
    }
}
