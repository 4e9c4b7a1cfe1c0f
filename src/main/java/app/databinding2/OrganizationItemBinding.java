/*
 * Concrete binding for an organization list item: it locates six views, copies a
 * com.jalsanor.bean.Organization into four of them, and rebinds lazily through dirty flags.
 * setOrganization stores the object, sets flag 0x1 and requests a rebind; invalidateAll sets flag
 * 0x2. executeBindings takes and clears the flags under the lock, then reads the image URL, intro,
 * name and service summary. Either flag triggers the same full refresh, since each view update
 * checks the mask 0x3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.ImageViewAdapter;

public class OrganizationItemBinding extends ActivityOrganizationRvItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the arrow view is found by id, at index 5; indexes 0 to 4 come from the tags that
    // mapBindings reads and the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arrow, 5);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public OrganizationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 sizes the bindings array to hold indexes 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OrganizationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      );
    this.imageRight.setTag(null);
    this.textName.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textCode.setTag(null);
    this.textDesc.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, since 0x2 alone already forces every view to be
        // rewritten.
        mDirtyFlags = 0x2L;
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
        // 31 is the same id that setOrganization passes to notifyPropertyChanged; any other id
        // returns false and nothing is stored.
        if (31 == variableId) {
            setOrganization((com.jalsanor.bean.Organization) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setOrganization(@Nullable com.jalsanor.bean.Organization Organization) {
    this.mOrganization = Organization;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter called during binding re-marks the
      // flags for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalsanor.bean.Organization Organization = mOrganization;
    com.jalsanor.bean.Organization.ServicesBean recordOrganizationServices = null;
    java.lang.String recordOrganizationIntro = null;
    java.lang.String recordOrganizationFaceUrl = null;
    java.lang.String recordOrganizationName = null;
    java.lang.String recordOrganizationServicesBeanPriceOrCount = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null organization all four values stay null, so the texts are set from null and
        // the image loader receives a null URL plus the placeholder drawable.
        if (Organization != null) {
            recordOrganizationServices = Organization.getService();
            recordOrganizationIntro = Organization.getIntro();
            recordOrganizationFaceUrl = Organization.getFace_url();
            recordOrganizationName = Organization.getName();
        }

        if (recordOrganizationServices != null) {
            recordOrganizationServicesBeanPriceOrCount = recordOrganizationServices.getPriceOrCount(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageViewAdapter.loadImageWithDrawable(this.imageRight, recordOrganizationFaceUrl, getDrawableFromResource(imageRight, R.drawable.ic_organization_placeholder));
        // textName shows the intro and textCode shows the name, while textDesc gets the service's
        // price-or-count string built with the root view's context.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, recordOrganizationIntro);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, recordOrganizationName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDesc, recordOrganizationServicesBeanPriceOrCount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): organization
      flag 1 (0x2L): null
    flag mapping end*/
}
