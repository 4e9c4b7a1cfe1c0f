/*
 * Concrete binding for the header of the check preparation screen, driven by a
 * CheckPrepareViewModel, the AppSettings singleton and three included mark bindings. setViewModel,
 * changes to observed LiveData or ObservableBoolean, and changes in the children each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then reads the connected LiveData and the
 * show-switch flag and toggles the scan progress, the scan button and the waveform group; on a
 * full invalidation it also sets the label texts, the ECG filter switch and the listeners. Input
 * flows back through onItemChecked, which writes to AppSettings, and onItemClicked, which starts a
 * scan on the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.en.jalsanor.R;
import com.stx.xhb.androidx.XBanner;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.check.prepare.CheckPrepareViewModel;
import com.jalsanor.utils.AppSettings;

import app.databinding.listeners.CheckedChangeListener;
import app.databinding.listeners.ClickListener;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CheckPrepareBinding extends CheckPrepareRvItemHeadBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // There are thirteen bound views in total; the three mark layouts are included under view 0 at
    // binding indices 5, 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0
        , new String[]{"mark", "mark", "mark"}
        , new int[]{5, 6, 7}
        , new int[] {
            R.layout.mark,
            R.layout.mark,
            R.layout.mark});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have ids but no binding tags get indices 8 to 12, so mapBindings can still place
    // them in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.filterwave_icon, 10);
    sViewsWithIds.put(R.id.filterwave_text, 11);
    sViewsWithIds.put(R.id.filter_wave_divider, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final CompoundButton.OnCheckedChangeListener checkedListener;
  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * Bits 0x1, 0x2 and 0x8 stand for the three marks, 0x4 for the connected LiveData, 0x10 for the
   * show-switch flag, 0x20 for the view model and 0x40 for a full invalidation. The value is -1
   * until the constructor's invalidateAll sets it to 0x40.
   */
  private long mDirtyFlags = -1L;

  public CheckPrepareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * Like the other field handlers below, this reacts only to fieldId 0, the id used when the whole
   * observable changes. Returning true tells the library that a rebind is needed.
   */
  private boolean onMarkOneChanged(MarkBinding mark, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onMarkThreeChanged(MarkBinding mark, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onConnectedChanged(MutableLiveData<Boolean> viewModelConnected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onMarkFourChanged(MarkBinding mark, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onWaveformEnabledChanged(ObservableBoolean waveformEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CheckPrepareViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // 33 is the variable id for the view model, and setVariable matches on it.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    CheckPrepareViewModel viewModel = mViewModel;
    LiveData<Boolean> viewModelConnected = null;
    boolean connected = false;
    boolean notConnected = false;

    // 0x64 is 0x40 | 0x20 | 0x4: a full invalidation, a new view model or a new connected value.
    // For example, when the LiveData takes the value true, onConnectedChanged sets 0x4, and this
    // branch shows the progress bar and hides the scan button.
    if ((dirtyFlags & 0x64L) != 0) {
      if (viewModel != null) {
        viewModelConnected = viewModel.getConnected();
      }
      // Registers the LiveData under local field 2 in place of any earlier one, so its later
      // changes come back through onFieldChange case 2. With a null view model, null is
      // registered.
      updateLiveDataRegistration(2, viewModelConnected);

      // safeUnbox turns a missing value into false, so until the LiveData holds a value the scan
      // button shows and the progress bar stays hidden.
      connected = ViewDataBinding.safeUnbox(
          viewModelConnected != null ? viewModelConnected.getValue() : null);
      notConnected = !connected;
    }
    ObservableBoolean viewModelShowSwitch = null;
    boolean waveformEnabled = false;

    // 0x70 is 0x40 | 0x20 | 0x10: a full invalidation, a new view model or a change of the
    // show-switch flag, which is registered under local field 4.
    if ((dirtyFlags & 0x70L) != 0) {
      if (viewModel != null) {
        viewModelShowSwitch = viewModel.getShowSwitch();
      }
      updateRegistration(4, viewModelShowSwitch);

      if (viewModelShowSwitch != null) {
        waveformEnabled = viewModelShowSwitch.get();
      }
    }
    AppSettings appSettings = null;
    boolean ecgFilterEnabled = false;

    // AppSettings is read only when 0x40 is set, so the switch reflects the stored ECG filter
    // value as of the last invalidateAll.
    if ((dirtyFlags & 0x40L) != 0) {
        appSettings = AppSettings.getInstance();

        if (appSettings != null) {
            ecgFilterEnabled = appSettings.isEcgFilter();
        }
    }
    // The static texts, the switch state and both listeners are applied once per full
    // invalidation. On the first bind, checkedListener is not yet attached when setChecked runs.
    if ((dirtyFlags & 0x40L) != 0) {
          this.nearbyDeviceMark.setText(getRoot().getResources().getString(R.string.device_nearby));
          this.waveformSettingMark.setText(getRoot().getResources().getString(R.string.check_prepare_waveform_setting));
          CompoundButtonBindingAdapter.setChecked(this.ecgFilterSwitch, ecgFilterEnabled);
          CompoundButtonBindingAdapter.setListeners(this.ecgFilterSwitch, checkedListener, null);
          this.checkMethodMark.setText(getRoot().getResources().getString(R.string.check_prepare_method));
          this.scanButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        ViewAdapter.setVisible(this.waveformGroup, waveformEnabled);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        ViewAdapter.setVisible(this.scanProgress, connected);
        ViewAdapter.setVisible(this.scanButton, notConnected);
    }
    // The child bindings run after the parent's own updates, so their changes land in the same
    // pass.
    executeBindingsOn(checkMethodMark);
    executeBindingsOn(waveformSettingMark);
    executeBindingsOn(nearbyDeviceMark);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included mark also counts as pending here.
    if (checkMethodMark.hasPendingBindings()) {
        return true;
    }
    if (waveformSettingMark.hasPendingBindings()) {
        return true;
    }
    if (nearbyDeviceMark.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 alone selects every branch in executeBindings, because each mask contains it.
      mDirtyFlags = 64L;
    }
    checkMethodMark.invalidateAll();
    waveformSettingMark.invalidateAll();
    nearbyDeviceMark.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (33 == variableId) {
      setViewModel((CheckPrepareViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Local field ids 0 to 4 are the five observables counted in the superclass constructor call,
   * and each case casts to the type kept under that id.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMarkOneChanged((MarkBinding) object, fieldId);
      case 1 :
        return onMarkThreeChanged((MarkBinding) object, fieldId);
      case 2 :
        return onConnectedChanged((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onMarkFourChanged((MarkBinding) object, fieldId);
      case 4 :
        return onWaveformEnabledChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    checkMethodMark.setLifecycleOwner(lifecycleOwner);
    waveformSettingMark.setLifecycleOwner(lifecycleOwner);
    nearbyDeviceMark.setLifecycleOwner(lifecycleOwner);
  }

  private CheckPrepareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices 1 to 4 are the tagged views bound here, 5 to 7 the included marks and 8 to 12 the
    // id-only views. Index 0 is the root layout, which is kept in this class.
    super(bindingComponent, root, 5
        , (XBanner) bindings[8]
        , (MarkBinding) bindings[7]
        , (View) bindings[9]
        , (Group) bindings[1]
        , (MarkBinding) bindings[6]
        , (View) bindings[12]
        , (SwitchCompat) bindings[2]
        , (ImageView) bindings[10]
        , (TextView) bindings[11]
        , (MarkBinding) bindings[5]
        , (MaterialProgressBar) bindings[3]
        , (ImageButton) bindings[4]
        );
    this.waveformGroup.setTag(null);
    this.ecgFilterSwitch.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scanProgress.setTag(null);
    this.scanButton.setTag(null);
    setRootTag(root);
    // These forward to onItemChecked and onItemClicked with source ids 1 and 2. They are built
    // before invalidateAll so that the first executeBindings can attach them.
    this.checkedListener = new CheckedChangeListener(this, 1);
    this.clickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void onItemChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    // The new checked state goes directly to the AppSettings singleton; the view model is not
    // involved.
    AppSettings viewModelGet = AppSettings.getInstance();

    if (viewModelGet != null) {
        viewModelGet.setEcgFilter(callbackArg_1);
    }
  }

  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // The view model is read at click time, so a click while none is set does nothing.
    CheckPrepareViewModel viewModel = mViewModel;

    if (viewModel != null) {
        viewModel.startScan();
    }
  }
}
