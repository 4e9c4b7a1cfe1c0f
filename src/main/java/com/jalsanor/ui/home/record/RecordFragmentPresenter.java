/*
 * Holds the record-list filter state and shows the controls that change it: a type list, a
 * combined status panel, a stoplight list, a date-range dialog and a keyword search field. Each
 * popup or dialog is built on its first show and reused afterwards. Every accepted change writes
 * the new value into a field and calls notifyFilterChanged, which sends all seven values to the
 * listener. The anchor TextView shows an up arrow while its popup is open and a down arrow once it
 * closes. Registered as a lifecycle observer, it closes any open popup or dialog on stop.
 */
package com.jalsanor.ui.home.record;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.en.jalsanor.R;
import com.jalsanor.utils.DensityUtils;
import com.jalsanor.utils.ResourceUtil;
import com.jalsanor.utils.TimeUtils;
import com.jalsanor.widget.daterange.DateRangeDialogFragment;

public class RecordFragmentPresenter implements LifecycleObserver {

    /**
     * The popups and the dialog are created lazily. Their listeners capture the view and context
     * from the first show call, and later calls reuse those captured views.
     */
    private DateRangeDialogFragment dateRangeDialog;
    private OnRecordFilterChangedListener filterListener;
    private SimpleListPopupWindow typePopup;
    private RecordFilterPopupWindow filterPopup;
    private SimpleListPopupWindow stoplightPopup;

    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    /**
     * Both times start at 0. A zero end time makes RecordViewModel.rebuildQuery leave out the time
     * clause until a range is chosen.
     */
    private long startTime;
    private long endTime;
    private String keyword = "";
    private int selectedType = -1;
    private int stoplightStatus = -1;// GREEN = 0; RED = 1; YELLOW = 2
    private int consultationStatus = -1;
    private int recordStatus = -1;

    /**
     * The label and its color are updated before the duplicate check, so picking the same type
     * again still redraws the label but sends no notification. The first list entry gets the light
     * black color, and any other entry gets the accent color.
     */
    public void showTypePopup(View arrowView, View location) {
        Context ctx = arrowView.getContext();

        if (typePopup == null) {
            typePopup = new SimpleListPopupWindow(ctx);
            typePopup.setItemsFromOptions(RecordTypeItem.buildTypeList());
            typePopup.setTextColor(ContextCompat.getColor(ctx, R.color.textColorBlack));

            typePopup.setItemSelectListener((position, entity) -> {
                TextView tv = (TextView) arrowView;
                tv.setText(entity.getTextRes());
                if (position == 0) {
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.textColorLightBlack));
                } else {
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.colorAccent));
                }

                if (selectedType == entity.getValue()) {
                    return;
                }
                selectedType = entity.getValue();
                notifyFilterChanged();
            });

            typePopup.setOnDismissListener(() -> ((TextView) arrowView).setCompoundDrawablesRelative(null, null,
                    getArrowDownDrawable(ctx), null));
        }

        ((TextView) arrowView).setCompoundDrawablesRelative(null, null, getArrowUpDrawable(ctx), null);
        typePopup.showAsDropDown(location);
    }

    /**
     * The panel height is measured once, on first show, and fills the space from the anchor's
     * bottom edge down to the bottom navigation bar. For example, on a 1920px screen with the
     * anchor top at 300px, the anchor 100px tall and the bar 168px, the height is 1920 - 300 - 100
     * - 168 = 1352px.
     */
    public void showFilterPopup(View arrowView, View location) {
        Context ctx = arrowView.getContext();
        if (filterPopup == null) {
            filterPopup = new RecordFilterPopupWindow(ctx);
            int[] loc = new int[2];
            location.getLocationOnScreen(loc);
            int popupHeight = DensityUtils.getScreenHeight(ctx) - loc[1] - location.getHeight()
                    - ctx.getResources().getDimensionPixelSize(R.dimen.design_bottom_navigation_height);
            filterPopup.setHeight(popupHeight);
            // Presenter fields change only here, on Confirm, so picks that were dismissed without
            // confirming never reach the listener.
            filterPopup.setConfirmListener((consultation, record, stoplight) -> {
                consultationStatus = consultation;
                recordStatus = record;
                stoplightStatus = stoplight;
                notifyFilterChanged();
            });

            filterPopup.setOnDismissListener(() -> {
                ((TextView) arrowView).setCompoundDrawablesRelative(null, null,
                        getArrowDownDrawable(ctx), null);
                // On close, the anchor turns to the accent color if any of the three statuses is
                // set to something other than -1.
                if (stoplightStatus != -1 || consultationStatus != -1 || recordStatus != -1) {
                    ((TextView) arrowView).setTextColor(
                            ContextCompat.getColor(ctx, R.color.colorAccent));
                } else {
                    ((TextView) arrowView).setTextColor(
                            ContextCompat.getColor(ctx, R.color.textColorLightBlack));
                }
            });
        }
        ((TextView) arrowView).setCompoundDrawablesRelative(null, null, getArrowUpDrawable(ctx), null);
        filterPopup.showAsDropDown(location, 0, 0, Gravity.END);
    }

    public void showStoplightPopup(View arrowView, View location) {
        Context ctx = arrowView.getContext();
        if (stoplightPopup == null) {
            stoplightPopup = new SimpleListPopupWindow(ctx);
            // The value list -1, 0, 1, 2 pairs with the icon and text arrays in order, giving
            // "all" followed by the three colors. If the arrays have more entries, the extra
            // entries get a value of 0.
            stoplightPopup.setIconAndTextItems(ResourceUtil.getResourceIds(ctx, R.array.record_filter_stoplight_icon),
                    ResourceUtil.getResourceIds(ctx, R.array.record_filter_stoplight_text), -1,
                    0, 1, 2);
            stoplightPopup.setTextColor(
                    ContextCompat.getColor(ctx, R.color.textColorBlack));

            stoplightPopup.setItemSelectListener((position, entity) -> {
                TextView tv = (TextView) arrowView;
                tv.setText(entity.getTextRes());

                if (position == 0) {
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.textColorLightBlack));
                } else {
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.colorAccent));
                }

                int status = entity.getValue();
                // As with the type list, the label is redrawn first, and notification is skipped
                // when the status is unchanged.
                if (status == stoplightStatus) {
                    return;
                }
                stoplightStatus = status;
                notifyFilterChanged();
            });

            stoplightPopup.setOnDismissListener(() -> ((TextView) arrowView)
                    .setCompoundDrawablesRelative(null, null, getArrowDownDrawable(ctx), null));
        }
        ((TextView) arrowView).setCompoundDrawablesRelative(null, null, getArrowUpDrawable(ctx), null);
        stoplightPopup.showAsDropDown(location);
    }

    /**
     * Closes whatever is open when the owner stops. The dialog is checked with isAdded because it
     * is a fragment rather than a window.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        if (stoplightPopup != null && stoplightPopup.isShowing()) {
            stoplightPopup.dismiss();
        }
        if (dateRangeDialog != null && dateRangeDialog.isAdded()) {
            dateRangeDialog.dismiss();
        }
    }

    /**
     * The context must be a FragmentActivity, because the dialog is shown through that activity's
     * support fragment manager. The picker offers dates from 0 up to the time the dialog is first
     * built.
     */
    public void showDateRangePicker(View dateView, Context context) {
        if (dateRangeDialog == null) {
            dateRangeDialog = DateRangeDialogFragment.newInstance(0L, System.currentTimeMillis(), R.string.record_filter_all);
            dateRangeDialog.setDateRangeListener((start, end) -> {
                // An unchanged range returns early, so the label and listeners are left alone.
                if (startTime == start && endTime == end) {
                    return;
                }
                startTime = start;
                endTime = end;
                final CharSequence shortFormat = context.getText(R.string.record_filter_time_format);
                final CharSequence longFormat = context.getText(R.string.record_filter_time_format_with_year);
                // Each endpoint is formatted on its own. A date in the current year uses the short
                // format, and any other date uses the format with the year.
                String date = context.getString(R.string.record_filter_time_text,
                        TimeUtils.isThisYear(startTime) ? DateFormat.format(shortFormat, startTime)
                                : DateFormat.format(longFormat, startTime),
                        TimeUtils.isThisYear(endTime) ? DateFormat.format(shortFormat, endTime)
                                : DateFormat.format(longFormat, endTime));
                TextView tv = (TextView) dateView;
                tv.setText(date);
                tv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                // A label of 9 or more characters drops to 10sp, and a shorter label uses 12sp.
                // The neutral "all" label goes back to 14sp.
                if (date.length() >= 9) {
                    tv.setTextSize(10);
                } else {
                    tv.setTextSize(12);
                }
                notifyFilterChanged();
            });

            dateRangeDialog.setDismissListener(() -> ((TextView) dateView).setCompoundDrawablesRelative(null, null,
                    getArrowDownDrawable(context), null));

            // The neutral button ("All") clears the range to -1/-1 and notifies listeners.
            // RecordViewModel.rebuildQuery then skips the time clause because endTime is not above
            // 0.
            dateRangeDialog.setNeutralListener(v -> {
                TextView tv = (TextView) dateView;
                tv.setText(R.string.record_filter_all);
                tv.setTextColor(ContextCompat.getColor(context, R.color.textColorLightBlack));
                tv.setTextSize(14);
                startTime = -1;
                endTime = -1;
                notifyFilterChanged();
            });
        }
        ((TextView) dateView).setCompoundDrawablesRelative(null, null, getArrowUpDrawable(context), null);
        dateRangeDialog.showIn(((FragmentActivity) context).getSupportFragmentManager());
    }

    public int getStoplightStatus() {
        return stoplightStatus;
    }

    public int getSelectedType() {
        return selectedType;
    }

    public int getConsultationStatus() {
        return consultationStatus;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @NonNull
    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    /**
     * The drawable is loaded once and cached. Its bounds are set to its minimum size because
     * setCompoundDrawablesRelative draws with the drawable's existing bounds, which start empty.
     */
    private Drawable getArrowUpDrawable(Context ctx) {
        if (arrowUpDrawable == null) {
            arrowUpDrawable = ContextCompat.getDrawable(ctx, R.drawable.ic_record_filter_arrow_up);
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        }
        return arrowUpDrawable;
    }

    private Drawable getArrowDownDrawable(Context ctx) {
        if (arrowDownDrawable == null) {
            arrowDownDrawable = ContextCompat.getDrawable(ctx, R.drawable.ic_record_filter_arrow_down);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        }
        return arrowDownDrawable;
    }

    /**
     * Runs only on the IME search action. It hides the keyboard and clears focus, and notifies
     * only when the text differs from the last keyword. It always returns false, so the default
     * editor handling still runs.
     */
    public TextView.OnEditorActionListener editorActionListener =
            (v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // hide keyboard
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    v.clearFocus();
                    if (TextUtils.equals(v.getText(), keyword)) {
                        return false;
                    }
                    keyword = v.getText().toString();
                    notifyFilterChanged();
                }
                return false;
            };

    /**
     * Reacts only when the field becomes empty. In that case it resets the keyword and notifies at
     * once, without waiting for a search action, and does so even if the keyword was already
     * empty.
     */
    public TextViewBindingAdapter.AfterTextChanged keywordTextWatcher =
            editable -> {
                if (TextUtils.isEmpty(editable)) {
                    keyword = "";
                    notifyFilterChanged();
                }
            };

    /**
     * With no listener set, changes are still stored in the fields, and a later read through the
     * getters sees them.
     */
    private void notifyFilterChanged() {
        if (filterListener == null) {
            return;
        }
        filterListener.onRecordFilterChanged(selectedType, stoplightStatus, keyword, startTime, endTime, consultationStatus, recordStatus);
    }

    public void setFilterListener(OnRecordFilterChangedListener listener) {
        this.filterListener = listener;
    }

    public interface OnRecordFilterChangedListener {
        void onRecordFilterChanged(int selectedType, int stoplightStatus, @NonNull String keyword, long startTime, long endTime,
                                   int consultationStatus, int recordStatus);
    }

}
