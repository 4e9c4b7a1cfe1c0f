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

/**
 * Binding for R.layout.popup_record_filter. It holds a reset button and a confirm button, plus
 * three titled groups of checkable options (date, type and status), each group inside a
 * FlexboxLayout. It also holds three ObservableInt filter values. The setters are abstract, so a
 * concrete subclass decides how a new value reaches the views.
 */
public abstract class StoplightStatusBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final CheckedTextView dateOption1;

    @NonNull
    public final CheckedTextView dateOption2;

    @NonNull
    public final FlexboxLayout dateOptions;

    @NonNull
    public final CheckedTextView typeOption1;

    @NonNull
    public final TextView typeTitle;

    @NonNull
    public final CheckedTextView typeOption2;

    @NonNull
    public final CheckedTextView typeOption3;

    @NonNull
    public final FlexboxLayout typeOptions;

    @NonNull
    public final CheckedTextView typeOption4;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public final CheckedTextView statusOption1;

    @NonNull
    public final CheckedTextView statusOption2;

    @NonNull
    public final FlexboxLayout statusOptions;

    @NonNull
    public final CheckedTextView statusOption3;

    @NonNull
    public final CheckedTextView statusOption4;

    /**
     * The filters are ObservableInt holders rather than plain ints, so the layout can follow a
     * change to the held value without a new holder being set.
     */
    @Bindable
    protected ObservableInt dateFilter;

    @Bindable
    protected ObservableInt typeFilter;

    @Bindable
    protected ObservableInt statusFilter;

    protected StoplightStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button resetButton, TextView filterTitle, CheckedTextView dateOption1, CheckedTextView
        dateOption2, FlexboxLayout dateOptions, CheckedTextView typeOption1, TextView typeTitle,
        CheckedTextView typeOption2, CheckedTextView typeOption3, FlexboxLayout typeOptions,
        CheckedTextView typeOption4, Button confirmButton, TextView statusTitle, CheckedTextView
        statusOption1, CheckedTextView statusOption2, FlexboxLayout statusOptions,
        CheckedTextView statusOption3, CheckedTextView statusOption4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
        this.filterTitle = filterTitle;
        this.dateOption1 = dateOption1;
        this.dateOption2 = dateOption2;
        this.dateOptions = dateOptions;
        this.typeOption1 = typeOption1;
        this.typeTitle = typeTitle;
        this.typeOption2 = typeOption2;
        this.typeOption3 = typeOption3;
        this.typeOptions = typeOptions;
        this.typeOption4 = typeOption4;
        this.confirmButton = confirmButton;
        this.statusTitle = statusTitle;
        this.statusOption1 = statusOption1;
        this.statusOption2 = statusOption2;
        this.statusOptions = statusOptions;
        this.statusOption3 = statusOption3;
        this.statusOption4 = statusOption4;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params and the view is not added to it.
     */
    @NonNull
    public static StoplightStatusBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until setDateFilter has been called with a holder; the other two getters behave
     * the same way.
     */
    public @Nullable ObservableInt getDateFilter() {
        return dateFilter;
    }

    public abstract void setDateFilter(@Nullable ObservableInt dateFilter);

    public abstract void setTypeFilter(@Nullable ObservableInt typeFilter);

    public @Nullable ObservableInt getTypeFilter() {
        return typeFilter;
    }

    public abstract void setStatusFilter(@Nullable ObservableInt statusFilter);

    public @Nullable ObservableInt getStatusFilter() {
        return statusFilter;
    }

    /**
     * Every inflate and bind overload resolves to popup_record_filter, so the layout file and this
     * class must change together.
     */
    @Deprecated
    @NonNull
    public static StoplightStatusBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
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
        return ViewDataBinding.<StoplightStatusBaseBinding>inflateInternal(inflater, R.layout.popup_record_filter, null, false, bindingComponent);
    }

    /**
     * The view is expected to be the root of an inflated popup_record_filter.
     */
    public static StoplightStatusBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoplightStatusBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (StoplightStatusBaseBinding)bind(bindingComponent, view, R.layout.popup_record_filter);
    }
}
