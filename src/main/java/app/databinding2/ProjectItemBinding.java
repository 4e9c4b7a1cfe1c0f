/*
 * Shows a MonitorProject's type name and price in a list item layout. The constructor maps the
 * inflated view tree once, then invalidates everything so the first binding pass always writes the
 * texts. setProject stores the project, sets a dirty bit and requests a rebind, and
 * executeBindings later consumes those bits.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.bean.MonitorProject;
import com.jalsanor.widget.AmountView;

public class ProjectItemBinding extends DialogPayProjectsRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;

        // Only the AmountView is found by id, into slot 3; mapBindings fills the rest.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.amount_view, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProjectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root, and slots 1 to 3 are passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ProjectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0, (AmountView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, which is harmless because bit 0x1 and bit 0x2 trigger
            // the same writes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted; any other id returns false and changes nothing.
        if (35 == variableId) {
            setProject((MonitorProject) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProject(@Nullable MonitorProject project) {
        this.mProject = project;
        synchronized(this) {
            // Bit 0x1 marks the project as changed.
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and clear under the lock, so a setter that runs during the pass sets fresh bits
            // and schedules another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String projectTypeName = null;
        MonitorProject project = this.mProject;

        String projectGetPrice = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so both texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null project both strings stay null, so both text views are given null.
            if (project != null) {
                projectGetPrice = project.getPrice();
                projectTypeName = project.getTypeName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, projectTypeName);
            TextViewBindingAdapter.setText(this.priceText, projectGetPrice);
        }
    }
}
