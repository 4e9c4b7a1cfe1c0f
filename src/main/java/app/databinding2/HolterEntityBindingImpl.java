/*
 * Shows a HolterEntity in three text views: its file description, its formatted file size and its
 * status text. No view is found by id; mapBindings fills four slots, the root and three text
 * views, from the layout's tags. setHolterEntity stores the entity, marks a dirty bit and asks for
 * a rebind. executeBindings then reads the entity once and writes all three texts together, using
 * the root view's context for the strings and the size formatting.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolterEntityBindingImpl extends HolterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view this binding keeps is located by its tag, so there is no id
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HolterEntityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolterEntityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the entity is read directly, so changes inside it show only after
        // setHolterEntity or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // The first pass is queued with bit 0x2, which alone satisfies every 0x3 check below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit; every write in executeBindings tests 0x3, so
                // this bit alone refreshes all three texts.
                mDirtyFlags = 0x2L;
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
        // Only this id is mapped to setHolterEntity; any other id returns false and leaves the
        // entity as it is.
        if (9 == variableId) {
            setHolterEntity((com.jalsanor.ui.check.holter.HolterEntity) variable);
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

    @Override
    public void setHolterEntity(@Nullable com.jalsanor.ui.check.holter.HolterEntity HolterEntity) {
        // The field is assigned before the bit and the rebind request, so the pass they trigger
        // reads the new entity.
        this.holterEntity = HolterEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears under the same lock the setter uses, so a concurrent update's bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String holterEntityFileSizeToString = null;
        com.jalsanor.ui.check.holter.HolterEntity holterEntity = this.holterEntity;
        java.lang.String holterEntityFileDescriptionTextViewGetRootContext = null;
        java.lang.String holterEntityStatusTextViewGetRootContext = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Defaults to 0, so a null entity still gets a formatted size. Its description and
            // status stay null, which leaves those two text views empty.
            long holterEntityFileSize = 0;
            if (holterEntity != null) {
                // read holterEntity.fileSize
                holterEntityFileSize = holterEntity.getFileSize();
                // read holterEntity.getFileDescriptionText(getRoot().getContext())
                holterEntityFileDescriptionTextViewGetRootContext = holterEntity.getFileDescriptionText(getRoot().getContext());
                // read holterEntity.getStatusText(getRoot().getContext())
                holterEntityStatusTextViewGetRootContext = holterEntity.getStatusText(getRoot().getContext());
            }

            // read android.text.format.Formatter.formatFileSize(getRoot().getContext(), holterEntity.fileSize)
            holterEntityFileSizeToString = android.text.format.Formatter.formatFileSize(getRoot().getContext(), holterEntityFileSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The description goes to titleText, the formatted size to valueText and the status to
            // unitText. All three are written together whenever either bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, holterEntityFileDescriptionTextViewGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, holterEntityFileSizeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, holterEntityStatusTextViewGetRootContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holterEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
