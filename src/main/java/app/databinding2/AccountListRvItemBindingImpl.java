/*
 * Implements the row binding. It builds view references from the mapped bindings array, keeps a
 * dirty-flag mask guarded by synchronized(this), and in executeBindings reads the account's face
 * URL, account name and first and second names to set both texts and load the avatar. Setting the
 * account or invalidating sets flags and requests a rebind; executeBindings takes and clears the
 * mask under the lock and then works only from its local copy.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

/**
 * Binding for a row of the switch account list. Flag bit 0 (0x1) means the account changed and bit
 * 1 (0x2) means full invalidation; both drive the same single rebind path.
 */
public class AccountListRvItemBindingImpl extends AccountListRvItemBinding {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mark on the current account has no expression; the screen shows it by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkedIcon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountListRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root, 1 the avatar, 2 the account name, 3 the full name
        // and 4 the current-account mark, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Each index of bindings is cast to the view type stored in that slot.
     */
    private AccountListRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags used to find these views during mapping.
        this.accountName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the first dirty state, so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with bit 1 alone; executeBindings tests 0x3, so this rebinds
                // everything.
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
        // 38 is the id that setAccountInfo notifies; any other id returns false and leaves the
        // binding unchanged.
        if (38 == variableId) {
            setAccountInfo((com.jalsanor.db.entity.AccountInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountInfo(@Nullable com.jalsanor.db.entity.AccountInfo AccountInfo) {
        // The field is stored before the flag is set, so a rebind that sees the flag reads the new
        // account.
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * The binding tracks no observable fields, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means a change made during binding sets
            // new flags for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String accountInfoFaceUrl = null;
        com.jalsanor.db.entity.AccountInfo accountInfo = mAccountInfo;
        java.lang.String accountInfoAccountName = null;
        java.lang.String accountInfoFirstName = null;
        java.lang.String accountInfoSecondName = null;
        java.lang.String accountInfoFullName = null;

        // With a null account every string stays null, and getFullName is still called with two
        // nulls.
        if ((dirtyFlags & 0x3L) != 0) {



                if (accountInfo != null) {
                    // read accountInfo.face_url
                    accountInfoFaceUrl = accountInfo.getFace_url();
                    // read accountInfo.accountName
                    accountInfoAccountName = accountInfo.getAccountName();
                    // read accountInfo.first_name
                    accountInfoFirstName = accountInfo.getFirst_name();
                    // read accountInfo.second_name
                    accountInfoSecondName = accountInfo.getSecond_name();
                }
                // read NameUtils.getFullName(context, accountInfo.first_name, accountInfo.second_name)
                accountInfoFullName = com.jalsanor.utils.NameUtils.getFullName(getRoot().getContext(), accountInfoFirstName, accountInfoSecondName);
        }
        // Both texts and the avatar are set on either flag; the placeholder drawable and the true
        // flag go to the image adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, accountInfoAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, accountInfoFullName);
            com.jalsanor.adapter.databinding.adapters.ImageViewAdapter.loadCircleImageWithPlaceholder(this.avatar, accountInfoFaceUrl, getDrawableFromResource(this.avatar, R.drawable.ic_profile_placeholder), true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
