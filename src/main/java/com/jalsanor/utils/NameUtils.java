package com.jalsanor.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;

/**
 * Builds display names and formatted titles from names and string resources.
 */
public class NameUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        // Unlike EmailUtil.isEmpty, blank text such as " " is not empty here.
        return text == null || text.length() == 0;
    }

    /**
     * Joins first and second name with the localized separator (account_name_split). A null or
     * empty part is left out together with the separator, so two null names give "".
     */
    public static String getFullName(Context context, String firstName, String secondName) {
        // For example, (null, "Li") gives "Li" and ("Wei", "") gives "Wei".
        if (isEmpty(firstName)) {
            return isEmpty(secondName) ? "" : secondName;
        }
        if (isEmpty(secondName)) {
            return firstName;
        }
        return firstName + context.getString(R.string.account_name_split) + secondName;
    }

    public static String formatName(Context context, String firstName, String secondName) {
        return getFullName(context, firstName, secondName);
    }

    /**
     * The account's full name, or its account name when the user has no name set; "" when there
     * is no account.
     */
    public static String formatName(Context context, Account account) {
        if (account == null || account.getUser() == null) {
            return "";
        }
        AccountInfo user = account.getUser();
        String name = getFullName(context, user.getFirst_name(), user.getSecond_name());
        // Empty only when both name parts are empty.
        if (isEmpty(name)) {
            return user.getAccountName() == null ? "" : user.getAccountName();
        }
        return name;
    }

    /**
     * The membership shown under the account name: trial, VIP (bound to a doctor or an
     * organization) or normal. A null account gives "".
     */
    public static String getLevelText(Context context, Account account) {
        if (account == null || account.getUser() == null) {
            return "";
        }
        AccountInfo user = account.getUser();
        // Trial is checked first, so a trial account that is also VIP shows as trial.
        if (user.isTrial()) {
            return context.getString(R.string.account_level_trial);
        }
        if (user.isVip()) {
            return context.getString(R.string.account_level_vip);
        }
        return context.getString(R.string.account_level_normal);
    }

    /**
     * Formats the string resource formatRes with the strings of argRes as its arguments, e.g.
     * "%1$s check" with R.string for "ECG" gives "ECG check". No arguments gives the plain string.
     */
    public static String format(Context context, @StringRes int formatRes, @StringRes int... argRes) {
        // An explicit null array is treated like no arguments.
        if (argRes == null || argRes.length == 0) {
            return context.getString(formatRes);
        }
        // Every argument is a resolved string, so the format must take them as %s.
        Object[] args = new Object[argRes.length];
        for (int i = 0; i < argRes.length; i++) {
            args[i] = context.getString(argRes[i]);
        }
        return context.getString(formatRes, args);
    }

    /**
     * This and the methods below are the same as format.
     */
    public static String formatString(Context context, @StringRes int formatRes, @StringRes int... argRes) {
        return format(context, formatRes, argRes);
    }

    public static String getFormattedString(Context context, @StringRes int formatRes, @StringRes int... argRes) {
        return format(context, formatRes, argRes);
    }

    public static String getString(Context context, @StringRes int formatRes, @StringRes int... argRes) {
        return format(context, formatRes, argRes);
    }

    public static String getCheckTitle(Context context, @StringRes int formatRes, @StringRes int... argRes) {
        return format(context, formatRes, argRes);
    }

    public static String formatTitle(Context context, @StringRes int formatRes, @StringRes int... argRes) {
        return format(context, formatRes, argRes);
    }
}
