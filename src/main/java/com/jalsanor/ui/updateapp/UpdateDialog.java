/*
 * Shows a confirm dialog announcing a new version, built from the VersionInfo that newInstance
 * puts into the fragment arguments. Confirming stores a VersionRecord keyed by the version's
 * string form. Outside test mode it then starts UpdateVersionService to download the APK; in test
 * mode it opens the app's settings screen instead. Ignorable versions also get a negative button
 * that only stores the record. Back-key handling depends on the cancelable flag, which onCreate
 * derives from the same ignore flag.
 */
package com.jalsanor.ui.updateapp;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import lib.dialog.core.CommonDialog;

import com.en.jalsanor.R;
import com.jalsanor.base.App;
import com.jalsanor.bean.VersionInfo;
import com.jalsanor.db.entity.VersionRecord;
import com.jalsanor.db.entity.VersionRecord_;
import com.jalsanor.utils.ClientInfo;
import com.jalsanor.utils.IntentFactory;
import com.jalsanor.widget.toast.ToastUtils;

import io.objectbox.Box;

public class UpdateDialog extends AppCompatDialogFragment {

  private static final String EXTRA_VERSION_INFO = "version_info";
  private VersionInfo versionInfo;
  /**
   * Starts true and is cleared in onCreate when the version is ignorable; BackKeyListener returns
   * it, and returning true consumes the back key.
   */
  private boolean cancelable = true;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // newInstance always supplies these arguments, and the info read here must be present before
      // onCreateDialog dereferences it.
      versionInfo = getArguments().getParcelable(EXTRA_VERSION_INFO);
      if (versionInfo.isIgnore()) {
        cancelable = false;
      }
    }
  }

  @Override public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
  }

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    CommonDialog.ConfirmDialog builder = new CommonDialog.ConfirmDialog(getContext()).titleRes(R.string.find_new_version)
        .content((CharSequence) versionInfo.getVersion_no())
        .positiveText(R.string.update_now)
        .onPositive((dialog, which) -> startDownload())
        .onNegative((dialog, which) -> saveRecord())
        .cancelable(false);
    // Only ignorable versions get a negative button, and its click runs saveRecord without
    // downloading anything.
    if (versionInfo.isIgnore()) {
      builder.negativeText(R.string.ignore_version);
    }
    Dialog dialog = builder.build();
    // Set after build so the back key goes through BackKeyListener before the dialog's default
    // handling.
    dialog.setOnKeyListener(new BackKeyListener());
    return dialog;
  }

  /**
   * Putting the info into arguments lets it survive fragment re-creation, after which onCreate
   * reads it back.
   */
  public static UpdateDialog newInstance(@NonNull VersionInfo info) {
    Bundle bundle = new Bundle();
    UpdateDialog dialog = new UpdateDialog();
    bundle.putParcelable(EXTRA_VERSION_INFO, info);
    dialog.setArguments(bundle);
    return dialog;
  }

  private void saveRecord() {

    // Looks up a record whose key equals versionInfo.toString() and creates one from the info if
    // none exists, so repeated calls do not add a second record for the same key.
    Box<VersionRecord> recordBox = ((App) getActivity().getApplication()).getBoxStore()
        .boxFor(VersionRecord.class);
    VersionRecord record = recordBox.query()
        .equal(VersionRecord_.key, versionInfo.toString())
        .build()
        .findFirst();
    if (record == null) {
      record = new VersionRecord(versionInfo);
    }
    recordBox.put(record);
  }

  private void openAppSettings() {
    // A missing settings activity is caught and only logged, so the positive action cannot crash
    // on it.
    try {
      startActivity(
          IntentFactory.createAppSettingsIntent(getContext().getPackageName()));
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }

  public void showDialog(FragmentManager fragmentManager) {
    show(fragmentManager, UpdateDialog.class.getSimpleName());
  }

  private void startDownload() {
    // The record is stored before either branch so the service later finds it under the same key
    // and can attach the download id to it.
    saveRecord();
    if (ClientInfo.isTestMode()) {
      openAppSettings();
    } else {
      ToastUtils.showMessageRes(getContext(), R.string.app_start_download);
      UpdateVersionService.start(getContext(), versionInfo);
    }
  }

  class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        // swallows the back key unless the version may be ignored
        return cancelable;
      } else {
        // Keys other than back are left to the dialog's normal handling.
        return false;
      }
    }
  }
}
