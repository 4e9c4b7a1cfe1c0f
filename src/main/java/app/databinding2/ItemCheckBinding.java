/*
 * Binds one check row by pushing a CheckItem's check time, description text, background drawable
 * and big icon into the row's views. setItem stores the item, raises bit 0x1 in mDirtyFlags and
 * requests a rebind, while invalidateAll raises 0x2. executeBindings takes and clears the flags
 * under the lock and, when either bit is set, reads the item and updates all four targets
 * together. setVariable routes variable id 4 to setItem and rejects any other id, and the
 * constructor maps four tagged views, clears their tags and invalidates so that the first pass
 * runs.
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

import com.jalsanor.adapter.databinding.BindingAdapters;
import com.jalsanor.ui.home.check.CheckItem;

public class ItemCheckBinding extends CheckItemBinding2 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final ConstraintLayout constraintLayout;
    
    /**
     * Holds all bits set until the constructor's invalidateAll sets it to 0x2; either way the
     * first executeBindings sees a dirty state.
     */
    private long mDirtyFlags = -1L;
    
    public ItemCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    @Override
    public void setItem(@Nullable final CheckItem item) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 4 is the binding variable id of the check item
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CheckItem item = this.item;
        final CharSequence bindingItemCheckTime;
        final int bindingItemIconBigRes;
        int descriptionRes = 0;
        final Drawable bindingItemCheckBackground;
        // 0x3 covers both the item bit and the invalidate bit. For example, after setItem the
        // flags are 0x1, and 0x1 & 0x3 is 1, so the item is read; with a null item the else branch
        // leaves the time text null, the icon 0 and the background null.
        if ((dirtyFlags & 0x3L) != 0L && item != null) {
            descriptionRes = item.getDescriptionRes();
            // Both the time text and the background need a Context, which is taken from the root
            // view.
            bindingItemCheckTime = item.describeCheckTime(this.getRoot().getContext());
            bindingItemIconBigRes = item.getIconBigRes();
            bindingItemCheckBackground = item.createBackgroundDrawable(this.getRoot().getContext());
        }
        else {
            bindingItemCheckTime = null;
            bindingItemIconBigRes = 0;
            bindingItemCheckBackground = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, bindingItemCheckTime);
            // With a null item descriptionRes stays 0, and the value text is cleared instead.
            if (descriptionRes != 0) {
                this.valueText.setText(descriptionRes);
            } else {
                this.valueText.setText(null);
            }
            // The background drawable is applied to the row's root layout rather than to a child
            // view.
            ViewBindingAdapter.setBackground(this.constraintLayout, bindingItemCheckBackground);
            BindingAdapters.ImageViewAdapter.setSrcRes(this.statusIcon, bindingItemIconBigRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((CheckItem) variable);
        } else {
            // Any other id returns false, telling the caller that this binding does not own it.
            variableSet = false;
        }
        return variableSet;
    }
    
    private ItemCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and slots 1 to 3 hold the icon and the two text views; these are
        // passed to the parent constructor with 0 observed fields.
        super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (ImageView)bindings[1]);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.constraintLayout = (ConstraintLayout)bindings[0];
        this.constraintLayout.setTag(null);
        this.statusIcon.setTag(null);
        // Tags the root with this binding so that a later lookup from the view returns it.
        this.setRootTag(root);
        invalidateAll();
    }
}
