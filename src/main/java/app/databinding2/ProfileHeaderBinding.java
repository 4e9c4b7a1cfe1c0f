/*
 * Binds the profile header, showing the account's name, level text and avatar, and turns three
 * views into shortcuts to other screens. setAccount registers the MediatorLiveData so that value
 * changes reach onFieldChange, which, like setAccount, sets bit 0 of mDirtyFlags and schedules a
 * rebind. executeBindings reads the current Account, fills the texts and avatar, and on a full
 * refresh also attaches the click listeners. Each listener calls back into onItemClicked with its
 * own source id, which picks the activity to start.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import com.en.jalsanor.R;

import com.jalsanor.adapter.databinding.BindingAdapters;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.ui.me.ModifyAccountInfoActivity;
import com.jalsanor.ui.me.reservation.ReservationActivity;
import com.jalsanor.ui.me.servicepackage.ServicePackageActivity;
import com.jalsanor.utils.NameUtils;
import app.databinding.listeners.ClickListener;

public class ProfileHeaderBinding extends FragmentMeHeadBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two id-only views get fixed slots, title at 7 and mall at 8; slots 1 to 6 take data or
        // clicks, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(com.en.jalsanor.R.id.mall, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the account LiveData, registered as field 0 in setAccount.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelText.setTag(null);
        this.avatar.setTag(null);
        this.headLayout.setTag(null);
        this.addressText.setTag(null);
        this.hospitalText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Runs after the listeners are created, so the first full-refresh pass attaches real
        // listeners rather than null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than the account variable returns false and leaves the binding unchanged.
        if (38 == variableId) {
            setAccount((MediatorLiveData<Account>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable MediatorLiveData<Account> Account) {
        // Registering first makes the binding stop observing the previous LiveData and observe the
        // new one; passing null only drops the old observer.
        updateLiveDataRegistration(0, Account);
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountLiveData((MediatorLiveData<Account>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountLiveData(MediatorLiveData<Account> AccountLiveData, int fieldId) {
        // Field id 0 is the value-change notice from the LiveData; any other id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String accountUserAccountName = null;
        Account account = null;
        String accountUserFace_url = null;
        AccountInfo accountUser = null;
        MediatorLiveData<Account> accountLiveData = this.account;
        String accountLevel = null;

        // Both the account bit and the full-refresh bit lead here; a null LiveData, value or user
        // leaves name and avatar URL null.
        if ((dirtyFlags & 0x3L) != 0) {

            // read Account
            account = (accountLiveData != null) ? accountLiveData.getValue() : null;

            // read account.user
            accountUser = (account != null) ? account.getUser() : null;

            // Computed even when account is null, in which case NameUtils receives null.
            accountLevel = NameUtils.getLevelText(getRoot().getContext(), account);

                if (accountUser != null) {
                    // read Account.user.accountName
                    accountUserAccountName = accountUser.getAccountName();
                    // read Account.user.face_url
                    accountUserFace_url = accountUser.getFace_url();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, accountUserAccountName);
            TextViewBindingAdapter.setText(this.levelText, accountLevel);
            // Passes the avatar URL together with the ic_profile_placeholder drawable, resolved
            // from resources on each pass.
            BindingAdapters.ImageViewAdapter.loadCircleImageWithDrawable(this.avatar, accountUserFace_url, getDrawableFromResource(this.avatar, com.en.jalsanor.R.drawable.ic_profile_placeholder), true);
        }
        // Only a full refresh (bit 0x2) sets the listeners, because they never change after
        // construction; an account change alone skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headLayout.setOnClickListener(mCallback1);
            this.addressText.setOnClickListener(mCallback2);
            this.hospitalText.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // Each case starts its screen from the root view's context; an unknown source id does
        // nothing.
        switch(sourceId) {
            case 2: {
                ReservationActivity.start(getRoot().getContext());
                break;
            }
            case 3: {
                ServicePackageActivity.start(getRoot().getContext());
                break;
            }
            case 1: {
                ModifyAccountInfoActivity.start(getRoot().getContext());
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
