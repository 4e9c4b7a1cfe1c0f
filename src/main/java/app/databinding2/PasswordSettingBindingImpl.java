/*
 * Binds the password-setting screen, which has no variables of its own, so its work is keeping the
 * included toolbar binding in step with this one. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to toolbarLayout. A change notification from
 * the toolbar sets bit 0x1 in dirtyFlags. The static tables tell mapBindings which of 13 slots
 * each view lands in, and the constructor's casts read the same slots.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.widget.ProgressButton;

public class PasswordSettingBindingImpl extends PasswordSettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public PasswordSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 the app bar, 2 the included toolbar, and 3 to 12 the
        // views listed in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private PasswordSettingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 reserves one observed field, which onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (ProgressButton) bindings[12],
                (View) bindings[4], (View) bindings[7], (View) bindings[9], (View) bindings[11],
                (IncludeBaseToolbarBinding) bindings[2], (EditText) bindings[10], (TextView) bindings[8],
                (TextView) bindings[3], (Button) bindings[6], (EditText) bindings[5]);
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the toolbar is invalidated too so both refresh in the
                // same pass.
                dirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the toolbar alone has some, even if this binding's own flags
        // are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar binding observe with the same lifecycle as this
        // one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 dirties this binding; other ids from the toolbar return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This binding sets no view values itself, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(toolbarLayout);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside slot 1, the app bar, and its include_base_toolbar binding fills
        // slot 2.
        INCLUDES.setIncludes(1, new String[] { "include_base_toolbar" }, new int[] { 2 }, new int[] { R.layout.include_base_toolbar });
        VIEW_IDS = new SparseIntArray();
        // Each id maps to the slot the constructor casts; for example R.id.commit goes to 12,
        // which becomes the commitButton argument.
        VIEW_IDS.put(R.id.tips, 3);
        VIEW_IDS.put(R.id.divider1, 4);
        VIEW_IDS.put(R.id.verify_code_et, 5);
        VIEW_IDS.put(R.id.verify_code, 6);
        VIEW_IDS.put(R.id.divider2, 7);
        VIEW_IDS.put(R.id.new_password_mark, 8);
        VIEW_IDS.put(R.id.divider3, 9);
        VIEW_IDS.put(R.id.new_password, 10);
        VIEW_IDS.put(R.id.divider4, 11);
        VIEW_IDS.put(R.id.commit, 12);
    }
}
