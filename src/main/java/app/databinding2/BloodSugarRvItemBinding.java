/*
 * Abstract binding for the activity_blood_sugar_rv_item layout: it holds seven view references and
 * one LocalRecord variable, while a subclass supplies setRecord and the binding logic. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout id, and bind attaches to a
 * view tree already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BloodSugarRvItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView valueText;

  /**
   * Written by the subclass's setRecord and returned by getRecord; it stays null until a record is
   * set.
   */
  @Bindable
  protected LocalRecord mRecord;

  /**
   * The view parameters arrive in a different order than the fields are declared, so a subclass
   * must pass them by parameter position, not by field order.
   */
  protected BloodSugarRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, TextView titleText, TextView typeText, ImageView statusIcon,
      TextView timeText, TextView infoText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.typeText = typeText;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.infoText = infoText;
    this.valueText = valueText;
  }

  public abstract void setRecord(@Nullable LocalRecord record);

  @Nullable
  public LocalRecord getRecord() {
    return mRecord;
  }

  @NonNull
  public static BloodSugarRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BloodSugarRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with a null root there is no
    // parent to attach to.
    return ViewDataBinding.<BloodSugarRvItemBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static BloodSugarRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BloodSugarRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<BloodSugarRvItemBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_rv_item, null, false, component);
  }

  public static BloodSugarRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BloodSugarRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BloodSugarRvItemBinding)bind(component, view, R.layout.activity_blood_sugar_rv_item);
  }
}
