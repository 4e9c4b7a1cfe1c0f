/*
 * Fills five TextViews of a bill entry from a BillResult.BillBean. setBill stores the bean, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * snapshots and clears the flags. If either bit is set, it reads the bean, formats the money,
 * order-type and pay-type strings with prefix resources, and turns the creation time into a date
 * string. It then writes all five views. A null bean still goes through the formatting, using null
 * values and a timestamp of 0.
 */
package app.databinding2;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.bean.BillResult;

public class BillBinding2 extends BillBindingBase   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private long dirtyFlags = -1L;

    public BillBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root layout and slots 1 to 5 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private BillBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.moneyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payTypeText.setTag(null);
        this.orderTypeText.setTag(null);
        this.timeText.setTag(null);
        this.verdictText.setTag(null);
        setRootTag(root);
        // Bit 0x2 is set here, so the first pass writes every view even before any bean is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the same variable id that setBill reports through notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false.
        if (22 == variableId) {
            setBill((BillResult.BillBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBill(@Nullable BillResult.BillBean bill) {
        this.bill = bill;
        synchronized(this) {
            // Bit 0x1 marks that only the bill changed. It is ORed in, so a pending 0x2 survives.
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about variable 22 before the rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String verdict = null;
        String money = null;
        int created = 0;
        String orderType = null;
        String payType = null;
        BillResult.BillBean bill = this.bill;
        String moneyString = null;
        String orderTypeString = null;
        String payTypeString = null;
        CharSequence timeString = null;
        // The mask 0x3 covers both the bill bit and the full-refresh bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, which is non-zero, so the strings
        // are rebuilt.
        long dirtyFlagsForBill = dirtyFlags & 0x3L;
        if (dirtyFlagsForBill != 0) {
            // With a null bean the locals keep their defaults: the strings stay null and created
            // stays 0. The prefixes are therefore formatted with null arguments, and the time is
            // formatted from 0 ms.
            if (bill != null) {
                verdict = bill.getVerdict();
                money = bill.getMoney();
                created = bill.getCreated();
                // Order type and pay type need a Context, which is taken from the root view.
                orderType = bill.getOrderType(getRoot().getContext());
                payType = bill.getPayType(getRoot().getContext());
            }
            moneyString = moneyText.getResources().getString(R.string.me_bill_money_prefix, money);
            orderTypeString = orderTypeText.getResources().getString(R.string.me_bill_ordertype_prefix, orderType);
            payTypeString = payTypeText.getResources().getString(R.string.me_bill_paytype_prefix, payType);
            // created is in seconds, DateFormat expects milliseconds
            timeString = DateFormat.format(timeText.getResources().getString(R.string.me_bill_time_format), created * 1000L);
        }
        // Views are written only under the same mask. The verdict is set as read, without a prefix
        // resource.
        if (dirtyFlagsForBill != 0) {
            TextViewBindingAdapter.setText(this.moneyText, moneyString);
            TextViewBindingAdapter.setText(this.payTypeText, payTypeString);
            TextViewBindingAdapter.setText(this.orderTypeText, orderTypeString);
            TextViewBindingAdapter.setText(this.timeText, timeString);
            TextViewBindingAdapter.setText(this.verdictText, verdict);
        }
        // batch finished
    }
}
