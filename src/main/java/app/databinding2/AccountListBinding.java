/*
 * Binds the account-list layout's views to the fields of AccountListBindingBase and keeps an
 * included toolbar binding in step with it. The static tables tell mapBindings which slot of a
 * seven-entry array each view lands in. The constructor hands those slots to the base class and
 * then marks everything dirty. Dirty state lives in dirtyFlags under this object's lock:
 * invalidateAll and onChangeToolbar set bits, and executeBindings reads and clears them before
 * running the toolbar's bindings. Pending work is reported while either this binding or the
 * toolbar still has something to do.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public class AccountListBinding extends AccountListBindingBase   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Declares that the view in slot 1 holds one included layout, whose binding goes into slot
        // 2; that is why the constructor can cast bindings[2] to IncludeBaseToolbarBinding.
        includes.setIncludes(1
                , new String[]{"include_base_toolbar"}
                , new int[]{2}
                , new int[]{R.layout.include_base_toolbar});
        // Maps plain view ids to array slots. For example, add_account lands in slot 5, which the
        // constructor casts to TextView. A slot changed here must match its cast below.
        viewIdMap.put(R.id.add_account, 5);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.divider1, 4);
        viewIdMap.put(R.id.divider2, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private long dirtyFlags = -1L;

    public AccountListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills 7 slots, with slot 0 holding the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private AccountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included toolbar, which is
        // the only case onFieldChange handles.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (AppBarLayout) bindings[1]
                , (View) bindings[4]
                , (View) bindings[6]
                , (IncludeBaseToolbarBinding) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the initial flags so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means refresh everything, while bit 0x1 is set only by a toolbar change. The
            // toolbar is invalidated as well, so both rebind together.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked outside the synchronized block, so this object's lock is not held
        // while the child checks its own state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as handled and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 on the toolbar sets bit 0x1 and returns true, which requests a rebind. Any other
     * field id returns false.
     */
    private boolean onChangeToolbar(IncludeBaseToolbarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The toolbar's pending bindings run as part of this binding's pass.
        executeBindingsOn(toolbar);
        // batch finished
    }
}
