/*
 * Builds a bare DatePicker for one end of a date range, with its bounds and first day taken from
 * arguments that newInstance writes. When the view is created, and on every date change, the page
 * posts its type on the shared "date_range_update" event so that observers can refresh.
 * getSelectedTimeMillis turns the picked day into epoch milliseconds at the start or the end of
 * that day. It must only be called after onCreateView has created the picker.
 */
package com.jalsanor.widget.daterange;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

/**
 * <p>
 * Page with a date picker for the start or the end of the range
 */
public class DatePickerFragment extends Fragment {


    /**
     * Limits the type to TYPE_START or TYPE_END at compile time only, since source retention
     * leaves nothing to check at run time.
     */
    @IntDef(value = {DatePickerFragment.TYPE_END, DatePickerFragment.TYPE_START})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateType {
    }

    public static final int TYPE_START = 1;
    public static final int TYPE_END = 2;

    /**
     * Keys that newInstance writes and onCreateView reads back.
     */
    private static final String MIN_DATE_KEY = "min_date";
    private static final String MAX_DATE_KEY = "max_date";
    private static final String CUR_DATE_KEY = "cur_date";
    private static final String TYPE_KEY = "type";

    private long minDate;
    private long maxDate;
    private long curDate;
    private DatePicker datePicker;
    @DateType
    private int type;

    /**
     * All three times are epoch milliseconds, and a negative value makes onCreateView skip that
     * bound or open on today.
     */
    public static DatePickerFragment newInstance(@DateType int type, long minDate, long maxDate, long curDate) {

        Bundle args = new Bundle();
        DatePickerFragment fragment = new DatePickerFragment();

        args.putLong(MIN_DATE_KEY, minDate);
        args.putLong(MAX_DATE_KEY, maxDate);
        args.putLong(CUR_DATE_KEY, curDate);
        args.putInt(TYPE_KEY, type);

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the fields keep 0, which passes each >= 0 check below, so the minimum,
        // the maximum and the start day all become the epoch instant.
        if (getArguments() != null) {
            minDate = getArguments().getLong(MIN_DATE_KEY);
            maxDate = getArguments().getLong(MAX_DATE_KEY);
            curDate = getArguments().getLong(CUR_DATE_KEY);
            type = getArguments().getInt(TYPE_KEY);
        }
        datePicker = new DatePicker(getContext());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            datePicker.setSpinnersShown(false);
        }
        if (minDate >= 0) {
            datePicker.setMinDate(minDate);
        }
        // A negative maximum caps the picker at the current moment, so future days cannot be
        // chosen.
        if (maxDate >= 0) {
            datePicker.setMaxDate(maxDate);
        } else {
            datePicker.setMaxDate(System.currentTimeMillis());
        }
        // getInstance starts at the current moment in the default zone, so a negative curDate
        // opens the picker on today.
        Calendar calendar = Calendar.getInstance();
        if (curDate >= 0) {
            calendar.setTimeInMillis(curDate);
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (datePicker, year, monthOfYear, dayOfMonth) -> EventBus.getInstance().getEvent("date_range_update", Integer.class).postValue(type));

        // Unlike the change listener above, this post fires once when the page is built, so tab
        // titles show a date before any change.
        EventBus.getInstance().getEvent("date_range_update", Integer.class).postValue(type);
        return datePicker;
    }

    /**
     * Gives start pages 00:00:01.000 and end pages 23:59:59.999 local time on the picked day; for
     * 10 March these are one second past midnight and the last millisecond of 10 March. Any other
     * type returns the current moment.
     */
    public long getSelectedTimeMillis() {
        Calendar calendar = Calendar.getInstance();

        if (type == TYPE_START) {
            calendar.set(datePicker.getYear(),
                    datePicker.getMonth(),
                    datePicker.getDayOfMonth(),
                    0, 0, 1);
            calendar.set(Calendar.MILLISECOND, 0);
        } else if (type == TYPE_END) {
            calendar.set(datePicker.getYear(),
                    datePicker.getMonth(),
                    datePicker.getDayOfMonth(),
                    23, 59, 59);
            calendar.set(Calendar.MILLISECOND, 999);
        }

        return calendar.getTimeInMillis();
    }

}
