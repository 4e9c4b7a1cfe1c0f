/*
 * Fills a CardView row from a ServiceListResult.ServiceBean: the used and total count, a type name
 * looked up through RecordUtils, the organization name and a formatted expiry time go into four
 * text views. The expiry value is multiplied by 1000 before formatting, so 90 becomes 90000.
 * setServiceBean sets bit 0x1 and invalidateAll sets bit 0x2, and either one makes executeBindings
 * recompute and rewrite all four texts. The view fields belong to MyPackageItemBinding and are
 * received from the mapped bindings array.
 */
package app.databinding2;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.bean.ServiceListResult;
import com.jalsanor.utils.RecordUtils;

public class ServiceItemBinding extends MyPackageItemBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Divider, description and time prefix are found by id at indexes 5 to 7 and are never given a
    // bound value.
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.time_prefix, 7);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final CardView card;

  public ServiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 8 entries: the card at 0, the four tagged texts at 1 to 4 and the three
    // id-only views after them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (View) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    this.nameText.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.priceText.setTag(null);
    this.validityText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning the full-refresh bit drops any pending 0x1, but a full refresh covers that
        // change anyway.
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
    // 29 is the id setServiceBean reports; any other id returns false and leaves the bean
    // unchanged.
    if (29 == variableId) {
      setServiceBean((ServiceListResult.ServiceBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setServiceBean(@Nullable ServiceListResult.ServiceBean serviceBean) {
    this.serviceBean = serviceBean;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a bean set during the pass schedules
    // another pass instead of being missed.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CharSequence expiredTimeText = null;
    String countText = null;
    ServiceListResult.ServiceBean serviceBean = this.serviceBean;
    String typeName = null;
    int serviceBeanType = 0;
    String organizationName = null;
    long serviceBeanExpiredTime = 0;
    int serviceBeanCount = 0;
    int serviceBeanTotalCount = 0;
    ServiceListResult.ServiceBean.OrganizationBean organization = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every number stays 0 and the organization stays null, but the texts
            // are still set: RecordUtils gets type 0, the count format gets 0 and 0, and the
            // expiry formats time 0.
            if (serviceBean != null) {
              // read serviceBean.getOrganization()
              organization = serviceBean.getOrganization();
              // read serviceBean.getExpired_time()
              serviceBeanExpiredTime = serviceBean.getExpired_time();
              // read serviceBean.getType()
              serviceBeanType = serviceBean.getType();
              // read serviceBean.getTotal_count()
              serviceBeanTotalCount = serviceBean.getTotal_count();
              // read serviceBean.getCount()
              serviceBeanCount = serviceBean.getCount();
            }

            if (organization != null) {
              // read serviceBean.getOrganization().getName()
              organizationName = organization.getName();
            }
            // RecordUtils needs a Context, which is taken from the root view.
            typeName = RecordUtils.getRecordTypeName(getRoot().getContext(), serviceBeanType);
            // The format gets count first, then total count; for a count of 3 and a total of 10 it
            // receives 3 and 10 in that order.
            countText = nameText.getResources().getString(R.string.me_my_package_count_format, serviceBeanCount, serviceBeanTotalCount);
            // expired time is given in seconds
            expiredTimeText = DateFormat.format(statusText.getResources().getString(R.string.me_my_package_expired_time_format), serviceBeanExpiredTime * 1000L);
    }
    // The same mask covers all four texts, so the count text goes to nameText, the type name to
    // priceText, the organization to validityText and the expiry to statusText in every pass.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, countText);
        TextViewBindingAdapter.setText(this.priceText, typeName);
        TextViewBindingAdapter.setText(this.validityText, organizationName);
        TextViewBindingAdapter.setText(this.statusText, expiredTimeText);
    }
  }
}
