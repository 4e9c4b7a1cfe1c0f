/*
 * Binds an offline ECG screen layout to an OffLineEcgViewModel. It shows expected and received
 * counts and a downloading text, and sets three visibilities from ObservableInt and
 * ObservableBoolean fields. Setting the view model, or a change in any registered observable, sets
 * a bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears the bits, re-reads
 * and re-registers only the observables whose bits are set, and writes the dependent views. The
 * included toolbar binding is invalidated, given the lifecycle owner, checked for pending work and
 * executed together with this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OfflineCheckBinding extends OfflineEcgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 8 the toolbar included under slot 1, 9 to 11 the id-only
        // views below, 6 a TextView kept only here as mboundView6, and the rest the views passed
        // to the superclass.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {8},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.num_layout, 9);
        sViewsWithIds.put(com.en.jalsanor.R.id.conn, 10);
        sViewsWithIds.put(com.en.jalsanor.R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * It has no superclass field; it shows the downloading text, and its visibility follows the
     * busy flag.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Bits are 0x1 expected count, 0x2 toolbar, 0x4 busy, 0x8 received count, 0x10 connecting,
     * 0x20 data complete, 0x40 view model and 0x80 full refresh. The constructor's invalidateAll
     * replaces the starting -1 with 0x80, which every mask in executeBindings includes along with
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public OfflineCheckBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OfflineCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local observable indices match cases 0 to 5 of onFieldChange; here the toolbar sits at
        // index 1.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[4]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (IncludeBaseToolbarBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.appBar.setTag(null);
        this.progressBar.setTag(null);
        this.loadingBar.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nameText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces partial bits with the full-refresh bit; the toolbar is
                // invalidated on its own below.
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the viewModel variable id, also used by notifyPropertyChanged; a value of another
        // type fails the cast, and any other id returns false.
        if (33 == variableId) {
            setViewModel((com.jalsanor.ui.check.offline.OffLineEcgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.check.offline.OffLineEcgViewModel ViewModel) {
        // The field is written before the bit and the rebind request, so the next executeBindings
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included toolbar's bindings share this lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handlers are matched by index, not by name: 0 is expected count (bit 0x1), 2 busy (0x4),
        // 3 received count (0x8), 4 connecting (0x10), 5 data complete (0x20), and 1 the toolbar
        // (0x2).
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt Count, int fieldId) {
        // Only field id 0 sets the bit; any other field id returns false, here and in the handlers
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onToolbarChanged(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onProgressChanged(androidx.databinding.ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a change during the pass sets a fresh
        // bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDownloadingText = null;
        androidx.databinding.ObservableInt viewModelReceivedCount = null;
        com.jalsanor.ui.check.offline.OffLineEcgViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelBusy = null;
        java.lang.String viewModelReceivedCountValue = null;
        boolean viewModelConnectingGet = false;
        androidx.databinding.ObservableBoolean viewModelDataComplete = null;
        androidx.databinding.ObservableInt viewModelExpectedCount = null;
        java.lang.String viewModelExpectedCountValue = null;
        boolean viewModelBusyGet = false;
        boolean viewModelDataCompleteGet = false;
        androidx.databinding.ObservableBoolean viewModelConnecting = null;
        int viewModelReceivedCountGet = 0;
        int viewModelReceivedCountGetPlus1 = 0;

        // 0xfd is every bit except the toolbar's 0x2, so a toolbar-only change skips all reads and
        // view writes, and only executeBindingsOn runs.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getExpectedCount()
                        viewModelExpectedCount = viewModel.getExpectedCount();
                    }
                // With no view model, null is registered and the count reads 0, so emptyText shows
                // "0"; an expected count of 25 shows "25".
                updateRegistration(0, viewModelExpectedCount);

                // read String.valueOf(viewModel.getExpectedCount().get())
                viewModelExpectedCountValue = java.lang.String.valueOf((viewModelExpectedCount != null) ? viewModelExpectedCount.get() : 0);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBusy()
                        viewModelBusy = viewModel.getBusy();
                    }
                // Busy reads as false when the observable is missing, and the result sets the
                // visibility of both loadingBar and mboundView6.
                updateRegistration(2, viewModelBusy);

                // read viewModel.getBusy().get()
                viewModelBusyGet = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((viewModelBusy != null) ? viewModelBusy.get() : false));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReceivedCount()
                        viewModelReceivedCount = viewModel.getReceivedCount();
                    }
                // The received count is read once and used twice. It is the text for nameText and,
                // plus one, the argument to getDownloadingText. For example, 4 received shows "4"
                // and asks for the text for 5; at Integer.MAX_VALUE the addition wraps to
                // Integer.MIN_VALUE.
                updateRegistration(3, viewModelReceivedCount);

                // read viewModel.getReceivedCount().get()
                viewModelReceivedCountGet = (viewModelReceivedCount != null) ? viewModelReceivedCount.get() : 0;
                // read viewModel.getReceivedCount().get() + 1
                viewModelReceivedCountGetPlus1 = (viewModelReceivedCountGet) + (1);
                // read String.valueOf(viewModel.getReceivedCount().get())
                viewModelReceivedCountValue = java.lang.String.valueOf(viewModelReceivedCountGet);
                // The text is built with the root view's Context; with no view model it stays
                // null.
                if (viewModel != null) {
                    // read viewModel.getDownloadingText(getRoot().getContext(), viewModel.getReceivedCount().get() + 1)
                    viewModelDownloadingText = viewModel.getDownloadingText(getRoot().getContext(), viewModelReceivedCountGetPlus1);
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getConnecting()
                        viewModelConnecting = viewModel.getConnecting();
                    }
                // Connecting reads as false when missing and sets the progressBar visibility.
                updateRegistration(4, viewModelConnecting);

                // read viewModel.getConnecting().get()
                viewModelConnectingGet = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((viewModelConnecting != null) ? viewModelConnecting.get() : false));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDataComplete()
                        viewModelDataComplete = viewModel.getDataComplete();
                    }
                // Data complete reads as false when missing and sets the statusText visibility.
                updateRegistration(5, viewModelDataComplete);

                // read viewModel.getDataComplete().get()
                viewModelDataCompleteGet = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((viewModelDataComplete != null) ? viewModelDataComplete.get() : false));
            }
        }
        // Each view is written under the same mask that computed its value, so only views tied to
        // a changed bit are touched.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.jalsanor.adapter.databinding.BindingAdapters.ViewAdapter.setVisibility(this.progressBar, viewModelConnectingGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.jalsanor.adapter.databinding.BindingAdapters.ViewAdapter.setVisibility(this.loadingBar, viewModelBusyGet);
            com.jalsanor.adapter.databinding.BindingAdapters.ViewAdapter.setVisibility(this.mboundView6, viewModelBusyGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            com.jalsanor.adapter.databinding.BindingAdapters.ViewAdapter.setVisibility(this.statusText, viewModelDataCompleteGet);
        }
        // mboundView6 gets its visibility under the busy bit and its text under the received-count
        // bit, so the two update independently.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDownloadingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelReceivedCountValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelExpectedCountValue);
        }
        // The toolbar's pending bindings run on every pass, including passes triggered only by its
        // own bit.
        executeBindingsOn(toolbarBinding);
    }
}
