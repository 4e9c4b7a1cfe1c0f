/*
 * Binds a list screen layout that has a title bar, a filter text, a swipe-refresh container around
 * a RecyclerView and an add button. The constructor maps six slots and hands five views to
 * FragmentActivityBinding, keeping the root ConstraintLayout itself. The binding has no variables
 * or observed fields. The dirty flag only records that a rebind was requested, and executeBindings
 * clears it without changing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.en.jalsanor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentActivityBinding2 extends FragmentActivityBinding { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1–5 must line up with the casts in the private constructor. For example, slot 4 is
        // cast to RecyclerView and slot 5 to FloatingActionButton.
        viewIds.put(R.id.titleBar, 1);
        viewIds.put(R.id.filter, 2);
        viewIds.put(R.id.refreshLayout, 3);
        viewIds.put(R.id.recyclerView, 4);
        viewIds.put(R.id.add, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout10;

    public FragmentActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private FragmentActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order. It passes the
        // add button, filter, list, refresh layout and title bar as slots 5, 2, 4, 3 and 1.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[5]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.rootLayout10 = (ConstraintLayout) bindings[0];
        // The root's tag is reset to null once it has been located.
        this.rootLayout10.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no included bindings, pending work depends only on this binding's own flags.
     */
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
        // Accepts any variable id without storing it, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock. There are no expressions, so the snapshot is never read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
