/*
 * Binds a trend screen layout to a HealthStatisticsViewModel, where the only bound value is a
 * loading flag that controls the progress bar's visibility. Setting the view model, or a change in
 * the loading LiveData, sets a dirty bit and schedules a rebind. executeBindings takes the bits,
 * re-reads the flag and applies it, then runs the included toolbar binding. That binding is also
 * invalidated, given the lifecycle owner and checked for pending work together with this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HealthTrendBinding extends TrendDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 the app bar holding the include, 2 the
        // progress bar, 3 the included toolbar, and 4 and 5 the id-only views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {3},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.trendView, 4);
        sViewsWithIds.put(com.en.jalsanor.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits are 0x1 toolbar, 0x2 loading LiveData, 0x4 view model and 0x8 full refresh; the
     * constructor's invalidateAll replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public HealthTrendBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HealthTrendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable indices: the toolbar at 0 and the loading LiveData at 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (IncludeBaseToolbarBinding) bindings[3]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jalsanor.widget.trend.TrendView) bindings[4]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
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
        // 33 is the viewModel variable id; a value of another type fails the cast, and any other
        // id returns false.
        if (33 == variableId) {
            setViewModel((com.jalsanor.ui.health.HealthStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.health.HealthStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading LiveData is observed through this owner, and the toolbar is given the same
        // owner.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 1 is the loading LiveData registered in executeBindings; returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only field id 0 sets the bit; other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change during the pass sets a new bit
        // for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsanor.ui.health.HealthStatisticsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingValue = null;

        // 0xe covers loading, view model and full refresh but not the toolbar's 0x1, so a
        // toolbar-only change leaves the progress bar untouched.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
            // With no view model, null is registered, dropping the earlier observer. A missing
            // LiveData or a null value unboxes to false, so the bar gets false, while a held true
            // gives true.
            updateLiveDataRegistration(1, viewModelLoading);

            // read viewModel.getLoading().getValue()
            viewModelLoadingValue = (viewModelLoading != null) ? viewModelLoading.getValue() : null;
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
        }
        // The same mask as above, so the visibility is written only when the flag was recomputed.
        if ((dirtyFlags & 0xeL) != 0) {
            com.jalsanor.adapter.databinding.BindingAdapters.ViewAdapter.setVisibility(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
        }
        // The toolbar's pending bindings run on every pass, including toolbar-only changes.
        executeBindingsOn(toolbarBinding);
    }
}
