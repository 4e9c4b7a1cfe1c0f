/*
 * Concrete binding for a small check row that shows a CheckItem as a title, a value text, a status
 * icon and a background on the root ConstraintLayout. setItem or setVariable stores the item, sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock and pushes the item's values into the four views. The dirty long is read and written from
 * the caller's thread and from the rebind, so each access is synchronized.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalsanor.adapter.databinding.adapters.ImageViewAdapter;
import com.jalsanor.ui.home.check.CheckItem;

public class CheckItemBinding3 extends CheckRvItemSmallBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation. The value starts at -1, with every bit
   * set, until the constructor's invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1L;

  public CheckItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and collects the four tagged views into an array, which the
    // private constructor below unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(@Nullable CheckItem Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, so a change that arrives during the update
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    CheckItem item = mItem;
    Drawable defaultBackground = null;
    int defaultStatusIcon = 0;
    CharSequence stringvaluesFromJavaGetValueText = null;
    int defaultValueText = 0;

    // Mask 3 covers both the item bit and the invalidation bit. With a null item every local stays
    // null or 0, and those empty values are still pushed to the views below.
    if ((dirtyFlags & 3L) != 0) {
      if (item != null) {
        defaultStatusIcon = item.getIconSmallRes();
        defaultValueText = item.getDescriptionRes();
        stringvaluesFromJavaGetValueText = item.describeCheckTime(getRoot().getContext());
        defaultBackground = item.createBackgroundDrawable(getRoot().getContext());
      }
    }
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, stringvaluesFromJavaGetValueText);
      // With a null item the resource id stays 0, and the value text is cleared instead.
      if (defaultValueText != 0) {
        this.valueText.setText(defaultValueText);
      } else {
        this.valueText.setText(null);
      }
      ViewBindingAdapter.setBackground(this.rootLayout, defaultBackground);
      // When the item is null, a resource id of 0 reaches the adapter.
      ImageViewAdapter.setSrcRes(this.statusIcon, defaultStatusIcon);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the id for the item variable, the same one setItem notifies. Any other id returns
    // false, so the caller learns it was not consumed.
    if (4 == variableId) {
      setItem((CheckItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The indices follow the order mapBindings produces: 0 is the root layout, 1 the status icon, 2
   * the value text and 3 the title text. Clearing the tags removes the binding tags left from
   * inflation, and invalidateAll schedules the first full bind.
   */
  private CheckItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
