/*
 * Abstract binding for the reservation list item layout. It holds public final references to its
 * text views, divider, profile image and reservation button, plus static methods that inflate
 * R.layout.activity_reservation_rv_item or bind an existing view. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). There is no bindable variable, so callers set the
 * views directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class ReservationRvItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView countPrefix;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hospitalText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final Button reservationButton;
    @NonNull
    public final TextView situationText;

    /**
     * Filled once by the concrete subclass after it has located each view. Because the fields are
     * final, a binding always refers to the views of one inflated item.
     */
    protected ReservationRvItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView countText
        , TextView countPrefix
        , View divider
        , TextView hospitalText
        , TextView nameText
        , ImageView profileImage
        , Button reservationButton
        , TextView situationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.countPrefix = countPrefix;
        this.divider = divider;
        this.hospitalText = hospitalText;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.reservationButton = reservationButton;
        this.situationText = situationText;
    }

    /**
     * For a RecyclerView row, pass the list as parent with attachToParent false: the row gets
     * correct layout params and the RecyclerView attaches it itself.
     */
    @NonNull
    public static ReservationRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent)
    {
        return inflate(inflater, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReservationRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent,
                                                   @Nullable Object component)
    {
        // noinspection deprecation
        return ViewDataBinding.<ReservationRvItemBinding>inflateInternal(inflater, R.layout.activity_reservation_rv_item, parent, attachToParent, component);
    }

    @NonNull
    public static ReservationRvItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates without a parent, so the root's XML layout params are not applied until the
        // view is added somewhere.
        return inflate(inflater,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReservationRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component)
    {
        // noinspection deprecation
        return ViewDataBinding.<ReservationRvItemBinding>inflateInternal(inflater, R.layout.activity_reservation_rv_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from the item layout, so its fields can be reached without
     * inflating again.
     */
    public static ReservationRvItemBinding bind(@NonNull View view)
    {
        return bind(view,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReservationRvItemBinding bind(@NonNull View view,
                                                @Nullable Object component)
    {
        // noinspection deprecation
        return (ReservationRvItemBinding) bind(component, view, R.layout.activity_reservation_rv_item);
    }
}
