/*
 * Gives typed access to one row of the fragment_remote_record_rv_item layout. It exposes the row's
 * root layout, a circular avatar, a status icon, a divider and six text views. It also keeps a
 * bindable RemoteRecord that a subclass renders through setRemoteRecord. The static inflate
 * overloads without a component supply DataBindingUtil's default component, then call
 * inflateInternal with the row layout. bind wraps an existing row view the same way.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.RemoteRecord;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RemoteRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView consultationText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView heartRateText;

  /**
   * Holds the last record passed to the subclass setter. It is null until one is set, and
   * getRemoteRecord returns it exactly as stored.
   */
  @Bindable
  protected RemoteRecord mRemoteRecord;

  /**
   * The order must match how the subclass casts its mapped views. Neighbouring TextViews such as
   * timeText and consultationText would be silently swapped if the order drifted.
   */
  protected RemoteRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CircleImageView avatar, ConstraintLayout rootLayout, TextView titleText,
      ImageView statusIcon, TextView conditionText, TextView timeText, TextView consultationText,
      TextView durationText, TextView heartRateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.avatar = avatar;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.conditionText = conditionText;
    this.timeText = timeText;
    this.consultationText = consultationText;
    this.durationText = durationText;
    this.heartRateText = heartRateText;
  }

  /**
   * This class only declares the setter and keeps the field. How the record reaches the views is
   * left to the subclass.
   */
  public abstract void setRemoteRecord(@Nullable RemoteRecord remoteRecord);

  @Nullable
  public RemoteRecord getRemoteRecord() {
    return mRemoteRecord;
  }

  @NonNull
  public static RemoteRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, passing the parent with attachToRoot false gives the row its layout
    // parameters without adding it, so attaching the row stays with the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every row is inflated from this one layout, so all rows expose the same set of views.
    return ViewDataBinding.<RemoteRecordItemBinding>inflateInternal(inflater, R.layout.fragment_remote_record_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row view gets no layout parameters from a container.
    return ViewDataBinding.<RemoteRecordItemBinding>inflateInternal(inflater, R.layout.fragment_remote_record_rv_item, null, false, component);
  }

  public static RemoteRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_remote_record_rv_item.
    return (RemoteRecordItemBinding)bind(component, view, R.layout.fragment_remote_record_rv_item);
  }
}
