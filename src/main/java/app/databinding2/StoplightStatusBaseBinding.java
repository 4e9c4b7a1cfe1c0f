/*
 * Gives typed access to a filter panel from the popup_record_filter layout. The panel has three
 * groups of CheckedTextView options, each in a FlexboxLayout under a heading TextView, plus
 * confirm and reset buttons. Three ObservableInt variables, one named after each group, are
 * supplied through abstract setters, so the concrete subclass decides how each holder drives the
 * option views. The static factories inflate or bind this layout through the data binding base
 * class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class StoplightStatusBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button confirm;

    @NonNull
    public final TextView consultationStatus;

    @NonNull
    public final CheckedTextView consultationStatusAll;

    @NonNull
    public final CheckedTextView consultationStatusHad;

    /**
     * Each group's options sit in a FlexboxLayout, so they wrap onto further lines when the popup
     * is narrow.
     */
    @NonNull
    public final FlexboxLayout consultationStatusLayout;

    @NonNull
    public final CheckedTextView consultationStatusNot;

    @NonNull
    public final TextView recordStatus;

    @NonNull
    public final CheckedTextView recordStatusAll;

    @NonNull
    public final CheckedTextView recordStatusHad;

    @NonNull
    public final FlexboxLayout recordStatusLayout;

    @NonNull
    public final CheckedTextView recordStatusNot;

    @NonNull
    public final Button reset;

    /**
     * Heading text for the stoplight options; the four options below it are All, Green, Red and
     * Yellow.
     */
    @NonNull
    public final TextView stoplight;

    @NonNull
    public final CheckedTextView stoplightAll;

    @NonNull
    public final CheckedTextView stoplightGreen;

    @NonNull
    public final FlexboxLayout stoplightLayout;

    @NonNull
    public final CheckedTextView stoplightRed;

    @NonNull
    public final CheckedTextView stoplightYellow;

    /**
     * Because this is an ObservableInt, code holding the same instance can change its value with
     * set() without calling the setter again.
     */
    @Bindable
    protected ObservableInt mConsultationStatus;

    @Bindable
    protected ObservableInt mRecordStatus;

    @Bindable
    protected ObservableInt mStoplightStatus;

    /**
     * The parameters follow alphabetical field order rather than the layout order, so callers must
     * pass views in exactly this sequence.
     */
    protected StoplightStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirm, TextView consultationStatus, CheckedTextView consultationStatusAll, CheckedTextView
        consultationStatusHad, FlexboxLayout consultationStatusLayout, CheckedTextView consultationStatusNot, TextView recordStatus,
        CheckedTextView recordStatusAll, CheckedTextView recordStatusHad, FlexboxLayout recordStatusLayout,
        CheckedTextView recordStatusNot, Button reset, TextView stoplight, CheckedTextView
        stoplightAll, CheckedTextView stoplightGreen, FlexboxLayout stoplightLayout,
        CheckedTextView stoplightRed, CheckedTextView stoplightYellow) {
        // _localFieldCount is the number of observable slots the subclass keeps, for example one
        // per ObservableInt it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.consultationStatus = consultationStatus;
        this.consultationStatusAll = consultationStatusAll;
        this.consultationStatusHad = consultationStatusHad;
        this.consultationStatusLayout = consultationStatusLayout;
        this.consultationStatusNot = consultationStatusNot;
        this.recordStatus = recordStatus;
        this.recordStatusAll = recordStatusAll;
        this.recordStatusHad = recordStatusHad;
        this.recordStatusLayout = recordStatusLayout;
        this.recordStatusNot = recordStatusNot;
        this.reset = reset;
        this.stoplight = stoplight;
        this.stoplightAll = stoplightAll;
        this.stoplightGreen = stoplightGreen;
        this.stoplightLayout = stoplightLayout;
        this.stoplightRed = stoplightRed;
        this.stoplightYellow = stoplightYellow;
    }

    @NonNull
    public static StoplightStatusBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until setConsultationStatus has been called with a holder; the other two getters behave
     * the same way.
     */
    public @Nullable ObservableInt getConsultationStatus() {
        return mConsultationStatus;
    }

    /**
     * The annotation allows null, which clears the holder the getter returns.
     */
    public abstract void setConsultationStatus(@Nullable ObservableInt mConsultationStatus);

    public abstract void setRecordStatus(@Nullable ObservableInt mRecordStatus);

    /**
     * Null until setRecordStatus is given a holder.
     */
    public @Nullable ObservableInt getRecordStatus() {
        return mRecordStatus;
    }

    public abstract void setStoplightStatus(@Nullable ObservableInt mStoplightStatus);

    /**
     * Null until setStoplightStatus is given a holder.
     */
    public @Nullable ObservableInt getStoplightStatus() {
        return mStoplightStatus;
    }

    @Deprecated
    @NonNull
    public static StoplightStatusBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params; the popup content is returned
        // detached.
        return ViewDataBinding.<StoplightStatusBaseBinding>inflateInternal(inflater, R.layout.popup_record_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StoplightStatusBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoplightStatusBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object bindingComponent) {
        // Inflates with a null parent, so the content has no layout params until it is placed, for
        // example into a popup window.
        return ViewDataBinding.<StoplightStatusBaseBinding>inflateInternal(inflater, R.layout.popup_record_filter, null, false, bindingComponent);
    }

    public static StoplightStatusBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoplightStatusBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from popup_record_filter, because that layout id selects the binding
        // class the cast relies on.
        return (StoplightStatusBaseBinding)bind(bindingComponent, view, R.layout.popup_record_filter);
    }
}
