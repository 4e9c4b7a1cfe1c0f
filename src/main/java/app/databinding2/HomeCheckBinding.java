/*
 * Binds the home check screen, whose only dynamic part is three click handlers. The constructor
 * maps twelve views, keeps the root and three tagged views, and creates one ClickListener per
 * action, each built with this callback and a source id. The single dirty bit makes
 * executeBindings attach those listeners on the pass after invalidation. onItemClicked switches on
 * the source id to start the account-switch, message or check-item manager screen.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.stx.xhb.androidx.XBanner;
import com.jalsanor.ui.home.check.manager.CheckItemManagerActivity;
import com.jalsanor.ui.login.account.SwitchAccountActivity;
import com.jalsanor.ui.message.MessageActivity;
import com.jalsanor.widget.BadgeTextView;

import app.databinding.listeners.ClickListener;

public class HomeCheckBinding extends FragmentCheckBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives fixed array slots 4 to 11 to views found by layout id, so that the constructor can
    // read them by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.badge, 6);
    sViewsWithIds.put(R.id.banner, 7);
    sViewsWithIds.put(R.id.more_layout, 8);
    sViewsWithIds.put(R.id.checkItemsMark, 9);
    sViewsWithIds.put(R.id.checkItems, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener messageClickListener;

  @Nullable
  private final android.view.View.OnClickListener checkItemsClickListener;

  @Nullable
  private final android.view.View.OnClickListener switchAccountClickListener;

  // bit 0x1 marks the click listeners as not yet bound
  private long dirtyFlags = -1L;

  public HomeCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 12 slots; the constructor reads indexes 0 to 3 directly and 4 to 11 through
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private HomeCheckBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BadgeTextView) bindings[6]
        , (XBanner) bindings[7]
        , (TextView) bindings[10]
        , (View) bindings[9]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[8]
        , (ImageButton) bindings[2]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[11]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitle.setTag(null);
    this.backButton.setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
    // These source ids must match the cases in onItemClicked: 1 switches account, 2 opens messages
    // and 3 opens the check item manager.
    this.messageClickListener = new ClickListener(this, 2);
    this.checkItemsClickListener = new ClickListener(this, 3);
    this.switchAccountClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only bit 0x1 exists, so setting it makes the next pass attach the listeners again.
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id and stores nothing, because no variable feeds these views.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // This runs only on the pass after invalidation; later passes find the bit clear and leave the
    // listeners as they are. The subtitle opens the check item manager, the back button opens
    // messages and the icon switches account.
    if ((dirtyFlags & 0x1L) != 0) {
      this.subtitle.setOnClickListener(checkItemsClickListener);
      this.backButton.setOnClickListener(messageClickListener);
      this.icon.setOnClickListener(switchAccountClickListener);
    }
  }

  @Override
  public final void onItemClicked(int sourceId, android.view.View view) {
    // An unknown source id matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        // Each case starts its screen with the context of the binding's root view.
        SwitchAccountActivity.start(getRoot().getContext());
        break;
      }
      case 2: {
        MessageActivity.start(getRoot().getContext());
        break;
      }
      case 3: {
        CheckItemManagerActivity.start(getRoot().getContext());
        break;
      }
    }
  }
}
