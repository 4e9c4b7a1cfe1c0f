/*
 * Binds the local-record search layout to a RecordFragmentPresenter and routes its four clickable
 * views through numbered ClickListener instances to onItemClicked. Two bits drive executeBindings:
 * 0x1 when a presenter is set and 0x4 for a full invalidate. mDirtyFlags has package visibility,
 * so other classes in this package can set bits in it. A full pass attaches the click and key
 * listeners, passes the test of whether the search text is non-empty to the visibility adapter for
 * backImage, and installs the presenter's editor-action listener and after-text watcher on
 * autoCompleteInput.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsanor.utils.KeyboardUtils;

public class FragmentLocalRecordBinding2 extends app.databinding2.FragmentLocalRecordBinding
        implements app.databinding.listeners.ClickListener.ClickCallback{
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Twelve slots cover root 0, the five bound views 1 to 5
        // and the six id-only views 6 to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.searchView_layout, 6);
        sViewsWithIds.put(com.en.jalsanor.R.id.filter_layout, 7);
        sViewsWithIds.put(com.en.jalsanor.R.id.guideline1, 8);
        sViewsWithIds.put(com.en.jalsanor.R.id.guideline2, 9);
        sViewsWithIds.put(com.en.jalsanor.R.id.refreshLayout, 10);
        sViewsWithIds.put(com.en.jalsanor.R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener keywordTextandroidTextAttrChanged = new RecordInverseListener(this);

    public FragmentLocalRecordBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLocalRecordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.backImage.setTag(null);
        this.autoCompleteInput.setTag(null);
        this.searchName.setTag(null);
        this.searchNum.setTag(null);
        this.searchTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.databinding.listeners.ClickListener(this, 3);
        // The numbers here pair with the cases in onItemClicked: mCallback3 (1) goes on backImage,
        // mCallback4 (2) on searchTime, mCallback1 (3) on searchNum and mCallback2 (4) on
        // searchName.
        mCallback3 = new app.databinding.listeners.ClickListener(this, 1);
        mCallback2 = new app.databinding.listeners.ClickListener(this, 4);
        mCallback4 = new app.databinding.listeners.ClickListener(this, 2);
        // Runs after the listeners exist, because the first pass attaches them.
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
                // 0x4 alone attaches the click and key listeners, and it is part of both the 0x5
                // and 0x6 masks, so a full invalidate rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the presenter's variable id, matching notifyPropertyChanged in setPresenter; other
        // ids return false.
        if (20 == variableId) {
            setPresenter((com.jalsanor.ui.home.record.RecordFragmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalsanor.ui.home.record.RecordFragmentPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 selects the 0x5 block, so a new presenter, or null, causes its watcher and
            // editor-action listener to be re-read and reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged presenterKeywordTextWatcher = null;
        boolean hasKeyword = false;
        com.jalsanor.ui.home.record.RecordFragmentPresenter presenter = this.presenter;
        android.widget.TextView.OnEditorActionListener presenterEditorActionListener = null;
        android.view.View.OnKeyListener keyBackKeyListener = null;
        android.text.Editable autoCompleteInputText = null;

        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Without a presenter both listeners stay null, and null is then set on autoCompleteInput.
        if ((dirtyFlags & 0x5L) != 0) {



                if (presenter != null) {
                    // read presenter.keywordTextWatcher
                    presenterKeywordTextWatcher = presenter.keywordTextWatcher;
                    // read presenter.editorActionListener
                    presenterEditorActionListener = presenter.editorActionListener;
                }
        }
        // The text is re-read on bit 0x2 or a full invalidate, and a null Editable counts as
        // empty. Example: the text "ab" has length 2, so hasKeyword is true.
        if ((dirtyFlags & 0x6L) != 0) {

                // read autoCompleteInput.getText()
                autoCompleteInputText = autoCompleteInput.getText();


                // read !(autoCompleteInput.getText().isEmpty())
                hasKeyword = (autoCompleteInputText != null ? autoCompleteInputText.length() : 0) != 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Reached only under 0x4, so the key listener and the click listeners are attached on
            // a full invalidate and otherwise left in place.
            keyBackKeyListener = KeyboardUtils.backKeyListener;

            this.backImage.setOnClickListener(mCallback3);
            this.searchName.setOnClickListener(mCallback2);
            this.searchNum.setOnClickListener(mCallback1);
            this.searchTime.setOnClickListener(mCallback4);
            this.autoCompleteInput.setOnKeyListener(keyBackKeyListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(this.backImage, hasKeyword);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The inverse listener is passed together with the presenter's AfterTextChanged, so
            // edits in autoCompleteInput are reported through it; the before-change and on-change
            // hooks are left null.
            this.autoCompleteInput.setOnEditorActionListener(presenterEditorActionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)presenterKeywordTextWatcher, (androidx.databinding.InverseBindingListener)keywordTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 2 (0x4L): null
    flag mapping end*/

    /**
     * 事件回调
     * @param view
     */
    @Override
    public final void onItemClicked(int viewId,View view) {
        // Cases 1 to 4 match the numbers given to the ClickListener instances in the constructor;
        // any other number does nothing. Cases 2 to 4 also do nothing while no presenter is set.
        switch (viewId){

            case 1:
                // Clearing the text is an edit like any other, so the installed text watcher and
                // inverse listener see it.
                if(autoCompleteInput!=null)
                autoCompleteInput.setText("");
                break;
            case 2:
            {
                // The popup is given the clicked view together with rootLayout, an inherited
                // field.
                if (presenter != null) presenter.showTypePopup(view,this.rootLayout);
                break;
            }
            case 3:
            {
                // The picker receives the root view's context rather than the clicked view's.
                if (presenter != null) presenter.showDateRangePicker(view,this.getRoot().getContext());
                break;
            }
            case 4:
                {
                if (presenter != null) presenter.showStoplightPopup(view,this.rootLayout);
                break;
            }
        }

    }

}
