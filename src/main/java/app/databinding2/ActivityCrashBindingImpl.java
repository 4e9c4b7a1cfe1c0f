/*
 * Concrete crash screen binding that puts the layout's views into the parent's typed fields and
 * has no variables or observable fields to update. Construction scans the root once through
 * mapBindings into a five-slot array and hands slots 1 to 4 to the parent. It then marks the
 * binding dirty. executeBindings only takes and clears the dirty flags, because nothing in this
 * layout is bound to data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public class ActivityCrashBindingImpl extends ActivityCrashBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root and has no entry
    // here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.explanation, 1);
    sViewsWithIds.put(R.id.editText, 2);
    sViewsWithIds.put(R.id.restart, 3);
    sViewsWithIds.put(R.id.close, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityCrashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityCrashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's argument order differs from the slot order: close is slot 4, editText slot 2,
    // explanation slot 1 and restart slot 3. Changing the id map above means changing these
    // indices too.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (EditText) bindings[2]
        , (TextView) bindings[1]
        , (Button) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout tag that the mapper used on the root. setRootTag then stores this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset together under the lock, so any invalidation made during this
    // pass sets fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): invalidateAll
  flag mapping end*/
}
