/*
 * Shows a ReportBodyExpandableItem in one report detail row: the body's title and description go
 * into two text views, and the arrow switches between ic_arrow_up and ic_arrow_down depending on
 * isExpanded. setItem and invalidateAll only set dirty bits and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and writes the new values to the views.
 * The icon view is found by id but gets no bound value.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;

import com.jalsanor.bean.ReportDetailBean;
import com.jalsanor.ui.record.ReportBodyExpandableItem;

public class ReportDetailRvItemBindingImpl extends ReportDetailRvItemBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon is found by its id at index 4; indexes 0 to 3 are the tagged root, title, desc and
    // arrow, in the order the constructor casts them.
    sViewsWithIds.put(R.id.icon, 4);
  }
  /**
   * Bit 0x1 means the item changed and 0x2 means a full refresh. The starting value of all ones is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout root;

  public ReportDetailRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills an array of 5 entries by tag or id, which the
    // private constructor then casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ReportDetailRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        );
    // The tags were only needed to find the views, so they are cleared once the views are stored.
    this.arrow.setTag(null);
    this.desc.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Queues an initial bind, so that even with a null item the texts are cleared and the down
    // arrow is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, because bit 0x2 on its own already makes executeBindings redo
        // every view.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 26 is the same id that setItem passes to notifyPropertyChanged. Any other id is ignored and
    // returns false, so callers can tell it was not handled.
    if (26 == variableId) {
      setItem((ReportBodyExpandableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ReportBodyExpandableItem item) {
    this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners are told about the property change before the rebind is requested, and they can
    // already read the new value through getItem.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and no change can be routed
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing happen in one locked step, so a setItem during the pass sets a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ReportBodyExpandableItem item = this.item;
    String bodyItemGetBodyGetDesc = null;
    ReportDetailBean.BodyBean bodyItemGetBody = null;
    boolean itemIsExpanded = false;
    String bodyItemGetBodyGetTitle = null;
    Drawable androidMDataBindingUtilGetDrawableFromResourceArrowItemIsExpandedIcArrowUpIcArrow = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null item or a null body, title and description stay null and expanded stays
            // false, so the texts are cleared and ic_arrow_down is used.
            if (item != null) {
              // read item.getBody()
              bodyItemGetBody = item.getBody();
              // read item.isExpanded()
              itemIsExpanded = item.isExpanded();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if (bodyItemGetBody != null) {
              // read item.body.getDesc()
              bodyItemGetBodyGetDesc = bodyItemGetBody.getDesc();
              // read item.body.getTitle()
              bodyItemGetBodyGetTitle = bodyItemGetBody.getTitle();
            }

            // read ViewDataBinding.getDrawableFromResource(arrow, item.isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down)
            androidMDataBindingUtilGetDrawableFromResourceArrowItemIsExpandedIcArrowUpIcArrow = ViewDataBinding.getDrawableFromResource(arrow, itemIsExpanded    ? com.en.jalsanor.R.drawable.ic_arrow_up    : com.en.jalsanor.R.drawable.ic_arrow_down);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // All three views are rewritten together whenever bit 0x1 or 0x2 was set.
        ImageViewBindingAdapter.setImageDrawable(this.arrow, androidMDataBindingUtilGetDrawableFromResourceArrowItemIsExpandedIcArrowUpIcArrow);
        TextViewBindingAdapter.setText(this.desc, bodyItemGetBodyGetDesc);
        TextViewBindingAdapter.setText(this.title, bodyItemGetBodyGetTitle);
    }
  }
}
