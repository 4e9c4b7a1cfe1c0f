/*
 * Binding for a screen made of an AppBarLayout holding the included base toolbar layout, plus a
 * ViewPager found by id, with no variables of its own. The included toolbar binding is registered
 * as local field 0, so its changes arrive through onFieldChange and set flag 0x1. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it, and executeBindings only runs the
 * included binding's pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;

public class ViewPagerBinding extends ActivityDetailBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 4 matches the bindings array: root 0, app bar 1, the included toolbar binding 2
    // placed inside view 1, and the ViewPager 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"include_base_toolbar"},
        new int[] {2},
        new int[] {R.layout.include_base_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, reserving slot 0 for the included toolbar binding that
    // onFieldChange handles.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (app.databinding2.IncludeBaseToolbarBinding) bindings[2]
      , (androidx.viewpager.widget.ViewPager) bindings[3]
      );
    this.appBar.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included toolbar's pending work counts too, so this reports true while either binding
    // still needs a pass.
    if (includedBinding.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((app.databinding2.IncludeBaseToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(app.databinding2.IncludeBaseToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Only field id 0 from the toolbar marks this binding dirty and is reported as handled;
      // other ids return false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    // This layout binds no views of its own, so the cleared flags are not examined; only the
    // included toolbar is refreshed.
    executeBindingsOn(includedBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
