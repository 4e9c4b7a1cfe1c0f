/*
 * Binding for a web page screen: a coordinator layout with an app bar, a toolbar, a nested web
 * view and a progress bar, driven by a WebViewModel set under variable id 20. The view model
 * exposes an observable loading flag and an observable progress value. Each one is watched in its
 * own listener slot and sets its own dirty bit. executeBindings reads only what the dirty bits
 * call for, sets the bar's progress, and shows or hides the bar from the loading flag through a
 * visibility adapter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class ActivityWebBinding extends app.databinding2.WebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are located by view id. Slot 0 is the root and slot 1 the progress bar.
        sViewsWithIds.put(com.en.jalsanor.R.id.appBar, 2);
        sViewsWithIds.put(com.en.jalsanor.R.id.toolbar, 3);
        sViewsWithIds.put(com.en.jalsanor.R.id.webView, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityWebBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two listener slots: slot 0 watches the loading flag and
        // slot 1 the progress value.
        super(bindingComponent, root, 2
            , (com.jalsanor.ui.web.NestedWebViewAppBarLayout) bindings[2]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.jalsanor.ui.web.NestedWebView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 lies in both masks, 0xd and 0xe (0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8), so
                // a full invalidation rereads loading and progress.
                mDirtyFlags = 0x8L;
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
        // Only id 20 is accepted. Other ids return false, and a value that is not a WebViewModel
        // fails the cast.
        if (20 == variableId) {
            setViewModel((com.jalsanor.ui.web.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.web.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both masks, so a new view model refreshes both progress and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 triggers only the loading branch, since 0x1 & 0xe = 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 triggers only the progress branch, since 0x2 & 0xd = 0.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so listener callbacks during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        com.jalsanor.ui.web.WebViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt progress = null;
        // These defaults apply when the view model or its observables are null: progress 0 and not
        // loading.
        int viewModelProgressGet = 0;
        boolean viewModelLoadingGet = false;

        // Mask 0xf is the union of the two branch masks below.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points slot 0 at the current loading object, or drops the listener when
                    // there is none.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.getLoading().get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgress()
                        progress = viewModel.getProgress();
                    }
                    // Points slot 1 at the current progress object, or drops the listener when the
                    // view model or its progress is null.
                    updateRegistration(1, progress);


                    if (progress != null) {
                        // read viewModel.getProgress().get()
                        viewModelProgressGet = progress.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each branch writes only if its own mask matched, so a progress tick does not touch
            // visibility.
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The boolean passes through an app-level adapter, which maps it to a visibility.
            com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(this.progressBar, viewModelLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoading()
        flag 1 (0x2L): viewModel.getProgress()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
