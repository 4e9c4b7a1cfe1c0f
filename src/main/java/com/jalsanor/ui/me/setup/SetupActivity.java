/*
 * Main settings screen: a RecyclerView of setup items from SetupAdapter, divided by
 * SetupGroupDecoration, with a logout button as footer. Item taps are routed by SetupItem to
 * sub-screens or to the doctor bind and unbind flows. Binding checks VIP state and camera
 * permission, then scans a code with CaptureActivity; the result returns in onActivityResult and
 * is sent to the server. Unbinding is confirmed in a dialog first. Both requests update the cached
 * user's bind type on success, and a "setting_page_update" event rebuilds the list.
 */
package com.jalsanor.ui.me.setup;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import app.api.AccountManager;
import app.api.ApiClient;
import app.api.EventBus;
import app.api.SetupHelper;
import app.databinding2.ActivitySetupBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.permission.PermissionUtils;
import com.jalsanor.widget.toast.ToastUtils;
import com.jalsanor.widget.zxing.CaptureActivity;

import java.util.List;

public class SetupActivity extends BaseActivity<ActivitySetupBinding> implements PermissionUtils.PermissionListener {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetupActivity.class));
    }

    /**
     * Does nothing when no account is loaded. A VIP user only gets a toast. Otherwise the scanner
     * opens at once if the camera is granted; if not, a permission request is made and
     * onPermissionsAllowed opens it later.
     */
    private void onBindDoctorClick() {
        if (AccountManager.getInstance().getAccountLiveData().getValue() == null) return;
        if (AccountManager.getInstance().getAccountLiveData().getValue().getUser().isVip()) {
            ToastUtils.showInfo(this, R.string.me_setup_bind_doctor_cannot);
        } else {
            if (PermissionUtils.hasAllPermissions(this, Manifest.permission.CAMERA)) {
                CaptureActivity.startForResult(this, getString(R.string.me_setup_bind_doctor), getString(R.string.me_setup_bind_doctor_prompt));
            } else {
                PermissionUtils.requestPermissions(this, true, new String[]{Manifest.permission.CAMERA});
            }
        }
    }


    @NonNull
    private Button createLogoutFooter() {
        // RecyclerView.LayoutParams with MATCH_PARENT width make the button span the list; a tap
        // logs out through SetupHelper.
        Button left = new Button(this);
        left.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        left.setBackground(getResources().getDrawable(R.drawable.white_background));
        left.setText(R.string.me_setup_logout);
        left.setTextColor(ContextCompat.getColor(this, R.color.textColorBlack));
        left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        left.setGravity(Gravity.CENTER);
        left.setOnClickListener(v -> SetupHelper.logout(this));
        return left;
    }

    private SetupAdapter adapter;

    private void initList() {
        adapter = new SetupAdapter(this);
        // The listener field is already set here, because field initializers run when the activity
        // is constructed.
        adapter.addFooterView(createLogoutFooter());
        adapter.setOnItemClickListener(itemClickListener);
        binding.recyclerView.addItemDecoration(new SetupGroupDecoration(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Mirror of the bind check: no account does nothing, a non-VIP user gets a toast, and a VIP
     * user must confirm before doUnbindDoctor runs.
     */
    private void onUnbindDoctorClick() {
        if (AccountManager.getInstance().getAccountLiveData().getValue() == null) return;
        if (!AccountManager.getInstance().getAccountLiveData().getValue().getUser().isVip()) {
            ToastUtils.showInfo(this, R.string.me_setup_unbind_doctor_cannot);
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.prompt)
                    .content(R.string.me_setup_unbind_confirm)

                    .positiveText(R.string.ok)
                    .onPositive((dialog, which) -> doUnbindDoctor())

                    .negativeText(R.string.cancel)
                    .show();
        }
    }

    /**
     * The progress dialog shows on subscription and is dismissed on completion or error, and
     * cancelling it calls clearDisposable. On success the cached user's bind type is set to 2 and
     * a toast shows; errors go to onNetWorkError.
     */
    private void doUnbindDoctor() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(dialog -> clearDisposable());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(getText(R.string.please_wait));
        addDisposable(ApiClient.getInstance()
                .unbindDoctor()
                .compose(RxUtils.ioToMainObservable())
                .doOnSubscribe(disposable -> progressDialog.show())
                .doOnComplete(progressDialog::dismiss)
                .doOnError(throwable -> progressDialog.dismiss())
                .subscribe(ok -> {
                    AccountManager.getInstance().getAccountLiveData().getValue().getUser().setBind_type(2);
                    ToastUtils.showSuccess(this, R.string.me_setup_unbind_doctor_success);
                }, this::onNetWorkError));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
        ToastUtils.showError(this, Html.fromHtml(getString(R.string.request_permission_failure,
                PermissionUtils.describePermissions(this, R.string.comma, deniedPermissions))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result comes with request code 999 and RESULT_OK and carries the code in the
        // "DATA" extra. Request code 9999 makes a new camera permission request with false as the
        // second argument.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            bindDoctorByCode(data.getStringExtra("DATA"));
        } else if (requestCode == 9999) {
            PermissionUtils.requestPermissions(this, false, new String[]{Manifest.permission.CAMERA});
        }
    }

    private final BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // A null item is ignored. The language and browser entries both open
        // SetupListDetailsActivity and differ only in the number passed, 0 or 3. Items not listed
        // do nothing.
        SetupEntity item = (SetupEntity) adapter.getItem(position);
        if (item == null) return;
        switch (item.getSetupItem()) {
            case ITEM_BIND_DOCTOR:
                onBindDoctorClick();
                break;
            case ITEM_UNBIND_DOCTOR:
                onUnbindDoctorClick();
                break;
            case ITEM_LANGUAGE:
                SetupListDetailsActivity.start(view.getContext(), 0);
                break;
            case ITEM_RECORD_SETUP:
                RecordSetupActivity.start(view.getContext());
                break;
            case ITEM_FEEDBACK:
                FeedBackActivity.start(view.getContext());
                break;
            case ITEM_ABOUT_US:
                AboutUsActivity.start(view.getContext());
                break;
            case ITEM_PASSWORD_SETUP:
                PasswordSettingActivity.start(view.getContext());
                break;
            case ITEM_BROWSER_SETUP:
                SetupListDetailsActivity.start(view.getContext(), 3);
                break;
            default:
                break;
        }
    };


    @Override
    public CharSequence getRationale(int requestCode) {
        // The camera permission's name is described with a comma separator and inserted into an
        // HTML string resource.
        return Html.fromHtml(getString(R.string.camera_qrcode_permission_rationale,
                PermissionUtils.describePermissions(this, R.string.comma, new String[]{Manifest.permission.CAMERA})));
    }


    private void bindDoctorByCode(String code) {
        // An empty or null scan result shows a generic error without contacting the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showError(this, R.string.error);
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(dialog -> clearDisposable());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(getText(R.string.please_wait));
        // Progress and cancel handling match doUnbindDoctor; on success the cached user's bind
        // type is set to 0.
        addDisposable(ApiClient.getInstance()
                .bindDoctor(code)
                .compose(RxUtils.ioToMainObservable())
                .doOnSubscribe(disposable -> progressDialog.show())
                .doOnComplete(progressDialog::dismiss)
                .doOnError(throwable -> progressDialog.dismiss())
                .subscribe(ok -> {
                    AccountManager.getInstance().getAccountLiveData().getValue().getUser().setBind_type(0);
                    ToastUtils.showSuccess(this, R.string.me_setup_bind_doctor_success);
                }, this::onNetWorkError));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_setup);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_setting);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        initList();
        // Observed with this activity as lifecycle owner. Null or false values are ignored, and
        // true rebuilds every item.
        EventBus.getInstance()
                .getEvent("setting_page_update", Boolean.class)
                .observe(this, update -> {
                    if (update != null && update) {
                        adapter.refreshItems(this);
                    }
                });

    }

    @Override
    public void onPermissionsAllowed(int requestCode, List<String> grantedPermissions) {
        // After the permission request succeeds, the scanner opens with the same title and prompt
        // as the direct path.
        CaptureActivity.startForResult(this, getString(R.string.me_setup_bind_doctor), getString(R.string.me_setup_bind_doctor_prompt));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {
        ToastUtils.showError(this, Html.fromHtml(getString(R.string.request_permission_failure,
                PermissionUtils.describePermissions(this, R.string.comma, grantedPermissions))));
    }

}
