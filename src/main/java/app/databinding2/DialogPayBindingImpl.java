/*
 * Finds the views of the pay dialog layout once, then keeps the amount text and the icon in step
 * with the Order variable. setOrder and invalidateAll record what changed as bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the object lock
 * and writes only the views whose inputs are marked. The order's fee feeds the amount text, while
 * the round outline on the icon is applied only on a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.widget.MyKeyboardView;
import com.jalsanor.widget.ProgressButton;

public class DialogPayBindingImpl extends DialogPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id, and each value is that view's slot in
        // the array mapBindings fills. Slots 0 to 2 are the root, icon and amount views, which are
        // found by their tags instead.
        sViewsWithIds.put(R.id.amount_prefix, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.passwordEdit, 5);
        sViewsWithIds.put(R.id.keyboard, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the Order is read directly and never observed for changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ProgressButton) bindings[8]
            , (View) bindings[4]
            , (MyKeyboardView) bindings[6]
            , (EditText) bindings[5]
            , (RecyclerView) bindings[7]
            );
        // Clears the marker tags by which mapBindings found these views, leaving their tag slots
        // free.
        this.amountText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first pass. Bit 0x2 makes that pass set the amount and also apply the icon
        // outline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them: every check in executeBindings that
                // the order bit enables also tests 0x2, so this bit alone covers everything.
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
        // Only the order variable's id is accepted. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (17 == variableId) {
            setOrder((com.jalsanor.widget.pay.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOrder(@Nullable com.jalsanor.widget.pay.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Marks only the order bit, so the next pass redoes the amount text but does not
            // reapply the outline.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and reset in one locked step. A setter that runs during the pass
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        double orderFee = 0;
        java.lang.String stringValueOf = null;
        com.jalsanor.widget.pay.Order order = mOrder;

        // Worked case: an order with fee 12.5 sets bit 0x1, 0x1 & 0x3 is nonzero, and the
        // currency_symbol_format_indouble string is filled with 12.5. With a null order the fee
        // stays 0 and is formatted the same way.
        if ((dirtyFlags & 0x3L) != 0) {
                if (order != null) {
                    // read order.getFee()
                    orderFee = order.getFee();
                }


            // read @string/currency_symbol_format_indouble with order.getFee()
            stringValueOf = amountText.getResources().getString(R.string.currency_symbol_format_indouble, Double.valueOf(orderFee));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, stringValueOf);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, that is, on construction or an explicit
            // invalidateAll; setOrder alone never reaches it.
            com.jalsanor.adapter.databinding.adapters.ViewAdapter.setRoundOutline(this.iconImage, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
