/*
 * Binds a search field, a clear icon that is shown only while the field holds text, an
 * editor-action listener taken from the view model, and an included toolbar. dirtyFlags gets bits
 * from three sources: setReservation (0x2), ReservationSearchListener on each text change (0x4)
 * and the toolbar include (0x1); invalidateAll sets 0x8. executeBindings takes and clears those
 * bits, updates only the views whose masks match, then runs the toolbar's bindings.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.listeners.ClickListener;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.BindingAdapters;
import com.jalsanor.ui.me.reservation.ReservationViewModel;
import com.jalsanor.utils.KeyboardUtils;

public class ReservationSearchBinding extends ActivityReservationBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, appBar 1, autoCompleteInput 2, icon 3, the included toolbar 4, and the ID
        // views 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView_layout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchTextListener = new ReservationSearchListener(this);

    public ReservationSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReservationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar include at index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (IncludeBaseToolbarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, which leaves view tags free
        // for other code.
        this.appBar.setTag(null);
        this.icon.setTag(null);
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.autoCompleteInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The click listener above is the clear icon's callback with id 1, which onItemClicked
        // ignores. The full update that follows installs all listeners.
        invalidateAll();
    }

    @Override
    protected void requestRebind() {
        // Declared here so that the two-way listeners beside this class, in the same package, can
        // schedule a rebind.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because it is in all three masks used by executeBindings
                // (0xa, 0x8 and 0xc).
                dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, because executeBindings runs the toolbar's bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted; any other id returns false.
        if (33 == variableId) {
            setReservation((com.jalsanor.ui.me.reservation.ReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservation(@Nullable com.jalsanor.ui.me.reservation.ReservationViewModel Reservation) {
        this.reservation = Reservation;
        synchronized(this) {
            // Bit 0x2 is only in the 0xa mask, so a new view model replaces the editor-action
            // listener and leaves the text and the icon alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which no mask in executeBindings contains, so the resulting pass only re-executes
     * the toolbar.
     */
    private boolean onChangeState(IncludeBaseToolbarBinding State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the flags under the lock keeps any change made during the pass for
        // the next one.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ReservationViewModel reservation = this.reservation;
        // 0xa is a new view model (0x2) or a full update (0x8). With a null view model the
        // listener becomes null and any earlier one is removed.
        long editorActionFlags = 0xaL & flags;
        TextView.OnEditorActionListener editorActionListener = editorActionFlags != 0L && reservation != null ? reservation.onEditorActionListener : null;
        long initFlags = 0x8L & flags;
        View.OnKeyListener keyListener = initFlags != 0L ? KeyboardUtils.backKeyListener : null;
        // 0xc is a text change (0x4) or a full update (0x8). Example: typing "ab" sets 0x4, a
        // length of 2 gives hasText true, and the icon is passed true.
        long textFlags = flags & 0xcL;
        boolean hasText = false;
        if (textFlags != 0L) {
            Editable text = this.autoCompleteInput.getText();
            // the clear icon is shown only while the search field holds text
            hasText = (text != null ? text.length() : 0) != 0;
        }
        // Listeners are installed only on a full update. The text watcher then calls
        // searchTextListener on every change, which sets 0x4 and starts the next pass.
        if (initFlags != 0L) {
            this.icon.setOnClickListener(mCallback1);
            this.autoCompleteInput.setOnKeyListener(keyListener);
            TextViewBindingAdapter.setTextWatcher(this.autoCompleteInput, null, null, null, searchTextListener);
        }
        if (textFlags != 0L) {
            BindingAdapters.setVisible(this.icon, hasText);
        }
        if (editorActionFlags != 0L) {
            this.autoCompleteInput.setOnEditorActionListener(editorActionListener);
        }
        executeBindingsOn(toolbar);
    }

    // callback impls
    @Override
    public final void onItemClicked(int id, android.view.View arg0) {
        // Setting an empty string fires the text watcher, so the next pass sees length 0 and the
        // icon is passed false.
        AutoCompleteTextView autoCompleteInput = this.autoCompleteInput;
        if (autoCompleteInput != null) {
            autoCompleteInput.setText("");
        }
    }
    // dirty flag
    long dirtyFlags = 0xffffffffffffffffL;

}
