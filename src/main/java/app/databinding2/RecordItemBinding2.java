/*
 * Concrete binding for a record list item layout that has no variables or expressions. mapBindings
 * locates nine views, the root plus eight ids, and the private constructor passes them to the
 * parent's fields. Executing bindings only clears the dirty flags, so the class mainly supplies
 * view references.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.en.jalsanor.R;

public class RecordItemBinding2 extends ReservationRvItemBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout0;
    /**
     * Starts at -1 so the binding reports pending work until the first execution.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 0 is the root; these ids fill slots 1 to 8, matching the count of 9 given to
        // mapBindings.
        VIEW_IDS.put(R.id.profile, 1);
        VIEW_IDS.put(R.id.name, 2);
        VIEW_IDS.put(R.id.hospital, 3);
        VIEW_IDS.put(R.id.situation, 4);
        VIEW_IDS.put(R.id.divider, 5);
        VIEW_IDS.put(R.id.count_prefix, 6);
        VIEW_IDS.put(R.id.count, 7);
        VIEW_IDS.put(R.id.reservation, 8);
    }

    public RecordItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags under the lock is the whole pass, since no expressions are
        // evaluated here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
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

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x1 and schedules a pass, which then just clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

    private RecordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own argument order, so the slots are passed out of order.
        // For example, count (slot 7) comes first and reservation (slot 8) is seventh.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (Button) bindings[8]
                , (TextView) bindings[4]);
        // Only the root's tag is cleared here; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout0 = (ConstraintLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
