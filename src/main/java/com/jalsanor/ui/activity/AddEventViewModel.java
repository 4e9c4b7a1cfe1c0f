/*
 * Holds the add-event form state. The selected type code is LiveData, starting at 0 for none, and
 * the chosen date is a Calendar also exposed as LiveData. onTypeClick and showDatePicker take the
 * clicked View and update that state. addActivity sends the detail, the calendar's time in
 * milliseconds and the type code to ApiClient.addActivity.
 */
package com.jalsanor.ui.activity;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.en.jalsanor.R;
import com.jalsanor.bean.AddActivityResult;
import com.jalsanor.bean.HttpResult;

import io.reactivex.Observable;

import java.util.Calendar;

public class AddEventViewModel extends ViewModel {
    private final MutableLiveData<Integer> selectedType = new MutableLiveData<>();
    private final MutableLiveData<Calendar> selectedDate;
    private final Calendar calendar;

    public AddEventViewModel() {
        // Starts at 0, which submit in AddEventActivity treats as no type chosen.
        selectedType.postValue(0);
        selectedDate = new MutableLiveData<>();
        calendar = Calendar.getInstance();
        selectedDate.postValue(calendar);
    }

    public MutableLiveData<Integer> getSelectedType() {
        return selectedType;
    }

    // maps each type button to the type code passed to addActivity
    public void onTypeClick(View v) {
        // A view id not listed here leaves the type unchanged.
        switch (v.getId()) {
            case R.id.discomfort_button:
                selectedType.postValue(1);
                break;
            case R.id.take_medicine_button:
                selectedType.postValue(2);
                break;
            case R.id.diet_button:
                selectedType.postValue(3);
                break;
            case R.id.motion_button:
                selectedType.postValue(4);
                break;
        }
    }

    public void showDatePicker(View v) {
        // The dialog is created each time with the current view's context.
        DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(),
                (view, year, month, dayOfMonth) -> {
                    // Only the year, month and day change, so the time of day stays as it was at
                    // construction. The same Calendar instance is posted again.
                    calendar.set(year, month, dayOfMonth);
                    selectedDate.postValue(calendar);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();
    }

    public MutableLiveData<Calendar> getSelectedDate() {
        return selectedDate;
    }

    public Observable<HttpResult<AddActivityResult>> addActivity(String detail) {
        // Without a picked date, the time sent is the moment this view model was created.
        return ApiClient
                .getInstance()
                .addActivity(detail, calendar.getTimeInMillis(), selectedType.getValue());
    }
}
