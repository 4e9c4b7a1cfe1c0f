/*
 * Gives typed access to the views of one local record list item and holds three bindable inputs:
 * the stored record, its parent list item and a check value bean. Subclasses implement the three
 * setters, and each getter returns the matching protected field as stored. Unlike the screen
 * bindings in this package, it receives no included binding, so the constructor only stores view
 * references. Every static inflate and bind helper resolves to
 * R.layout.fragment_local_record_rv_item, and the short overloads fill in DataBindingUtil's
 * default component.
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
import com.jalsanor.bean.CheckValueBean;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.record.LocalRecordParentItem;
import com.jalsanor.widget.ProgressButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LocalRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  /**
   * ProgressButton is a project widget, and this class only keeps the reference.
   */
  @NonNull
  public final ProgressButton actionButton;

  @NonNull
  public final ImageView recordArrow;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected LocalRecord mLocalRecord;

  @Bindable
  protected LocalRecordParentItem mViewModel;

  @Bindable
  protected CheckValueBean mCheckValue;

  protected LocalRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CircleImageView avatarImage, ConstraintLayout container, TextView nameText,
      ProgressButton actionButton, ImageView recordArrow, TextView conditionText, TextView statusText,
      TextView recordTime, TextView unitText, TextView valueText) {
    // The constructor receives no included binding, so there is nothing to link with
    // setContainedBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.container = container;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.recordArrow = recordArrow;
    this.conditionText = conditionText;
    this.statusText = statusText;
    this.recordTime = recordTime;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  public abstract void setLocalRecord(@Nullable LocalRecord localRecord);

  @Nullable
  public LocalRecord getLocalRecord() {
    return mLocalRecord;
  }

  public abstract void setViewModel(@Nullable LocalRecordParentItem viewModel);

  @Nullable
  public LocalRecordParentItem getViewModel() {
    return mViewModel;
  }

  public abstract void setCheckValue(@Nullable CheckValueBean checkValue);

  @Nullable
  public CheckValueBean getCheckValue() {
    return mCheckValue;
  }

  @NonNull
  public static LocalRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach, and a non-null parent also supplies
    // layout parameters for the item root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalRecordItemBinding>inflateInternal(inflater, R.layout.fragment_local_record_rv_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocalRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null as parent and attachToRoot false, so adding the root to a view
    // tree is left to the caller.
    return ViewDataBinding.<LocalRecordItemBinding>inflateInternal(inflater, R.layout.fragment_local_record_rv_item, null, false, component);
  }

  public static LocalRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of the item layout, and the cast assumes the lookup yields a
    // LocalRecordItemBinding.
    return (LocalRecordItemBinding)bind(component, view, R.layout.fragment_local_record_rv_item);
  }
}
