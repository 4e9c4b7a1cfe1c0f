/*
 * Implements the checking-ischemia-evaluation fragment binding: it shows a step number, formatted
 * through R.string.checking_step_format, as the text of an included mark layout, alongside a
 * banner and a confirm button. setStep stores mStep, sets dirty bit 0x2 and requests a rebind. A
 * change reported by the mark binding sets bit 0x1 instead. executeBindings takes and clears the
 * dirty bits under the lock, reformats the text only when bit 0x2 or the invalidate-all bit 0x4 is
 * set, and then always runs the mark binding's own pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;

public class CheckingIschemiaEvaluationBindingImpl extends FragmentCheckingIschemiaEvaluationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Four view slots: 0 is the root, 1 is the included mark, and 2 and 3 are the banner and
        // the confirm button, which are found by id below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"mark"},
            new int[] {1},
            new int[] {R.layout.mark});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.banner, 2);
        viewIds.put(R.id.confirm, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: 0x1 mark, 0x2 step, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a four-slot array from the root, using the include table and the id map,
     * before the private constructor casts the slots.
     */
    public CheckingIschemiaEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private CheckingIschemiaEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 registers one observed field. Changes to it reach
        // onFieldChange as localFieldId 0, which is routed to the mark.
        super(bindingComponent, root, 1
            , (com.stx.xhb.androidx.XBanner) bindings[2]
            , (android.widget.Button) bindings[3]
            , (app.databinding2.MarkBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirty word with the invalidate-all bit, so the first
        // executeBindings formats the step text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included mark, so the mark's own bindings rerun in the same pass.
        mark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the mark counts as pending here, even when this binding's own flags are
        // clear.
        if (mark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same id that setStep passes to notifyPropertyChanged. The value is cast to
        // int, so a null or non-Integer variable throws here.
        if (34 == variableId) {
            setStep((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(int step) {
        this.mStep = step;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 34 before the rebind is requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMarkChanged((app.databinding2.MarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMarkChanged(app.databinding2.MarkBinding Mark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only bit 0x1 is set. executeBindings reformats the step only for 0x6, so
                        // a mark change alone skips the getString call but still reaches
                        // executeBindingsOn(mark).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int step = 0;
        java.lang.String stepFormat = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // read step
        step = mStep;

        // The mask 0x6 covers step (0x2) and invalidate all (0x4). For example, after setStep(3)
        // the dirty word is 0x2, so the format string is filled with 3.
        if ((dirtyFlags & 0x6L) != 0) {

                // read stepFormat
                stepFormat = getRoot().getResources().getString(R.string.checking_step_format, step
                );
        }
        if ((dirtyFlags & 0x6L) != 0) {

            mark.setText(stepFormat);
        }
        // Runs unconditionally, so the mark's pending bindings execute in this binding's pass.
        executeBindingsOn(mark);
    }
}
