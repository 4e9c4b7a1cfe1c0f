/*
 * Concrete binding for the activity_modify_payment_password layout that declares no variables and
 * observes only its included toolbar. It maps the layout's thirteen views into an array and hands
 * them to ModifyPaymentPasswordBinding's constructor. After that it only forwards execution,
 * pending checks, invalidation and the lifecycle owner to the toolbar binding. Text and click
 * handling are left to code that uses the typed fields.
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
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.widget.ProgressButton;

public class ResetPasswordBinding2 extends ModifyPaymentPasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // There is a single include: the toolbar layout sits inside view 1, the app bar, and takes
    // binding index 2 of the 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1
        , new String[]{"include_base_toolbar"}
        , new int[]{2}
        , new int[] {
            R.layout.include_base_toolbar});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids for views without binding tags, at indices 3 to 12. The constructor casts each index to
    // the matching field type.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tips, 3);
    sViewsWithIds.put(R.id.divider1, 4);
    sViewsWithIds.put(R.id.verify_code_et, 5);
    sViewsWithIds.put(R.id.verify_code, 6);
    sViewsWithIds.put(R.id.divider2, 7);
    sViewsWithIds.put(R.id.new_password_mark, 8);
    sViewsWithIds.put(R.id.divider3, 9);
    sViewsWithIds.put(R.id.new_password, 10);
    sViewsWithIds.put(R.id.divider4, 11);
    sViewsWithIds.put(R.id.commit, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * 0x1 marks a toolbar change and 0x2 a full invalidation. Neither bit selects any update here
   * beyond running the toolbar binding.
   */
  private long mDirtyFlags = -1L;

  public ResetPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private boolean onToolbarChanged(IncludeBaseToolbarBinding toolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared under the lock even though no branch reads them, so hasPendingBindings
    // reports false afterwards.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar update also counts as pending here.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The toolbar is invalidated along with this binding, so its views are bound again in the
      // next pass.
      mDirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  private ResetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 stands for the toolbar. By index, 12 is the submit button, 2 the
    // toolbar, 5 and 10 the code and password inputs, and 6 the code button.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[1]
        , (ProgressButton) bindings[12]
        , (View) bindings[4]
        , (View) bindings[7]
        , (View) bindings[9]
        , (View) bindings[11]
        , (IncludeBaseToolbarBinding) bindings[2]
        , (EditText) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (Button) bindings[6]
        , (EditText) bindings[5]
        );
    // Only the app bar and the root carry binding tags to clear; the other views were found by id.
    this.appBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
