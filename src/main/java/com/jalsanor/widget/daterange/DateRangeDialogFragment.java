/*
 * Shows a dialog with a start tab and an end tab, each a date picker page, and reports the chosen
 * range through a listener. onCreateView reads the bounds and first times from arguments.
 * onViewCreated builds the pager adapter with these, links the tabs to it and wires three texts.
 * titleText checks that start is not after end, then reports and dismisses. startDateText only
 * dismisses, and endDateText calls the neutral listener and then dismisses. Tab headers show each
 * page's date and are redrawn on every "date_range_update" event.
 */
package com.jalsanor.widget.daterange;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.api.EventBus;
import app.databinding2.DateRangeDialogBinding;

import com.en.jalsanor.R;
import com.google.android.material.tabs.TabLayout;
import com.jalsanor.widget.toast.ToastUtils;

import java.util.Objects;

/**
 * <p>
 * This class is a wrapper for usual date picker dialog to be able
 * select two dates (one is after the other)
 */
public class DateRangeDialogFragment extends AppCompatDialogFragment {

    /**
     * Tag that showIn passes to showNow.
     */
    private static final String TAG = "DateRangeDialog";

    private static final String MIN_DATE_KEY = "min_date";
    private static final String MAX_DATE_KEY = "max_date";
    private static final String START_TIME_KEY = "start_time";
    private static final String END_TIME_KEY = "end_time";
    private static final String NEUTRAL_STRING_KEY = "neutral_string";

    private long minDate;
    private long maxDate;
    /**
     * Also written when the range is confirmed; onCreateView only reloads these from arguments
     * while one of them is 0.
     */
    private long startTime;
    private long endTime;
    @StringRes
    private int neutralStringId;

    private DateRangeDialogBinding binding;

    private DateRangePagerAdapter adapter;
    private OnDateRangeSetListener dateRangeListener;
    private OnDismissListener dismissListener;
    private OnNeutralClickListener neutralListener;

    public static DateRangeDialogFragment newInstance(long minDate, long maxDate) {
        // Neutral id 0 passes through to the three-argument overload, so the start page opens on
        // today and the end page on the current moment.
        return newInstance(minDate, maxDate, 0);
    }

    public static DateRangeDialogFragment newInstance(long minDate, long maxDate, long startTime, long endTime) {
        return newInstance(minDate, maxDate, startTime, endTime, 0);
    }

    public static DateRangeDialogFragment newInstance(long minDate, long maxDate, @StringRes int neutralStringId) {
        // A start of -1 makes the start page open on today, because DatePickerFragment treats
        // negative times as "now".
        return newInstance(minDate, maxDate, -1, System.currentTimeMillis(), neutralStringId);
    }

    public static DateRangeDialogFragment newInstance(long minDate, long maxDate, long startTime, long endTime, @StringRes int neutralStringId) {

        Bundle args = new Bundle();
        DateRangeDialogFragment fragment = new DateRangeDialogFragment();

        args.putLong(MIN_DATE_KEY, minDate);
        args.putLong(MAX_DATE_KEY, maxDate);
        args.putLong(START_TIME_KEY, startTime);
        args.putLong(END_TIME_KEY, endTime);
        args.putInt(NEUTRAL_STRING_KEY, neutralStringId);

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Throws when the fragment has no dialog, so it has to be shown as a dialog, as showIn
        // does.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getArguments() != null) {
            minDate = getArguments().getLong(MIN_DATE_KEY);
            maxDate = getArguments().getLong(MAX_DATE_KEY);
            neutralStringId = getArguments().getInt(NEUTRAL_STRING_KEY);
            if (startTime == 0 || endTime == 0) {
                // The -1 defaults apply only when a key is missing; every newInstance overload
                // writes both keys.
                startTime = getArguments().getLong(START_TIME_KEY, -1);
                endTime = getArguments().getLong(END_TIME_KEY, -1);
            }
        }

        // onViewCreated, the tab refresh and the click handlers all use this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_date_range, container, false);


        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Uses the child fragment manager so the picker pages belong to this dialog; the start and
        // end strings become the tab titles.
        adapter = new DateRangePagerAdapter(getChildFragmentManager(), minDate, maxDate, startTime, endTime, getString(R.string.start), getString(R.string.end));
        binding.viewPager.setAdapter(adapter);

        // Tabs are created from the adapter here, so setupTabs must run after this to swap in the
        // custom tab views.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupTabs();

        binding.titleText.setOnClickListener(v -> {
            // Without a range listener a tap does nothing, not even dismiss.
            if (dateRangeListener != null) {
                long[] times = adapter.getTimes();
                // Example: start 10 March 00:00:01 and end 9 March 23:59:59.999 gives times[0] >
                // times[1], so a toast shows and the dialog stays open. The same day on both tabs
                // passes, because the start falls one second after midnight and the end just
                // before the next midnight.
                if (times[0] > times[1]) {
                    ToastUtils.show(getContext(), R.string.date_range_error);
                    return;
                }
                startTime = times[0];
                endTime = times[1];
                dateRangeListener.onDateRangeSet(times[0], times[1]);
                dismiss();
            }
        });

        binding.startDateText.setOnClickListener(v -> dismiss());
        // With id 0 the end text keeps the label from the layout.
        if (neutralStringId != 0) {
            binding.endDateText.setText(neutralStringId);
        }
        binding.endDateText.setOnClickListener(v -> {
            // The neutral listener runs before dismiss is requested.
            if (neutralListener != null) {
                neutralListener.onNeutralClick(v);
            }
            dismiss();
        });

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reads each tab's date from its picker page, so the pages' views must already exist; the
     * whole loop stops at the first tab without a custom view.
     */
    private void updateTabTitles() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView dateText = customView.findViewById(R.id.date);
                DatePickerFragment fragment = (DatePickerFragment) adapter.getItem(i);
                dateText.setText(DateFormat.format(getString(R.string.date_range_time_format), fragment.getSelectedTimeMillis()));
            }
        }
    }


    /**
     * Skips showing when already added, which avoids adding a second copy under the same tag; the
     * dialog is added at once, so a second call right after the first sees it.
     */
    public void showIn(FragmentManager manager) {
        if (!isAdded()) {
            super.showNow(manager, TAG);
        }
    }

    private void setupTabs() {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // Replaces the plain tab with the adapter's custom view, which holds the title and
                // a date text.
                tab.setCustomView(adapter.createTabView(getContext(), i));
            }
        }
        // The observer is tied to this fragment's lifecycle. Any non-null type, start or end,
        // redraws both tabs.
        EventBus.getInstance().getEvent("date_range_update", Integer.class).observe(this, integer -> {
            if (integer != null) {
                updateTabTitles();
            }
        });
    }

    public void setDateRangeListener(OnDateRangeSetListener listener) {
        dateRangeListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setNeutralListener(OnNeutralClickListener listener) {
        neutralListener = listener;
    }

    public interface OnDateRangeSetListener {
        /**
         * Both values are epoch milliseconds, and the click check guarantees from <= to.
         */
        void onDateRangeSet(long from, long to);
    }

    public interface OnNeutralClickListener {
        void onNeutralClick(View v);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
