package com.jalsanor.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import b.a.a.n;

import com.en.jalsanor.R;
import com.yanzhenjie.permission.b_2;

import java.util.List;

/**
 * Shown after permissions were refused for good; offers to open the app's permission settings.
 */
public class PermissionSettingDialog {

    private final n.a_2 builder;

    /**
     * The denied permissions are turned into readable names joined by the localized comma and
     * inserted into an HTML string.
     */
    public PermissionSettingDialog(@NonNull final Activity activity, final List<String> deniedList, final PermissionUtils.PermissionListener listener, final int what) {
        Spanned spanned = Html.fromHtml(activity.getString(R.string.permission_go_setting, PermissionUtils.describePermissions(activity, R.string.comma, deniedList)));
        builder = new n.a_2(activity)
                .P(R.string.request_permission)
                .b(false)
                .a(spanned)
                .O(R.string.yes)
                .G(R.string.no)
                .a((DialogInterface.OnCancelListener) dialog -> listener.onPermissionsGranted(what, deniedList))
                .d((dialog, which) -> {
                    // Opens the settings screen and reports back under the same request code what.
                    b_2.a(activity)
                            .d()
                            .a().start(what);
                })
                .b((dialog, which) -> listener.onPermissionsGranted(what, deniedList));
    }

    public n createDialog() {
        return builder.d();
    }

    /**
     * Same dialog for an AndroidX Fragment; builds on getContext, so the fragment must be
     * attached.
     */
    public PermissionSettingDialog(@NonNull final Fragment fragment, final List<String> deniedList, final PermissionUtils.PermissionListener listener, final int what) {
        final Spanned spanned = Html.fromHtml(fragment.getString(R.string.permission_go_setting, PermissionUtils.describePermissions(fragment.getContext(), R.string.comma, deniedList)));
        builder = new n.a_2(fragment.getContext())
                .P(R.string.request_permission)
                .b(false)
                .a(spanned)
                .O(R.string.yes)
                .G(R.string.no)
                .a((DialogInterface.OnCancelListener) dialog -> listener.onPermissionsGranted(what, deniedList))
                .d((dialog, which) -> {
                    b_2.a(fragment)
                            .d()
                            .a().start(what);
                })
                .b((dialog, which) -> listener.onPermissionsGranted(what, deniedList));
    }

    /**
     * Same dialog for a platform Fragment; builds on getActivity, so the fragment must be
     * attached.
     */
    public PermissionSettingDialog(@NonNull final android.app.Fragment fragment, final List<String> deniedList, final PermissionUtils.PermissionListener listener, final int what) {
        final Spanned spanned = Html.fromHtml(fragment.getString(R.string.permission_go_setting, PermissionUtils.describePermissions(fragment.getActivity(), R.string.comma, deniedList)));
        builder = new n.a_2(fragment.getActivity())
                .P(R.string.request_permission)
                .b(false)
                .a(spanned)
                .O(R.string.yes)
                .G(R.string.no)
                .a((DialogInterface.OnCancelListener) dialog -> listener.onPermissionsGranted(what, deniedList))
                .d((dialog, which) -> {
                    b_2.a(fragment)
                            .d()
                            .a().start(what);
                })
                .b((dialog, which) -> listener.onPermissionsGranted(what, deniedList));
    }
}
