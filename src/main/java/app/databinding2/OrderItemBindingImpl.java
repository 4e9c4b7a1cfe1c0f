/*
 * Binds one order record to a row: nameText shows the title, countText the price formatted through
 * a currency string resource, and priceText the organization name. The root is enabled only when
 * the order's invalid value is 0, and the opposite flag goes to a visibility adapter for an image.
 * setOrder sets a dirty bit and requests a rebind; executeBindings later takes and clears the bits
 * under the lock and, if either bit is set, reads the order and writes every view. Nothing is
 * observed, so only these calls trigger rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.MyPackagesResult;

public class OrderItemBindingImpl extends ActivityBoughtServicePackageRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public OrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root ConstraintLayout, 1 to 3 are the texts
        // passed to the superclass, and 4 is the image; both lookup tables are null because none
        // of these views is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared after lookup so the binding tags do not remain on the views.
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Schedules the first binding; this replaces the all-ones initial value of mDirtyFlags
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, so a pending 0x1 is dropped; that loses nothing, since
                // executeBindings tests both bits together with the 0x3 mask.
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
        // Only variable id 17 is accepted, the same id notified in setOrder; any other id leaves
        // the binding unchanged and returns false.
        if (17 == variableId) {
            setOrder((MyPackagesResult.OrdersBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable MyPackagesResult.OrdersBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Example: flags 0 become 0x1, so the next executeBindings sees 0x1 & 0x3 = 1 and
            // rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPackagesResult.OrdersBean order = this.mOrder;
        java.lang.String orderPrice = null;
        boolean orderInvalidNotInt0 = false;
        java.lang.String orderOrganizationName = null;
        int orderInvalid = 0;
        java.lang.String orderTitle = null;
        boolean orderInvalidInt0 = false;
        com.jalsanor.bean.MyPackagesResult.OrdersBean.OrganizationBean orderOrganization = null;
        java.lang.String orderPriceCountTextResourcesCurrencyOrderPrice = null;

        // With a null order every value keeps its default: invalid stays 0, so the root is
        // enabled, the adapter gets false, and title and organization name stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.price
                    orderPrice = order.getPrice();
                    // read order.organization
                    orderOrganization = order.getOrganization();
                    // read order.title
                    orderTitle = order.getTitle();
                    // read order.invalid
                    orderInvalid = order.getInvalid();
                }

                // read @string/currency_symbol_format
                orderPriceCountTextResourcesCurrencyOrderPrice = countText.getResources().getString(R.string.currency_symbol_format, orderPrice);

            // read order.invalid == 0
            orderInvalidInt0 = (orderInvalid) == (0);
            // read !(order.invalid == 0)
            orderInvalidNotInt0 = !orderInvalidInt0;
            // A null organization leaves the name null instead of throwing.
            if (orderOrganization != null) {
                // read order.organization.name
                orderOrganizationName = orderOrganization.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setEnabled(orderInvalidInt0);
            com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(this.mboundView4, orderInvalidNotInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, orderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, orderPriceCountTextResourcesCurrencyOrderPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderOrganizationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
