package com.jalsanor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.databinding2.EmptyViewBinding;

import com.en.jalsanor.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Helpers for showing patient and account data: age, sex, money, and the empty view of the lists.
 */
public class PatientUtils {
    /**
     * Sex codes as the server and the entities store them; 0 means not set.
     */
    private static final int SEX_MALE = 1;
    private static final int SEX_FEMALE = 2;

    /**
     * Age in whole years on today's date, from a birthday in milliseconds. The year counts only
     * once the birthday has passed this year, e.g. born 2000-06-01 gives 23 on 2024-05-31 and 24
     * on 2024-06-01. A birthday in the future gives 0.
     */
    public static int getAge(long birthDayMillis) {
        // Both calendars use the device's time zone, so the age changes at local midnight.
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthDayMillis);
        Calendar now = Calendar.getInstance();
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Month and day are compared in Calendar's order, e.g. someone born on 29 February turns a
        // year older on 1 March in a non-leap year, because 28 February is still before the 29th.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * True only for 1 and 2. 0 for not set, and any other code, is false.
     */
    public static boolean isValidSex(int sex) {
        return sex == SEX_MALE || sex == SEX_FEMALE;
    }

    /**
     * "Male" for 1 and "Female" for 2; any other code, such as 0 for not set, gives "".
     */
    public static String getSexText(Context context, int sex) {
        switch (sex) {
            case SEX_MALE:
                return context.getString(R.string.male);
            case SEX_FEMALE:
                return context.getString(R.string.female);
            default:
                return "";
        }
    }

    /**
     * Gives the same text as getSexText.
     */
    public static String getSexName(Context context, int sex) {
        return getSexText(context, sex);
    }

    /**
     * Two decimals, rounded half up, e.g. 12.345 gives "12.35" and 0 gives "0.00".
     */
    public static String formatMoney(double money) {
        // The device locale also sets the decimal separator, so 12.345 can show as "12,35".
        return String.format(Locale.getDefault(), "%.2f", money);
    }

    /**
     * Inflates the empty view that a list adapter shows when it has no rows: an image, a text and
     * a hint below it. The view is not attached to parent; a tap anywhere on it calls listener,
     * which callers use to reload the list.
     */
    @NonNull
    public static EmptyViewBinding createEmptyView(Context context, ViewGroup parent,
                                                   @DrawableRes int imageRes, @StringRes int textRes,
                                                   @StringRes int hintRes, View.OnClickListener listener) {
        // The parent supplies layout params only. The caller attaches the returned root, e.g. as
        // an adapter's empty view.
        EmptyViewBinding binding = EmptyViewBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.emptyImage.setImageResource(imageRes);
        binding.emptyText.setText(textRes);
        binding.emptyHint.setText(hintRes);
        binding.getRoot().setOnClickListener(listener);
        return binding;
    }
}
