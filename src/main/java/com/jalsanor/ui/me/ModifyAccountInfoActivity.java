/*
 * Lets the user edit profile fields and optionally pick a new avatar, then saves both and closes
 * the screen. The view model supplies the account that fills the screen and holds sex and birthday
 * for data binding. save() zips the validated profile update from validateAndSave() with the
 * avatar upload from uploadFace(), and only when both have emitted does it refresh the account and
 * finish. SelectPhotoUtil holds the picked photo across activity results and saved instance state.
 */
package com.jalsanor.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.api.AccountManager;
import app.databinding2.ModifyAccountInfoBinding;

import id.zelory.compressor.Compressor;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Face;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.FileUtils;
import com.jalsanor.utils.SelectPhotoUtil;
import com.jalsanor.utils.EmailUtil;
import com.jalsanor.utils.PatientUtils;
import com.jalsanor.utils.GlideHelper;

import io.reactivex.Observable;

public class ModifyAccountInfoActivity extends BaseActivity<ModifyAccountInfoBinding> {

    private ModifyAccountInfoViewModel viewModel;

    private SelectPhotoUtil photoUtil;
    /**
     * A fixed name handed to the photo picker on every avatar tap, so each pick uses this same
     * file name.
     */
    private final String photoFileName = "account_profile.jpg";

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyAccountInfoActivity.class));
    }


    /**
     * The checks run when the Observable is built, not when it is subscribed, so a failed check
     * returns an error Observable without calling the server. Name and phone must be non-empty and
     * sex must pass PatientUtils.isValidSex. Height may be empty or digits only, and email may be
     * empty or a valid address. Both a height of "170cm" and an email of "a@" end at the final
     * error. On success the server update is chained with SaveAccountInfoAction, which passes the
     * same values to AccountManager once the server replies.
     */
    private Observable<HttpResult> validateAndSave() {
        String name = binding.nameInput.getText().toString();
        String phone = binding.phoneInput.getText().toString();

        int sex = viewModel.getSex().get();
        // Birthday is in milliseconds here, as set by the account observer or by the date picker.
        long birthday = viewModel.getBirthday().get();
        String height = binding.heightInput.getText().toString();
        String email = binding.emailInput.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            return Observable.error(new HttpStatus(getString(R.string.patient_name_cannot_null)));
        }
        if (!PatientUtils.isValidSex(sex)) {
            return Observable.error(new HttpStatus(getString(R.string.patient_sex_cannot_null)));
        }
        if ((TextUtils.isEmpty(height) || TextUtils.isDigitsOnly(height)) && (TextUtils.isEmpty(email) || EmailUtil.isEmail(email))) {
            return viewModel.updateAccount(name, phone, sex, birthday, height, email).doOnNext(new SaveAccountInfoAction(name, phone, sex, birthday, height, email));
        }
        return Observable.error(new HttpStatus(getString(R.string.patient_email_incorrect)));
    }


    private void save() {
        // The profile update and the optional avatar upload both have to finish before closing
        addDisposable(Observable.zip(validateAndSave(), uploadFace(), (result, face) -> {
            // This runs only after both the profile result and the avatar result have arrived, so
            // the account is refreshed once with both changes applied.
            AccountManager.getInstance().refreshAccount();
            return true;
        }).compose(RxUtils.ioToMainObservable())
                .compose(binding.saveButton.loadingTransformer())
                .subscribe(result -> finish(), throwable -> {
                    // Reached on a validation error or on a failed request from either side.
                    // finish() is skipped and the screen stays open, so the button's loading state
                    // has to be cleared here.
                    onNetWorkError(throwable);
                    binding.saveButton.hideLoading();
                }));
    }

    private Observable<HttpResult<Face>> uploadFace() {
        // With no photo picked, a single empty HttpResult is emitted so that zip in save() still
        // gets one item from this side.
        if (photoUtil.getPhotoFile() == null) {
            return Observable.just(new HttpResult<>());
        }
        // Otherwise the picked file is compressed into the compress cache directory, keeping PNG
        // for names ending in "png" and using JPEG for all others, so account_profile.jpg becomes
        // JPEG. The compressed file is then uploaded, and the returned Face is stored in
        // AccountManager before save() sees the result. None of this work starts until save()
        // subscribes.
        return Observable.just(photoUtil.getPhotoFile())
                .flatMap(file -> Observable.just(new Compressor(this)
                        .setCompressFormat(file.getName().endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(FileUtils.getCompressCacheDir(this))
                        .compressToFile(file)))
                .flatMap(file -> viewModel.uploadFace(file))
                .doOnNext(result -> AccountManager.getInstance().updateFace(result.getEntity()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to photoUtil together with the avatar view.
        photoUtil.handleActivityResult(requestCode, resultCode, data, binding.avatar);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // photoUtil is rebuilt and given the saved bundle on each creation. onActivityResult,
        // onSaveInstanceState and uploadFace all depend on it existing.
        photoUtil = new SelectPhotoUtil(this, getLifecycle());
        photoUtil.restoreInstanceState(savedInstanceState);
        setContentView(R.layout.activity_modify_account_info);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_modify_account_info);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(ModifyAccountInfoViewModel.class);

        // Each account emission reloads the avatar as a circle with a placeholder, then copies sex
        // and birthday into the bindable fields. This overwrites any unsaved change to those two
        // fields.
        viewModel.getAccount().observe(this, account -> {
            GlideHelper.with(this)
                    .load(account.getUser().getFace_url())
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_takephoto)
                    .into(binding.avatar);
            viewModel.getSex().set(account.getUser().getSex());
            // birthday comes in seconds
            viewModel.getBirthday().set(account.getUser().getBirthday() * 1000L);
        });
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Tapping the avatar opens the picker under photoFileName, and tapping save runs save().
        // Both subscriptions are handed to addDisposable.
        addDisposable(setOnClick(binding.avatar)
                .subscribe(v -> photoUtil.selectPhotoNamed(photoFileName)));

        addDisposable(setOnClick(binding.saveButton)
                .subscribe(v -> save()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // photoUtil's state is stored next to the activity's own, so that onCreated can pass it
        // back through restoreInstanceState.
        photoUtil.saveInstanceState(outState);
    }

}
