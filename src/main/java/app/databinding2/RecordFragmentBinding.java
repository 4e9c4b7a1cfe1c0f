/*
 * Concrete binding for the record list screen. It wires the click listeners and the search box's
 * back-key listener once. It toggles the clear icon from whether the search text is empty, and it
 * hands the presenter's text watcher and editor-action listener to the search input. Dirty bits
 * select the work: 0x1 means the presenter was set, 0x2 means the search text changed (set by
 * RecordSearchListener), and 0x4 means the initial full pass. Clicks arrive through ClickListener
 * instances that call onItemClicked with a fixed position, which either clears the search text or
 * forwards to the presenter.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import app.databinding.listeners.ClickListener;
import com.jalsanor.ui.home.record.RecordFragmentPresenter;
import com.jalsanor.utils.KeyboardUtils;

public class RecordFragmentBinding extends RemoteRecordBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final View.OnClickListener actionListener;
    private final View.OnClickListener clearListener;
    private final View.OnClickListener emptyTextClickListener;
    private final View.OnClickListener titleTextClickListener;
    /**
     * Attached to the search input's text watcher. Each edit sets bit 0x2 and requests a rebind,
     * so the clear icon follows the text.
     */
    private InverseBindingListener searchListener = new RecordSearchListener(this);
    /**
     * Package-private so RecordSearchListener can set bits under the binding's lock; it starts at
     * -1, meaning everything is dirty.
     */
    long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout7;

    static {
        // Slots 0 to 5 hold the root and the tagged views. These ids fill slots 6 to 11, giving
        // the twelve slots passed to mapBindings.
        VIEW_IDS.put(R.id.searchView_layout, 6);
        VIEW_IDS.put(R.id.filter_layout, 7);
        VIEW_IDS.put(R.id.guideline1, 8);
        VIEW_IDS.put(R.id.guideline2, 9);
        VIEW_IDS.put(R.id.refreshLayout, 10);
        VIEW_IDS.put(R.id.recyclerView, 11);
    }

    public RecordFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RecordFragmentPresenter presenter = this.presenter;
        // Mask 0x5 covers a presenter change and the initial pass. After setPresenter the flags
        // are 0x1, and 0x1 & 0x5 = 0x1, so the listeners are re-read. With a null presenter, both
        // listeners become null and are cleared from the view.
        long presenterFlags = dirtyFlags & 0x5L;
        TextViewBindingAdapter.AfterTextChanged PresenterKeywordTextWatcher;
        TextView.OnEditorActionListener PresenterEditorActionListener;
        if (presenterFlags != 0 && presenter != null) {
            PresenterKeywordTextWatcher = presenter.keywordTextWatcher;
            PresenterEditorActionListener = presenter.editorActionListener;
        } else {
            PresenterEditorActionListener = null;
            PresenterKeywordTextWatcher = null;
        }
        // Mask 0x6 covers a search-text change and the initial pass.
        long searchTextFlags = dirtyFlags & 0x6L;
        boolean searchInputTextLength0 = false;
        if (searchTextFlags != 0) {
            Editable searchInputText = searchInput.getText();
            if ((searchInputText != null ? searchInputText.length() : 0) == 0) {
                searchInputTextLength0 = true;
            }
            // The XOR turns "length is zero" into "has text". Empty text gives true, then false;
            // "ab" gives false, then true.
            searchInputTextLength0 ^= true;
        }
        long initialFlags = dirtyFlags & 0x4L;
        View.OnKeyListener KeyboardUtilsBackKeyListener = initialFlags != 0 ? KeyboardUtils.backKeyListener : null;
        // Only the initial pass (0x4) attaches these listeners, because they are fixed at
        // construction and never change.
        if (initialFlags != 0) {
            imageView.setOnClickListener(clearListener);
            titleText.setOnClickListener(titleTextClickListener);
            dateText.setOnClickListener(actionListener);
            emptyText.setOnClickListener(emptyTextClickListener);
            searchInput.setOnKeyListener(KeyboardUtilsBackKeyListener);
        }
        if (searchTextFlags != 0) {
            // The clear icon's visibility is driven by whether the search input currently has
            // text.
            ViewAdapter.setVisibility(imageView, searchInputTextLength0);
        }
        if (presenterFlags != 0) {
            searchInput.setOnEditorActionListener(PresenterEditorActionListener);
            // The presenter's watcher is installed as the after-text-changed callback together
            // with searchListener, so one watcher serves both the presenter and the binding's own
            // text tracking.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, PresenterKeywordTextWatcher, searchListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only this binding's own bits; there are no included bindings to check.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void requestRebind() {
        // Declared here so that the two-way listeners beside this class, in the same package, can
        // schedule a rebind.
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone requests the full pass, because both masks 0x5 and 0x6 include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the presenter's variable id, the same id passed to notifyPropertyChanged. Any
        // other id is reported as not set.
        if (20 == variableId) {
            setPresenter((RecordFragmentPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable RecordFragmentPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x1 limits the next pass to the presenter listeners. Registered property
            // callbacks are notified before the rebind is requested.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View v) {
        // Positions match the ClickListener instances made in the constructor. 1 is the clear icon
        // and clears the search text. 2 is the empty text and opens the type popup. 3 is the date
        // text and opens the date range picker. 4 is the title text and opens the filter popup.
        // Presenter actions are skipped while no presenter is set.
        switch (position) {
            case 1: {
                if (searchInput != null) {
                    // Setting the text fires the input's text watcher, so searchListener marks bit
                    // 0x2 and the clear icon's visibility is recomputed.
                    searchInput.setText("");
                }
                break;
            }
            case 2: {
                RecordFragmentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showTypePopup(v, rootLayout);
                }
                break;
            }
            case 3: {
                RecordFragmentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showDateRangePicker(v, getRoot().getContext());
                }
                break;
            }
            case 4: {
                RecordFragmentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showFilterPopup(v, rootLayout);
                }
                break;
            }
        }
    }

    private RecordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed. Slot 0 is the root, slots 1 to 5 are the
        // tagged views, and slots 6 to 11 come from VIEW_IDS.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (Guideline) bindings[8]
                , (Guideline) bindings[9]
                , (RecyclerView) bindings[11]
                , (SwipeRefreshLayout) bindings[10]
                , (AppCompatAutoCompleteTextView) bindings[1]
                , (ConstraintLayout) bindings[6]);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // The listeners are created after the views are assigned and before invalidateAll, whose
        // initial pass attaches them.
        this.actionListener = new ClickListener(this, 3);
        this.clearListener = new ClickListener(this, 1);
        this.emptyTextClickListener = new ClickListener(this, 2);
        this.titleTextClickListener = new ClickListener(this, 4);
        invalidateAll();
    }
}
