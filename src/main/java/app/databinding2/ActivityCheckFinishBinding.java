/*
 * Binds the check-finish screen's layout to its views and to four included bindings: one toolbar
 * and three MarkBinding blocks. The constructor maps the view tree into 23 slots, hands them to
 * the CheckFinishBinding superclass and marks the whole binding dirty. executeBindings does its
 * one-time setup only when the full-invalidate bit is set: it wires the content click, rounds two
 * icons and labels the three blocks. It then always passes rebinding down to the included
 * bindings. A click on contentLayout reaches onItemClicked through mCallback2, which calls
 * PatientListActivity.start.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.listeners.ClickListener;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.check.finish.PatientListActivity;
import com.jalsanor.widget.ProgressButton;

public class ActivityCheckFinishBinding extends CheckFinishBinding implements ClickListener.ClickCallback { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // 23 is the total slot count shared with mapBindings below. Slots 0–5 are tagged views,
        // 6–9 are the included bindings and 10–22 are views found by id.
        includes = new ViewDataBinding.IncludedLayouts(23);
        // The include inside slot 1 (the app bar) is stored in slot 6 and becomes toolbarBinding.
        includes.setIncludes(1, new String[] {"include_base_toolbar"}, new int[] {6}, new int[] {R.layout.include_base_toolbar});
        // Three copies of the same mark layout sit inside slot 2 (the bottom layout) and fill
        // slots 7, 8 and 9. These become firstBlock, secondBlock and thirdBlock in that order.
        includes.setIncludes(2, new String[] {"mark", "mark", "mark"}, new int[] {7, 8, 9}, new int[] {R.layout.mark, R.layout.mark, R.layout.mark});
        // Maps view ids to fixed slot numbers so the constructor can cast bindings[n] to the right
        // view type. Changing a number here means changing the matching cast below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scrollView, 10);
        viewIds.put(R.id.divider1, 11);
        viewIds.put(R.id.profile, 12);
        viewIds.put(R.id.name, 13);
        viewIds.put(R.id.description, 14);
        viewIds.put(R.id.arrow, 15);
        viewIds.put(R.id.divider3, 16);
        viewIds.put(R.id.divider4, 17);
        viewIds.put(R.id.symptomsList, 18);
        viewIds.put(R.id.divider6, 19);
        viewIds.put(R.id.divider7, 20);
        viewIds.put(R.id.condition, 21);
        viewIds.put(R.id.commit, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout bottomLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Public entry point: mapBindings walks root once and returns the filled slot array that the
     * private constructor unpacks.
     */
    public ActivityCheckFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIds));
    }
    /**
     * The 4 passed up is the number of observed local fields, which matches cases 0–3 in
     * onFieldChange. Each cast relies on the slot numbers fixed in the static block.
     */
    private ActivityCheckFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[5]
            , (ProgressButton) bindings[22]
            , (EditText) bindings[21]
            , (TextView) bindings[14]
            , (View) bindings[11]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[19]
            , (View) bindings[20]
            , (ImageView) bindings[3]
            , (IncludeBaseToolbarBinding) bindings[6]
            , (MarkBinding) bindings[7]
            , (MarkBinding) bindings[8]
            , (MarkBinding) bindings[9]
            , (TextView) bindings[13]
            , (ImageView) bindings[12]
            , (NestedScrollView) bindings[10]
            , (RecyclerView) bindings[18]
            , (ImageView) bindings[4]
            );
        // The tagged views have their tags reset to null once they have been located.
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        this.resultIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.shareIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // Must run last, after mCallback2 exists, because executeBindings reads it when the
        // full-invalidate bit is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, dropping any per-include bits, then invalidates each included binding so
     * the whole tree rebinds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        firstBlock.invalidateAll();
        secondBlock.invalidateAll();
        thirdBlock.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or if any of the four included bindings still has
     * work. The first hit returns early.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (firstBlock.hasPendingBindings()) {
            return true;
        }
        if (secondBlock.hasPendingBindings()) {
            return true;
        }
        if (thirdBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables: every id is answered with true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to all four included bindings so they observe with the same lifecycle as
     * the parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        firstBlock.setLifecycleOwner(lifecycleOwner);
        secondBlock.setLifecycleOwner(lifecycleOwner);
        thirdBlock.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks which included binding reported a change. The case order (first, toolbar,
     * third, second) fixes which dirty bit each one sets. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstBlockChange((MarkBinding) object, fieldId);
            case 1 :
                return onToolbarBinding((IncludeBaseToolbarBinding) object, fieldId);
            case 2 :
                return onThirdBlockChange((MarkBinding) object, fieldId);
            case 3 :
                return onSecondBlockChange((MarkBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. Any other id is ignored and returns false. The same rule
     * holds in the three handlers below.
     */
    private boolean onFirstBlockChange(MarkBinding firstBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarBinding(IncludeBaseToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdBlockChange(MarkBinding ThirdBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondBlockChange(MarkBinding SecondBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so changes that arrive during binding set
     * fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x10, set by invalidateAll, triggers this setup. Bits 0x1–0x8 from the included
        // bindings are cleared without touching these views.
        if ((dirtyFlags & 0x10L) != 0) {

            this.contentLayout.setOnClickListener(mCallback2);
            ViewAdapter.setRoundOutline(this.resultIcon, true);
            this.firstBlock.setText(getRoot().getResources().getString(R.string.patient_basic_info));
            this.secondBlock.setText(getRoot().getResources().getString(R.string.check_finish_common_symptoms));
            this.thirdBlock.setText(getRoot().getResources().getString(R.string.check_finish_detail_symptoms));
            ViewAdapter.setRoundOutline(this.shareIcon, true);
        }
        // Runs every time, whatever the flags, so each included binding applies its own pending
        // changes.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(firstBlock);
        executeBindingsOn(secondBlock);
        executeBindingsOn(thirdBlock);
    }

    /**
     * callbackId and view are both ignored. Any click routed here goes to
     * PatientListActivity.start with the root view's context.
     */
    @Override
    public final void onItemClicked(int callbackId, View view) {
        PatientListActivity.start(getRoot().getContext());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstBlock
        flag 1 (0x2L): ToolbarBinding
        flag 2 (0x4L): ThirdBlock
        flag 3 (0x8L): SecondBlock
        flag 4 (0x10L): null
    flag mapping end*/
}
