/*
 * Binds a screen with a toolbar include and a mark include and no variable of its own. On a full
 * invalidate it reads a string resource and passes it to the mark binding through setText, then
 * runs the toolbar's and the mark's pending bindings. Changes in either include set bit 0x1 or 0x2
 * through onFieldChange, but only bit 0x4 drives this binding's own work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are each forwarded to both includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the activation screen, which includes a toolbarLayout and a mark layout whose text comes from a
 * string resource.
 */
public class CheckPrepareActivityBinding extends ActivityActivate3gBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The mark layout is included directly under the root in slot 0, and
        // its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"mark"},
            new int[] {3},
            new int[] {R.layout.mark});
        // The toolbarLayout include is nested under the app bar, at slot 1, and lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_base_toolbar});
        // The input field, the activate button and the RecyclerView are located by id into slots 4
        // to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.activate, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CheckPrepareActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
    View root) {
        // mapBindings returns the 7-slot array that the private constructor casts into typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckPrepareActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the toolbarLayout and 1 is the mark include,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (AppBarLayout) bindings[1]
            , (IncludeBaseToolbarBinding) bindings[2]
            , (EditText) bindings[4]
            , (MarkBinding) bindings[3]
            , (RecyclerView) bindings[6]
            );
        // Clears the tags that mapBindings used for the app bar and the root.
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, the one bit executeBindings tests. The includes are
                // invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        markInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (markInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing. executeBindings reads no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        markInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the toolbar and 1 is the mark include. Each handler acts only on
            // fieldId 0.
            case 0 :
                return onChangeToolbar((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onChangeMarkInclude((MarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x2 are recorded, but executeBindings acts only on bit 0x4. The
                    // includes apply their own changes through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkInclude(MarkBinding MarkInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String regularDeviceStringResourceGetString = null;

        if ((dirtyFlags & 0x4L) != 0) {
            // The string is read from the root view's resources only on a full invalidate, so text
            // set on markInclude from elsewhere remains until the next invalidateAll.
            regularDeviceStringResourceGetString = getRoot().getResources().getString(R.string.me_activation_3g_device_already);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // setText on the mark binding sets that binding's own dirty bit. The
            // executeBindingsOn(markInclude) call below then applies it in this same pass.
            this.markInclude.setText(regularDeviceStringResourceGetString);
        }
        executeBindingsOn(toolbarLayout);
        // The includes bind in a fixed order: the toolbarLayout first, then the mark.
        executeBindingsOn(markInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): markInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
