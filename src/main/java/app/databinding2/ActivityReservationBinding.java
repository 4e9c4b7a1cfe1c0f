/*
 * Binding for the activity_reservation layout. It holds typed references to the app bar, the icon,
 * the included toolbar binding, the recycler view, the autocomplete input and the root layout,
 * plus a bindable reservation view model. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind helper, using
 * R.layout.activity_reservation. The overloads that take no component pass DataBindingUtil's
 * default component. A concrete subclass implements setReservation and keeps the protected
 * reservation field that getReservation returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.me.reservation.ReservationViewModel;

public abstract class ActivityReservationBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final IncludeBaseToolbarBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Set through the concrete subclass's setReservation. It stays null until then, and
     * getReservation returns it unchanged.
     */
    @Bindable
    protected ReservationViewModel reservation;

    protected ActivityReservationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, ImageView icon, IncludeBaseToolbarBinding toolbar
            , RecyclerView recyclerView, AppCompatAutoCompleteTextView autoCompleteInput
            , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.icon = icon;
        this.toolbar = toolbar;
        // Makes this binding the container of the included toolbar binding, so the toolbar's
        // rebind requests are routed through this one. It must come after the assignment because
        // it reads the field.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.autoCompleteInput = autoCompleteInput;
        this.rootLayout = rootLayout;
    }


    @NonNull
    public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReservationBinding>inflateInternal(inflater, R.layout.activity_reservation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReservationBinding>inflateInternal(inflater, R.layout.activity_reservation, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_reservation instead of inflating a new
     * one.
     */
    public static ActivityReservationBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReservationBinding bind(@NonNull View root, @Nullable Object component) {
        return (ActivityReservationBinding)bind(component, root, R.layout.activity_reservation);
    }

    public abstract void setReservation(@Nullable ReservationViewModel reservation);

    @Nullable
    public ReservationViewModel getReservation() {
        return reservation;
    }
}
