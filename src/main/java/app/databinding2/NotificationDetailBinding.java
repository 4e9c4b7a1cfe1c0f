/*
 * Gives typed access to the notification detail layout and holds one bindable Message. The layout
 * has title, content, date and time texts, an icon, a ConstraintLayout group, and separate accept
 * and reject progress buttons. Every inflate and bind overload ends at the
 * fragment_notification_detail layout through the data binding library. A subclass implements
 * setMessage.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.Message;
import com.jalsanor.widget.ProgressButton;

public abstract class NotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton acceptButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView iconImage;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so hiding this group
   * hides all its members at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView timeText;

  /**
   * acceptButton and rejectButton are separate ProgressButton instances; keep them distinct when
   * wiring clicks.
   */
  @NonNull
  public final ProgressButton rejectButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  /**
   * Null until a subclass's setMessage assigns it; getMessage returns it as stored.
   */
  @Bindable
  protected Message mMessage;

  /**
   * Only stores views that were already located in the inflated hierarchy; the first three
   * arguments go to ViewDataBinding.
   */
  protected NotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressButton acceptButton, TextView titleText, View headerDivider, ImageView iconImage,
      Group contentGroup, TextView timeText, ProgressButton rejectButton, TextView contentText,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.titleText = titleText;
    this.headerDivider = headerDivider;
    this.iconImage = iconImage;
    this.contentGroup = contentGroup;
    this.timeText = timeText;
    this.rejectButton = rejectButton;
    this.contentText = contentText;
    this.dateText = dateText;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload uses this same layout resource, so inflate and bind always yield bindings for
    // one layout.
    return ViewDataBinding.<NotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<NotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, component);
  }

  public static NotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from fragment_notification_detail.
    return (NotificationDetailBinding)bind(component, view, R.layout.fragment_notification_detail);
  }
}
