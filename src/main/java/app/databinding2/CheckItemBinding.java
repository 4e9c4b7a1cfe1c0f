/*
 * Binds one row of a checkable item list: a title, a round avatar with an icon and background
 * colour, and a delete button. Each setter stores its value, marks its bit in dirtyFlags under the
 * object lock and requests a rebind. executeBindings takes and clears those bits in one step and
 * updates only the views whose inputs changed. invalidateAll, which the constructor calls, sets
 * the catch-all bit so the first pass updates every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsanor.adapter.databinding.adapters.CircleImageBindingAdapter;
import com.jalsanor.adapter.databinding.adapters.ImageBindingAdapter;
import com.jalsanor.adapter.databinding.adapters.ViewBindingAdapter;
import com.jalsanor.ui.home.check.CheckItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckItemBinding extends CheckItemManagerRvItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0x1 checked, 0x2 item, 0x4 position, 0x8 all
  private long dirtyFlags = -1L;

  public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects four views into an array that the private constructor reads by index: 0 is the
    // root, 1 the delete button, 2 the avatar and 3 the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (TextView) bindings[3]
        , (CircleImageView) bindings[2]
        );
    // Clears the tags left on the views once they have been matched to their array slots.
    this.deleteButton.setTag(null);
    this.title.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatar.setTag(null);
    setRootTag(root);
    // Marks everything for the first update before any setter has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces the bits rather than ORing them; 0x8 alone is enough because every mask in
        // executeBindings includes it.
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This stays true until executeBindings clears the bits, including the initial -1.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 27, 4 and 40 are known here; any other id returns false and stores nothing.
    if (27 == variableId) {
      setChecked((java.lang.Boolean) variable);
    }
    else if (4 == variableId) {
      setItem((CheckItem) variable);
    }
    else if (40 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setChecked(boolean Checked) {
    this.checked = Checked;
    synchronized(this) {
      // Set under the lock so that a concurrent executeBindings either takes this bit or leaves it
      // for the next pass, and the change is never lost.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable CheckItem Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observed field can trigger a rebind from
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the bits in one locked step, so a setter called during binding marks bits
    // for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean checked = this.checked;
    CheckItem item = this.item;
    int position = this.position;
    // Each mask joins one input's bit with 0x8. For example, after setChecked alone the flags are
    // 0x1: checkedDirty is 0x1, itemDirty is 0, and 0xc & 0x1 is 0, so only the delete button's
    // visibility changes.
    long checkedDirty = 0x9L & dirtyFlags;
    long itemDirty = 0xaL & dirtyFlags;
    int itemTitleRes = 0;
    int itemIconRes;
    int itemColor;
    // With a null item, the icon and colour stay 0 and are still passed to the avatar adapters
    // below.
    if (itemDirty != 0 && item != null) {
      itemIconRes = item.getIconManagerRes();
      itemTitleRes = item.getDescriptionRes();
      itemColor = item.getBackgroundColorRes();
    } else {
      itemIconRes = 0;
      itemColor = 0;
    }
    // Bits 0x4 and 0x8 make this run when the position has changed or everything was invalidated.
    if ((dirtyFlags & 0xcL) != 0) {
      ImageBindingAdapter.setImageRes(deleteButton, position);
    }
    if (checkedDirty != 0) {
      ViewBindingAdapter.setVisible(deleteButton, checked);
    }
    if (itemDirty != 0) {
      // With a null item the resource id stays 0, and the title is cleared instead.
      if (itemTitleRes != 0) {
        title.setText(itemTitleRes);
      } else {
        title.setText(null);
      }
      ImageBindingAdapter.setImageRes(avatar, itemIconRes);
      CircleImageBindingAdapter.setCircleBackgroundColor(avatar, itemColor);
    }
  }
}
