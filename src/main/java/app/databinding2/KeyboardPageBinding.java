/*
 * Concrete binding built on FragmentPdfJumpPageDialogBinding for a page with a back icon, a title,
 * a divider, an edit text, two more text views and a keyboard view. It has a single dirty bit,
 * 0x1, which only invalidateAll sets. executeBindings consumes that bit to give the back icon a
 * rounded outline.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

import com.jalsanor.adapter.databinding.adapters.ViewAdapter;

public class KeyboardPageBinding extends FragmentPdfJumpPageDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.en.jalsanor.R.id.divider, 3);
        sViewsWithIds.put(com.en.jalsanor.R.id.page, 4);
        sViewsWithIds.put(com.en.jalsanor.R.id.conn, 5);
        sViewsWithIds.put(com.en.jalsanor.R.id.count, 6);
        sViewsWithIds.put(com.en.jalsanor.R.id.keyboard, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public KeyboardPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the slot count: the root, the back icon and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private KeyboardPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.jalsanor.widget.MyKeyboardView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.backIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that later lookups on the same view find it.
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than ORing it, replacing the all-ones initial value so
                // that only the outline bit is pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change made during the pass
            // sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ViewAdapter.setRoundOutline(this.backIcon, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
