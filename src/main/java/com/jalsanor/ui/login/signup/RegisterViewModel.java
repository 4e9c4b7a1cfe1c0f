/*
 * Holds the sign-up screen's state and forwards account calls to the shared ApiClient. Login,
 * register and the account-availability check just return that client's Observables for the caller
 * to subscribe to. Password visibility is a LiveData that starts false. Gender and the formatted
 * birthday are data-binding observables. The birthday is filled in from a DatePickerDialog that
 * writes the chosen date into one Calendar.
 */
package com.jalsanor.ui.login.signup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.HttpResult;

import io.reactivex.Observable;

import java.util.Calendar;

public class RegisterViewModel extends ViewModel {

    private final MutableLiveData<Boolean> passwordVisible = new MutableLiveData<>();

    /**
     * Starts at the current time and keeps the last picked date, so a rebuilt picker opens on that
     * date.
     */
    private final Calendar calendar;
    private final ObservableField<String> birthday;
    private final ObservableInt gender;
    private DatePickerDialog datePickerDialog;
    private Context datePickerContext;

    public RegisterViewModel() {
        passwordVisible.setValue(false);
        calendar = Calendar.getInstance();
        birthday = new ObservableField<>();
        gender = new ObservableInt();
        // The default of 2 is the same value setFemale writes, so an untouched form reads as the
        // setFemale choice.
        gender.set(2);
    }

    public Observable<HttpResult<Account>> login(String account, String password) {
        return ApiClient.getInstance().login(account, password);
    }

    public Observable<HttpResult> register(String account, String password) {
        return ApiClient.getInstance().register(account, password);
    }

    public MutableLiveData<Boolean> getPasswordVisible() {
        return passwordVisible;
    }

    public void setMale() {
        gender.set(1);
    }

    public void setFemale() {
        gender.set(2);
    }

    public Observable<HttpResult> checkAccount(String account) {
        return ApiClient.getInstance().canRegister(account);
    }

    public void togglePasswordVisible(View unusedView) {
        // getValue is non-null because the constructor seeds false; postValue delivers the flipped
        // value on the main thread later rather than at once.
        passwordVisible.postValue(!passwordVisible.getValue());
    }

    public ObservableInt getGender() {
        return gender;
    }

    public void showDatePicker(Context context) {
        // A cached dialog is reused only for the same context; a new context gets a dialog built
        // on that context.
        if (datePickerDialog == null || datePickerContext != context) {
            datePickerContext = context;
            datePickerDialog = new DatePickerDialog(context,
                    (view, year, month, dayOfMonth) -> {
                        calendar.set(year, month, dayOfMonth);
                        // The birthday text is built with the context captured when this dialog
                        // was created, using its birthday_format string resource.
                        birthday.set(DateFormat.format(context.getString(R.string.birthday_format), calendar).toString());
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The max date is set to now, so only today or earlier can be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.setOnDismissListener(dialog -> {
                // Clearing both fields on dismiss means the next call builds a fresh dialog that
                // opens on the calendar's current date.
                datePickerDialog = null;
                datePickerContext = null;
            });
        }
        datePickerDialog.show();
    }

    public ObservableField<String> getBirthday() {
        return birthday;
    }
}
