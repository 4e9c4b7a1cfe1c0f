/*
 * Abstract binding for the seat cover config dialog layout, with no view fields and no variables.
 * Its static methods inflate R.layout.dialog_seat_cover_config or bind an already inflated view.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() on to the one
 * that takes it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class SeatCoverConfigBinding extends ViewDataBinding {

    /**
     * Only the observed-field count reaches the base class; SeatCoverConfigBindingImpl passes
     * zero.
     */
    protected SeatCoverConfigBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static SeatCoverConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent)
    {
        // With attachToParent true, the root is added to parent; with false, parent only supplies
        // layout params.
        return inflate(inflater, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SeatCoverConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent,
                                                 @Nullable Object component)
    {
        // noinspection deprecation
        return ViewDataBinding.<SeatCoverConfigBinding>inflateInternal(inflater, R.layout.dialog_seat_cover_config, parent, attachToParent, component);
    }

    @NonNull
    public static SeatCoverConfigBinding inflate(@NonNull LayoutInflater inflater)
    {
        // No parent is given, so the caller must attach the returned root itself.
        return inflate(inflater,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SeatCoverConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component)
    {
        // noinspection deprecation
        return ViewDataBinding.<SeatCoverConfigBinding>inflateInternal(inflater, R.layout.dialog_seat_cover_config, null, false, component);
    }

    /**
     * The view must come from dialog_seat_cover_config, because the overload below casts the
     * result to this type.
     */
    public static SeatCoverConfigBinding bind(@NonNull View view)
    {
        return bind(view,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeatCoverConfigBinding bind(@NonNull View view,
                                              @Nullable Object component)
    {
        // noinspection deprecation
        return (SeatCoverConfigBinding) bind(component, view, R.layout.dialog_seat_cover_config);
    }
}
