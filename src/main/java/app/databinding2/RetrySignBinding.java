/*
 * Binds a RetrySignViewModel to a layout with a banner, two included mark layouts, a progress bar
 * and a retry button. The view model's loading-state LiveData is observed, so each change switches
 * which of the progress bar and the retry button is visible. A full refresh also sets fixed
 * strings on both included bindings and connects the retry click to startScan. Dirty bits are 0x1
 * and 0x4 for the included bindings, 0x2 for the LiveData, 0x8 for the view model and 0x10 for a
 * full refresh. The lifecycle owner, invalidation, pending checks and the binding pass are all
 * passed on to both includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.en.jalsanor.R;
import com.stx.xhb.androidx.XBanner;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.check.prepare.RetrySignViewModel;

import app.databinding.listeners.ClickListener;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RetrySignBinding extends RetrySignItemBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, contains two includes of R.layout.mark that land at indexes 3 and 4 of the
    // bindings array. The banner and divider are found by id at 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"mark", "mark"},
        new int[] {3, 4},
        new int[] {R.layout.mark, R.layout.mark});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout root;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;

  public RetrySignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RetrySignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are three local fields: 0 and 2 are the included bindings and 1 is the loading
    // LiveData, as onFieldChange dispatches them.
    super(bindingComponent, root, 3
        , (XBanner) bindings[5]
        , (MarkBinding) bindings[4]
        , (View) bindings[6]
        , (MarkBinding) bindings[3]
        , (MaterialProgressBar) bindings[1]
        , (ImageButton) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.progressBar.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is bit 0x10. It alone triggers the string and listener setup, and the loading block
        // also runs because its mask 0x1a contains it.
        mDirtyFlags = 16L;
    }
    // Each included binding keeps its own dirty state, so a full refresh has to reach it directly.
    includedPart.invalidateAll();
    footerPart.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts, even when this binding's own flags are clear.
    if (includedPart.hasPendingBindings()) {
        return true;
    }
    if (footerPart.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 33 is the id setViewModel reports through notifyPropertyChanged; any other id returns false.
    if (33 == variableId) {
      setViewModel((RetrySignViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RetrySignViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData observation needs a lifecycle owner, and passing it on keeps both included bindings
    // on the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    includedPart.setLifecycleOwner(lifecycleOwner);
    footerPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true tells the base class to schedule a rebind; an unknown slot returns false and
    // changes nothing.
    switch (localFieldId) {
      case 0 :
        return onMarkOneChanged((MarkBinding) object, fieldId);
      case 1 :
        return onLiveDataChanged((MutableLiveData) object, fieldId);
      case 2 :
        return onMarkTwoChanged((MarkBinding) object, fieldId);
    }
    return false;
  }
  private boolean onMarkOneChanged(MarkBinding object, int fieldId) {
    // Only fieldId 0, a change to the whole object, sets the bit. A single-property change
    // reported by the include returns false here.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLiveDataChanged(MutableLiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onMarkTwoChanged(MarkBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean loadingState = null;
    RetrySignViewModel viewModel = this.viewModel;
    LiveData viewModelGetLoadingState = null;
    boolean loading = false;
    boolean notLoading = false;

    // The 0x1a mask covers the view model (0x8), the LiveData (0x2) and a full refresh (0x10). A
    // change that comes only from an include skips this block.
    if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
              // read viewModel.getLoadingState()
              viewModelGetLoadingState = viewModel.getLoadingState();
            }
            // Registers the current LiveData in slot 1 and replaces any earlier one. With a null
            // view model it passes null, which drops the observer.
            updateLiveDataRegistration(1, viewModelGetLoadingState);

            if (viewModelGetLoadingState != null) {
              // read viewModel.getLoadingState().getValue()
              loadingState = (Boolean) viewModelGetLoadingState.getValue();
            }

            // safeUnbox turns a null Boolean into false, so until the LiveData holds a value,
            // loading is false and notLoading is true.
            loading = ViewDataBinding.safeUnbox(loadingState);
            notLoading = !loading;
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The strings come from resources and are set only on a full refresh; nothing else in this
        // binding changes them.
        this.footerPart.setText(getRoot().getResources().getString(R.string.device_nearby));
        this.includedPart.setText(getRoot().getResources().getString(R.string.check_retry_sign_method));
        this.retryButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // progress bar shows while loading, the retry button otherwise
        ViewAdapter.setVisibility(progressBar, loading);
        ViewAdapter.setVisibility(retryButton, notLoading);
    }
    // The included bindings run their pending work in this same pass, so their texts update
    // together with this layout's views.
    executeBindingsOn(includedPart);
    executeBindingsOn(footerPart);
  }

  /**
   * mCallback2 calls this with id 1 and the id is not checked. With a null view model the click
   * does nothing.
   */
  public final void onItemClicked(int item, View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    RetrySignViewModel viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.startScan();
    }
  }
}
