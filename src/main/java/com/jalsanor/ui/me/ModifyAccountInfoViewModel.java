/*
 * Holds the editable sex and birthday for the account screen and mirrors the shared account from
 * AccountManager into its own LiveData for the activity to observe. Profile and avatar requests go
 * straight to ApiClient. The date picker writes the chosen day into birthday, and data binding can
 * display that value through formatBirthday.
 */
package com.jalsanor.ui.me;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.api.AccountManager;
import app.api.ApiClient;

import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.Face;
import com.jalsanor.bean.HttpResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.Calendar;

public class ModifyAccountInfoViewModel extends ViewModel {

    /**
     * Shared by every date picker this view model opens. It starts at the current time and
     * afterwards keeps the last picked day, which becomes the next dialog's start date.
     */
    private final Calendar calendar = Calendar.getInstance();


    private final ObservableLong birthday = new ObservableLong();
    private final ObservableInt sex = new ObservableInt();

    private final MediatorLiveData<Account> account = new MediatorLiveData<>();

    public ModifyAccountInfoViewModel() {
        // postValue forwards each account AccountManager emits while this LiveData is observed,
        // which is what triggers the activity's observer.
        account.addSource(AccountManager.getInstance().getAccountLiveData(), account::postValue);
    }

    public Observable<HttpResult> updateAccount(String name, String phone, int sex, long birthday, String number, String email) {
        return ApiClient.getInstance().updateProfile(name, phone, sex, birthday, number, email);
    }

    public ObservableLong getBirthday() {
        return birthday;
    }

    public ObservableInt getSex() {
        return sex;
    }

    /**
     * Sex codes set by these two setters are 1 for male and 2 for female.
     */
    public void setMale() {
        sex.set(1);
    }

    public void setFemale() {
        sex.set(2);
    }

    public Observable<HttpResult<Face>> uploadFace(File file) {
        return ApiClient.getInstance().uploadFace(file);
    }

    public void showDatePicker(Context context) {
        // The dialog is built on each opening with the current screen's context.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            // Month is zero-based in both the picker callback and Calendar. The time of day is set
            // to 0:00:00 before the value is stored as milliseconds in birthday.
            calendar.set(year, month, dayOfMonth, 0, 0, 0);
            birthday.set(calendar.getTimeInMillis());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // No birthday later than today.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    public String formatBirthday(Context context, long birthday) {
        // birthday must be in milliseconds. The pattern comes from the birthday_format string
        // resource.
        return DateFormat.format(context.getString(R.string.birthday_format), birthday).toString();
    }

    public MediatorLiveData<Account> getAccount() {
        return account;
    }
}
