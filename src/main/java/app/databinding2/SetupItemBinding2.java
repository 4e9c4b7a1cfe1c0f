/*
 * Shows a SetupEntity in a settings row with three text views: the detail goes into titleText, the
 * summary into valueText and the title into hintText. titleText and valueText get visibility true
 * only when their string is non-empty according to TextUtils.isEmpty. setSetupEntity sets bit 0x1
 * and invalidateAll sets bit 0x2, and either one makes executeBindings redo every view.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.me.setup.SetupEntity;

public class SetupItemBinding2 extends SetupItemBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is found by id, so mapBindings fills its 4 entries from tags only: the root at 0 and
    // the three texts at 1 to 3.
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout root;

  public SetupItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SetupItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts decide which tagged view becomes which SetupItemBinding field, so changing an
    // index here changes which text lands in which view.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.titleText.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.valueText.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone makes the next pass rewrite all texts and visibilities.
        mDirtyFlags = 2L;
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
    // 41 is the id setSetupEntity reports; other ids return false and leave the entity unchanged.
    if (41 == variableId) {
      setSetupEntity((SetupEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSetupEntity(@Nullable SetupEntity setupEntity) {
    this.setupEntity = setupEntity;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock makes sure a setSetupEntity during the pass leaves a bit
    // for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String setupEntityDetail = null;
    boolean hasDetail = false;
    SetupEntity setupEntity = this.setupEntity;
    boolean hasSummary = false;
    String setupEntityTitle = null;
    String setupEntitySummary = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity all three strings stay null. TextUtils.isEmpty treats null as
            // empty, so both flags end false and titleText and valueText get visibility false. The
            // flags first hold the isEmpty result and are then negated, so a summary of "On" makes
            // hasSummary true and "" makes it false.
            if (setupEntity != null) {
              // read setupEntity.getSummary()
              setupEntitySummary = setupEntity.getSummary();
              // read setupEntity.getTitle()
              setupEntityTitle = setupEntity.getTitle();
              // read setupEntity.getDetail()
              setupEntityDetail = setupEntity.getDetail();
            }

            // read TextUtils.isEmpty(setupEntity.getSummary())
            hasSummary = TextUtils.isEmpty(setupEntitySummary);
            // read TextUtils.isEmpty(setupEntity.getDetail())
            hasDetail = TextUtils.isEmpty(setupEntityDetail);

                // read !TextUtils.isEmpty(setupEntity.getSummary())
                hasSummary = !hasSummary;

                // read !TextUtils.isEmpty(setupEntity.getDetail())
                hasDetail = !hasDetail;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, setupEntityDetail);
        ViewAdapter.setVisibility(this.titleText, hasDetail);
        TextViewBindingAdapter.setText(this.valueText, setupEntitySummary);
        ViewAdapter.setVisibility(this.valueText, hasSummary);
        // hintText always gets the title, with no visibility check, so a null or empty title just
        // leaves it blank.
        TextViewBindingAdapter.setText(this.hintText, setupEntityTitle);
    }
  }
}
