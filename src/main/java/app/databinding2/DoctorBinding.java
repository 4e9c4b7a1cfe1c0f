/*
 * Abstract binding for the activity_doctor layout, holding twelve view references, among them a
 * RecyclerView list, a Guideline and the ConstraintLayout root, plus one variable of type
 * ReservationHandler exposed through setDoctor and getDoctor. A subclass implements setDoctor and
 * copies the handler's data into the views. The static inflate and bind overloads create or attach
 * the binding for that layout id, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.ui.me.reservation.ReservationHandler;

public abstract class DoctorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hospitalText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the value a subclass stores through setDoctor and is null before that; getDoctor returns
   * this same reference.
   */
  @Bindable
  protected ReservationHandler mDoctor;

  /**
   * Fields are assigned from parameters by position; subclasses pass views positionally, so
   * changing this signature means matching changes in each subclass constructor call.
   */
  protected DoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView avatarImage, TextView nameText, Guideline guideline,
      TextView titleText, TextView hospitalText, ImageView photoImage, RecyclerView listView,
      TextView priceText, TextView timeText, TextView statusText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.guideline = guideline;
    this.titleText = titleText;
    this.hospitalText = hospitalText;
    this.photoImage = photoImage;
    this.listView = listView;
    this.priceText = priceText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.rootLayout = rootLayout;
  }

  public abstract void setDoctor(@Nullable ReservationHandler doctor);

  @Nullable
  public ReservationHandler getDoctor() {
    return mDoctor;
  }

  @NonNull
  public static DoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads with an explicit component are where inflation happens; the
    // non-deprecated ones only supply the default component and forward here.
    return ViewDataBinding.<DoctorBinding>inflateInternal(inflater, R.layout.activity_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static DoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<DoctorBinding>inflateInternal(inflater, R.layout.activity_doctor, null, false, component);
  }

  public static DoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoctorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DoctorBinding)bind(component, view, R.layout.activity_doctor);
  }
}
