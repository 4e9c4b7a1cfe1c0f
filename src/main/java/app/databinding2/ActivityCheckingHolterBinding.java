/*
 * Keeps the holter checking screen in step with a CheckingViewModel2. It reads the model's
 * progress, seconds, progress state, index, busy and ready values and writes them to the ECG
 * progress view, ECG view, progress bar, fab and two texts. Every listener and setter only ORs a
 * bit into dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. Observables are registered again
 * on each pass, so swapping the view model moves the listeners to the new model's values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;
import com.jalsanor.ui.check.ing.CheckingViewModel2;

/**
 * Pushes CheckingViewModel2 state into the holter screen. The dirty bits are 0x1 toolbar, 0x2
 * progress, 0x4 progress seconds, 0x8 progress state, 0x10 index, 0x20 progress-bar visibility,
 * 0x40 icon animation, 0x80 view model and 0x100 full refresh.
 */
public class ActivityCheckingHolterBinding extends CheckingHolterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven view slots in all; slot 1, the app bar, contains the include_base_toolbar layout,
    // whose binding goes into slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"include_base_toolbar"}, new int[] {8}, new int[] {R.layout.include_base_toolbar});
    // The content and divider views have ids but no expressions, so they are only captured into
    // slots 9 and 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 9);
    sViewsWithIds.put(R.id.divider, 10);
  }

  @NonNull
  private final LinearLayout container;

  /**
   * Starts as all ones, but the constructor's invalidateAll narrows it to 0x100, a bit that every
   * block in executeBindings also tests.
   */
  private long dirtyFlags = -1L;

  public ActivityCheckingHolterBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills an 11-entry array by slot index; the private
    // constructor then casts each entry into its typed field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityCheckingHolterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Seven local fields back the seven observed slots, ids 0 to 6, handled in onFieldChange.
    super(bindingComponent, root, 7
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.view.View) bindings[10]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (com.jalsanor.widget.ECGProgressView) bindings[3]
        , (com.torvovik.widget.ECGView) bindings[6]
        , (app.databinding2.IncludeBaseToolbarBinding) bindings[8]
        , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // mapBindings finds the bound views by their layout tags, so the tags are cleared once the
    // views are captured.
    this.appBar.setTag(null);
    this.fab.setTag(null);
    this.ecgProgress.setTag(null);
    this.ecgView.setTag(null);
    this.progressBar.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.valueText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // Queues a first full pass, so the first executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x100L;
    }
    // The toolbar keeps its own flags, so it has to be invalidated as well.
    baseToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, since executeBindings also runs it.
    if (baseToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 33 is the id this binding uses for its viewModel variable; for any other id nothing is
    // stored and false is returned.
    if (33 == variableId) {
      setViewModel((com.jalsanor.ui.check.ing.CheckingViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CheckingViewModel2 viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Each mask in executeBindings includes bit 0x80, so a new model refills every view.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    baseToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
    // executeBindings; returning true makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((app.databinding2.IncludeBaseToolbarBinding) object, fieldId);
      case 1 :
        return onProgressChanged((androidx.databinding.ObservableFloat) object, fieldId);
      case 2 :
        return onProgressSecondsChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onProgressStateChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onIndexLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onBusyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onReadyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarChanged(IncludeBaseToolbarBinding Toolbar, int fieldId) {
    // Only fieldId 0, which stands for a change of the whole object, marks a bit; changes to
    // single properties are ignored here and in the handlers below.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onProgressChanged(ObservableFloat progress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onProgressSecondsChanged(ObservableInt progressSeconds, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onProgressStateChanged(ObservableInt progressState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onIndexLiveDataChanged(MutableLiveData<Integer> indexLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onBusyChanged(MutableLiveData<Boolean> Busy, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onReadyChanged(MutableLiveData<Boolean> Ready, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and reset in one locked step, so a change that arrives during this pass
    // sets fresh bits and causes another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CheckingViewModel2 viewModel = this.viewModel;
    float viewModelProgressGetFloat = 0.0f;
    boolean viewModelProgressSecondsVisible = false;
    java.lang.String viewModelProgressSecondsText = null;
    TorvovikDevice viewModelDevice = null;
    CharSequence viewModelStatusText = null;
    int viewModelIndex = 0;
    boolean viewModelProgressVisible = false;
    boolean viewModelIconAnimShow = false;

    // 0x1fe covers every bit except the toolbar's; a toolbar-only change skips all model reads and
    // only runs the toolbar binding at the end.
    if ((dirtyFlags & 0x1feL) != 0) {
      // Each mask is the block's own bit plus 0x180, so setting a new view model or a full refresh
      // recomputes every value; for example 0x182 = 0x100 | 0x80 | 0x2.
      if ((dirtyFlags & 0x182L) != 0) {
        ObservableFloat viewModelProgress = null;
        if (viewModel != null) {
          viewModelProgress = viewModel.getProgressFraction();
        }
        // Registering again drops the listener on the previous observable when it differs and
        // listens to the current one; with null it only drops the old listener.
        updateRegistration(1, viewModelProgress);
        if (viewModelProgress != null) {
          viewModelProgressGetFloat = viewModelProgress.get();
        }
        viewModelProgressGetFloat = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetFloat);
      }
      if ((dirtyFlags & 0x184L) != 0) {
        ObservableInt viewModelProgressSeconds = null;
        if (viewModel != null) {
          viewModelProgressSeconds = viewModel.getProgressSeconds();
        }
        // Worked case: a change to the seconds sets 0x4, and 0x4 & 0x184 is nonzero, so only this
        // block runs and later only the fab and statusText are written.
        updateRegistration(2, viewModelProgressSeconds);
        int viewModelProgressSecondsGetInt = 0;
        if (viewModelProgressSeconds != null) {
          viewModelProgressSecondsGetInt = viewModelProgressSeconds.get();
        }
        viewModelProgressSecondsGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressSecondsGetInt);

        // The flag is true only from 30 seconds of progress on. With no model or no observable the
        // seconds are 0, so it is false.
        viewModelProgressSecondsVisible = viewModelProgressSecondsGetInt >= 30;
        if (viewModel != null) {
          viewModelProgressSecondsText = viewModel.formatSeconds(viewModelProgressSecondsGetInt);
        }
      }
      // The device is not observed, so it is read again only when a view model is set or on a full
      // refresh.
      if ((dirtyFlags & 0x180L) != 0) {
        if (viewModel != null) {
          viewModelDevice = viewModel.getDevice();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {
        ObservableInt viewModelProgressState = null;
        if (viewModel != null) {
          viewModelProgressState = viewModel.getProgressState();
        }
        updateRegistration(3, viewModelProgressState);
        int viewModelProgressStateGetInt = 0;
        if (viewModelProgressState != null) {
          viewModelProgressStateGetInt = viewModelProgressState.get();
        }
        viewModelProgressStateGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressStateGetInt);
        if (viewModel != null) {
          // The status text needs a Context, which is taken from the root view.
          viewModelStatusText = viewModel.getStatusText(getRoot().getContext(), viewModelProgressStateGetInt);
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {
        LiveData<Integer> viewModelIndexLiveData = null;
        if (viewModel != null) {
          viewModelIndexLiveData = viewModel.getIndexLiveData();
        }
        // LiveData slots deliver updates only once a lifecycle owner has been set on the binding.
        updateLiveDataRegistration(4, viewModelIndexLiveData);
        java.lang.Integer viewModelIndexLiveDataGetValue = null;
        if (viewModelIndexLiveData != null) {
          viewModelIndexLiveDataGetValue = viewModelIndexLiveData.getValue();
        }
        // safeUnbox turns a null value, such as a LiveData not yet given a value, into 0.
        viewModelIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndexLiveDataGetValue);
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        LiveData<Boolean> viewModelProgressVisibleLiveData = null;
        if (viewModel != null) {
          viewModelProgressVisibleLiveData = viewModel.getBusyLiveData();
        }
        updateLiveDataRegistration(5, viewModelProgressVisibleLiveData);
        java.lang.Boolean viewModelProgressVisibleGetValue = null;
        if (viewModelProgressVisibleLiveData != null) {
          viewModelProgressVisibleGetValue = viewModelProgressVisibleLiveData.getValue();
        }
        // A null busy value unboxes to false, so the progress bar is hidden.
        viewModelProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibleGetValue);
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        LiveData<Boolean> viewModelIconAnimShowLiveData = null;
        if (viewModel != null) {
          viewModelIconAnimShowLiveData = viewModel.getReadyLiveData();
        }
        updateLiveDataRegistration(6, viewModelIconAnimShowLiveData);
        java.lang.Boolean viewModelIconAnimShowGetValue = null;
        if (viewModelIconAnimShowLiveData != null) {
          viewModelIconAnimShowGetValue = viewModelIconAnimShowLiveData.getValue();
        }
        viewModelIconAnimShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconAnimShowGetValue);
      }
    }
    // statusText shows the formatted progress seconds and updates with them, not with the
    // progress state.
    if ((dirtyFlags & 0x184L) != 0) {
        com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(this.fab, viewModelProgressSecondsVisible);
        TextViewBindingAdapter.setText(this.statusText, viewModelProgressSecondsText);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        this.ecgProgress.setIconAnimShow(viewModelIconAnimShow);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        this.ecgProgress.setProgress(viewModelProgressGetFloat);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        this.ecgProgress.setValue(viewModelIndex);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        this.ecgView.setECGParams(viewModelDevice);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(this.progressBar, viewModelProgressVisible);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        TextViewBindingAdapter.setText(this.valueText, viewModelStatusText);
    }
        // Runs the included toolbar's binding after this binding's views are written; it does work
        // only if the toolbar has pending bindings.
        executeBindingsOn(baseToolbar);
  }
}
