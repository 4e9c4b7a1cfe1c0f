/*
 * Builds the dialog shown after a lasting permission denial, offering to open the app's permission
 * settings. Its three constructors do the same work for an Activity, an androidx Fragment and a
 * platform Fragment; they differ only in where the context comes from and which host the settings
 * request starts from. The message is the permission_go_setting string with the denied
 * permissions' display names joined by the comma resource, parsed as HTML. Yes opens the settings
 * screen with request code what, while no or a cancel report the denied list back through
 * listener.onPermissionsGranted.
 */
package com.jalsanor.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

import com.en.jalsanor.R;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionSettingDialog {

    private final MaterialDialog.Builder builder;

    /**
     * deniedList is a List, so describePermissions resolves to its List overload here.
     */
    public PermissionSettingDialog(@NonNull final Activity activity, final List<String> deniedList, final PermissionUtils.PermissionListener listener, final int what) {
        Spanned spanned = Html.fromHtml(activity.getString(R.string.permission_go_setting, PermissionUtils.describePermissions(activity, R.string.comma, deniedList)));
        builder = new MaterialDialog.Builder(activity)
                .title(R.string.request_permission)
                .cancelable(false)
                .content(spanned)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .cancelListener((DialogInterface.OnCancelListener) dialog -> listener.onPermissionsGranted(what, deniedList))
                .onPositive((dialog, which) -> {
                    // The settings screen is started with what as its request code. This callback
                    // does not call the listener, so the state after returning from settings is
                    // not reported from here.
                    AndPermission.with(activity)
                            .runtime()
                            .setting().start(what);
                })
                .onNegative((dialog, which) -> listener.onPermissionsGranted(what, deniedList));
    }

    public MaterialDialog createDialog() {
        return builder.build();
    }

    public PermissionSettingDialog(@NonNull final Fragment fragment, final List<String> deniedList, final PermissionUtils.PermissionListener listener, final int what) {
        // The context comes from fragment.getContext(), which is null while the fragment is
        // detached, so build this only for an attached fragment.
        final Spanned spanned = Html.fromHtml(fragment.getString(R.string.permission_go_setting, PermissionUtils.describePermissions(fragment.getContext(), R.string.comma, deniedList)));
        builder = new MaterialDialog.Builder(fragment.getContext())
                .title(R.string.request_permission)
                .cancelable(false)
                .content(spanned)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .cancelListener((DialogInterface.OnCancelListener) dialog -> listener.onPermissionsGranted(what, deniedList))
                .onPositive((dialog, which) -> {
                    AndPermission.with(fragment)
                            .runtime()
                            .setting().start(what);
                })
                .onNegative((dialog, which) -> listener.onPermissionsGranted(what, deniedList));
    }

    public PermissionSettingDialog(@NonNull final android.app.Fragment fragment, final List<String> deniedList, final PermissionUtils.PermissionListener listener, final int what) {
        // For the platform Fragment, getActivity() supplies the context for both the message and
        // the builder.
        final Spanned spanned = Html.fromHtml(fragment.getString(R.string.permission_go_setting, PermissionUtils.describePermissions(fragment.getActivity(), R.string.comma, deniedList)));
        builder = new MaterialDialog.Builder(fragment.getActivity())
                .title(R.string.request_permission)
                .cancelable(false)
                .content(spanned)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .cancelListener((DialogInterface.OnCancelListener) dialog -> listener.onPermissionsGranted(what, deniedList))
                .onPositive((dialog, which) -> {
                    AndPermission.with(fragment)
                            .runtime()
                            .setting().start(what);
                })
                .onNegative((dialog, which) -> listener.onPermissionsGranted(what, deniedList));
    }
}
