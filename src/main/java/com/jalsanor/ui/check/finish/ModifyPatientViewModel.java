package com.jalsanor.ui.check.finish;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.en.jalsanor.R;

import java.util.Calendar;

/**
 * Holds the sex and the birthday edited on the patient screen; the birthday is kept as the text
 * the screen shows.
 */
public class ModifyPatientViewModel extends ViewModel {

    private final Calendar calendar;
    private final ObservableField<String> birthday;
    private final ObservableInt sex;

    public ModifyPatientViewModel() {
        calendar = Calendar.getInstance();
        birthday = new ObservableField<>();
        sex = new ObservableInt();
    }

    public ObservableField<String> getBirthday() {
        return birthday;
    }

    public ObservableInt getSex() {
        return sex;
    }

    public void selectMale() {
        sex.set(1);
    }

    public void selectFemale() {
        sex.set(2);
    }

    public void showDatePicker(Context context) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> {
                    calendar.set(year, month, dayOfMonth);
                    birthday.set(DateFormat.format(context.getString(R.string.birthday_format), calendar).toString());
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // No birthday later than today.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
