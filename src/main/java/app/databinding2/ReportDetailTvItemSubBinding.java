/*
 * Wires a card row made of a heart pressure card, a container, a seek bar card and three text
 * views, and holds one contents bean as its variable. setVariable routes variable id 36 to
 * setContents, which stores the bean, sets dirty bit 0x1, notifies observers and schedules a
 * rebind. executeBindings then only reads and clears the dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

/**
 * Binding for one entry of a report section: its texts and the cards that show the value. The
 * contents variable is held for the row; no view reads it.
 */
public class ReportDetailTvItemSubBinding extends ReportDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the six inner views are found by id into slots 1 to 6,
        // and the root card takes slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heartPressureCard, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.seekBarCard, 3);
        sViewsWithIds.put(R.id.firstText, 4);
        sViewsWithIds.put(R.id.secondText, 5);
        sViewsWithIds.put(R.id.thirdText, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ReportDetailTvItemSubBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root card plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportDetailTvItemSubBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (com.jalsanor.widget.seekbar.HeartPressureCard) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jalsanor.widget.seekbar.SeekBarCard) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is set only by setContents.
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
        // 36 is the variable id for the contents.
        if (36 == variableId) {
            setContents((com.jalsanor.bean.ReportDetailBean.BodyBean.ContentsBean) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.jalsanor.bean.ReportDetailBean.BodyBean.ContentsBean Contents) {
        this.contents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 36 hear of the new bean before the rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setContents running at the same
            // time leaves bits that survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contents
        flag 1 (0x2L): null
    flag mapping end*/
}
