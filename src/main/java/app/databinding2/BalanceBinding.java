/*
 * Holds the balance screen's views for BalanceBindingBase. It has no bound variables or observed
 * fields, so its dirty flag only records that a pass is due. mapBindings fills seven slots from
 * the id table, and the constructor passes six of them to the base class and keeps slot 0 as the
 * root. invalidateAll then schedules a pass that clears the flag without writing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public class BalanceBinding extends BalanceBindingBase   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers must match the constructor's casts: slot 3 is the ImageView, slots 1 and 2
        // are Guidelines, and slots 4 to 6 are TextViews.
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.guideline, 1);
        viewIdMap.put(R.id.center_line, 2);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.balance, 5);
        viewIdMap.put(R.id.balance_description, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private long dirtyFlags = -1L;

    public BalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private BalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for all bindings. Outside construction, only this method
            // sets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so every id is answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Once the flag is zeroed here, hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
