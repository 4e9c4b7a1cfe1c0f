/*
 * Declares the views and the account variable of the switch-account row for data binding, and
 * leaves setAccountInfo to the subclass, which tracks dirty state and rebinds. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with the
 * account_list_rv_item layout, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.AccountInfo;

/**
 * Base binding for a row of the switch account list: the account's avatar, account name and full name,
 * and the mark the screen shows on the current account.
 */
public abstract class AccountListRvItemBinding extends ViewDataBinding {
    /**
     * View references fixed by the constructor from the mapped row.
     */
    @NonNull
    public final TextView accountName;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView checkedIcon;

    /**
     * The last account set, read by getAccountInfo and by the subclass when it binds.
     */
    @Bindable
    protected AccountInfo mAccountInfo;

    /**
     * _localFieldCount is the number of observable fields this binding tracks; the subclass passes
     * zero.
     */
    protected AccountListRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountName,
            ImageView avatar,
            TextView nameText,
            ImageView checkedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountName = accountName;
        this.avatar = avatar;
        this.nameText = nameText;
        this.checkedIcon = checkedIcon;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setAccountInfo(@Nullable AccountInfo accountInfo);

    @Nullable
    public AccountInfo getAccountInfo() {
        return mAccountInfo;
    }

    /**
     * When attachToRoot is true the inflated row is added to root, as with LayoutInflater.
     */
    @NonNull
    public static AccountListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountListRvItemBinding>inflateInternal(inflater, R.layout.account_list_rv_item, root, attachToRoot, component);
    }

    @NonNull
    public static AccountListRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountListRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<AccountListRvItemBinding>inflateInternal(inflater, R.layout.account_list_rv_item, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static AccountListRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountListRvItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from account_list_rv_item.
        return (AccountListRvItemBinding) bind(component, view, R.layout.account_list_rv_item);
    }
}
