/*
 * Wraps AndPermission runtime requests so that a caller gets listener callbacks tagged with a
 * request number, what. The requestPermissions overloads narrow down to four that build the
 * request, one each for androidx Fragment, platform Fragment, Activity and plain Context. The
 * shorter forms cast the host to PermissionListener after checking it and fill in REQUEST_CODE. A
 * grant goes to onPermissionsAllowed, a rationale prompt to PermissionRationaleDialog, and a
 * denial to a handleRequestResult overload that picks onPermissionsDenied, onPermissionsGranted or
 * PermissionSettingDialog.
 */
package com.jalsanor.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class PermissionUtils {
    /**
     * Default what for overloads that take none; the settings dialog also uses what as the
     * settings screen's request code.
     */
    public static final int REQUEST_CODE = 9999;

    /**
     * Turns permission strings into display names with Permission.transformText and joins them
     * with the splitCharRes string. For example, names A and B with the separator , give A,B, and
     * no names give an empty string.
     */
    public static String describePermissions(Context context, @StringRes int splitCharRes, @NonNull String... permissions) {
        List<String> list = Permission.transformText(context, permissions);
        return joinNames(context.getString(splitCharRes), list);
    }

    /**
     * Every describePermissions overload ends here; TextUtils.join places the separator only
     * between items.
     */
    private static String joinNames(String splitChar, List<String> nameList) {
        return TextUtils.join(splitChar, nameList);
    }

    /**
     * Overload resolution sends a single String[] argument to the String... overload, so this one
     * is reached only with several arrays or a String[][].
     */
    public static String describePermissions(Context context, @StringRes int splitCharRes, @NonNull String[]... deniedGroups) {
        List<String> list = Permission.transformText(context, deniedGroups);
        return joinNames(context.getString(splitCharRes), list);
    }

    public static boolean hasAllPermissions(Context context, String... permissions) {
        return AndPermission.hasPermissions(context, permissions);
    }

    /**
     * The context itself must implement PermissionListener, or IllegalArgumentException is thrown
     * before any request starts. The request then takes the Context path, which never shows the
     * settings dialog.
     */
    public static void requestPermissions(Context context, String... permissions) {
        if (!(context instanceof PermissionListener)) {
            throw new IllegalArgumentException("context must implements PermissionListener");
        }
        requestPermissions(context, (PermissionListener) context, permissions);
    }

    /**
     * This is the overload PermissionSettingDialog calls with its denied list.
     */
    public static String describePermissions(Context context, @StringRes int splitCharRes, @NonNull List<String> permissions) {
        List<String> list = Permission.transformText(context, permissions);
        return joinNames(context.getString(splitCharRes), list);
    }

    public static void requestPermissions(Fragment fragment, boolean alwaysShowRationale, String... permissions) {
        if (!(fragment instanceof PermissionListener)) {
            throw new IllegalArgumentException("fragment must implements PermissionListener");
        }
        requestPermissions(fragment, alwaysShowRationale, REQUEST_CODE, permissions);
    }

    /**
     * The check repeats because this overload is public and the cast below depends on it.
     */
    public static void requestPermissions(Fragment fragment, boolean alwaysShowRationale, int what, String... permissions) {
        if (!(fragment instanceof PermissionListener)) {
            throw new IllegalArgumentException("fragment must implements PermissionListener");
        }
        requestPermissions(fragment, (PermissionListener) fragment, alwaysShowRationale, what, permissions);
    }

    public static void requestPermissions(Fragment fragment, PermissionListener listener, boolean alwaysShowRationale, String... permissions) {
        requestPermissions(fragment, listener, alwaysShowRationale, REQUEST_CODE, permissions);
    }

    /**
     * The granted list goes to onPermissionsAllowed and a denial to the androidx
     * handleRequestResult along with alwaysShowRationale. The rationale callback shows a
     * PermissionRationaleDialog whose text is listener.getRationale(what).
     */
    public static void requestPermissions(Fragment fragment, PermissionListener listener, boolean alwaysShowRationale, int what, String... permissions) {
        AndPermission.with(fragment)
                .runtime()
                .permission(permissions)
                .onGranted(grantedList -> listener.onPermissionsAllowed(what, grantedList))
                .onDenied(deniedList -> handleRequestResult(fragment, deniedList, alwaysShowRationale, what, listener))
                .rationale((context, deniedList, executor) -> new PermissionRationaleDialog(context, listener.getRationale(what), executor).createDialog().show())
                .start();
    }

    /**
     * If AndPermission.hasAlwaysDeniedPermission reports the denial as lasting, the settings dialog is shown when
     * alwaysShowRationale is set and onPermissionsGranted fires otherwise; any other denial goes
     * to onPermissionsDenied.
     */
    private static void handleRequestResult(android.app.Fragment fragment, @NonNull List<String> deniedList, boolean alwaysShowRationale, int what, PermissionListener listener) {
        if (AndPermission.hasAlwaysDeniedPermission(fragment, deniedList)) {
            if (alwaysShowRationale) {
                new PermissionSettingDialog(fragment, deniedList, listener, what).createDialog().show();
            } else {
                listener.onPermissionsGranted(what, deniedList);
            }
        } else {
            listener.onPermissionsDenied(what, deniedList);
        }
    }


    /**
     * Same branching as the platform Fragment overload above, for an androidx Fragment. If
     * [CAMERA] is always denied and alwaysShowRationale is false, the listener gets
     * onPermissionsGranted(what, [CAMERA]); if it is not always denied, the listener gets
     * onPermissionsDenied(what, [CAMERA]).
     */
    private static void handleRequestResult(Fragment fragment, @NonNull List<String> deniedList, boolean alwaysShowRationale, int what, PermissionListener listener) {
        if (AndPermission.hasAlwaysDeniedPermission(fragment, deniedList)) {
            if (alwaysShowRationale) {
                new PermissionSettingDialog(fragment, deniedList, listener, what).createDialog().show();
            } else {
                listener.onPermissionsGranted(what, deniedList);
            }
        } else {
            listener.onPermissionsDenied(what, deniedList);
        }
    }

    /**
     * The platform Fragment forms mirror the androidx ones, with the same listener check and the
     * same REQUEST_CODE default.
     */
    public static void requestPermissions(android.app.Fragment fragment, boolean alwaysShowRationale, String... permissions) {
        if (!(fragment instanceof PermissionListener)) {
            throw new IllegalArgumentException("fragment must implements PermissionListener");
        }
        requestPermissions(fragment, alwaysShowRationale, REQUEST_CODE, permissions);
    }

    public static void requestPermissions(android.app.Fragment fragment, boolean alwaysShowRationale, int what, String... permissions) {
        if (!(fragment instanceof PermissionListener)) {
            throw new IllegalArgumentException("fragment must implements PermissionListener");
        }
        requestPermissions(fragment, (PermissionListener) fragment, alwaysShowRationale, what, permissions);
    }


    public static void requestPermissions(android.app.Fragment fragment, PermissionListener listener, boolean alwaysShowRationale, String... permissions) {
        requestPermissions(fragment, listener, alwaysShowRationale, REQUEST_CODE, permissions);
    }

    /**
     * Wired like the androidx form, but denials go to the platform Fragment handleRequestResult.
     */
    public static void requestPermissions(android.app.Fragment fragment, PermissionListener listener, boolean alwaysShowRationale, int what, String... permissions) {
        AndPermission.with(fragment)
                .runtime()
                .permission(permissions)
                .onGranted(grantedList -> listener.onPermissionsAllowed(what, grantedList))
                .onDenied(deniedList -> handleRequestResult(fragment, deniedList, alwaysShowRationale, what, listener))
                .rationale((context, deniedList, executor) -> new PermissionRationaleDialog(context, listener.getRationale(what), executor).createDialog().show())
                .start();
    }

    /**
     * The Activity forms follow the same pattern: the Activity must implement PermissionListener
     * unless a listener is passed in.
     */
    public static void requestPermissions(Activity activity, boolean alwaysShowRationale, String... permissions) {
        if (!(activity instanceof PermissionListener)) {
            throw new IllegalArgumentException("fragment must implements PermissionListener");
        }
        requestPermissions(activity, alwaysShowRationale, REQUEST_CODE, permissions);
    }

    public static void requestPermissions(Activity activity, boolean alwaysShowRationale, int what, String... permissions) {
        if (!(activity instanceof PermissionListener)) {
            throw new IllegalArgumentException("fragment must implements PermissionListener");
        }
        requestPermissions(activity, (PermissionListener) activity, alwaysShowRationale, what, permissions);
    }


    public static void requestPermissions(Activity activity, PermissionListener listener, boolean alwaysShowRationale, String... permissions) {
        requestPermissions(activity, listener, alwaysShowRationale, REQUEST_CODE, permissions);
    }

    public static void requestPermissions(Activity activity, PermissionListener listener, boolean alwaysShowRationale, int what, String... permissions) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(grantedList -> listener.onPermissionsAllowed(what, grantedList))
                .onDenied(deniedList -> handleRequestResult(activity, deniedList, alwaysShowRationale, what, listener))
                .rationale((context, deniedList, executor) -> new PermissionRationaleDialog(context, listener.getRationale(what), executor).createDialog().show())
                .start();
    }

    /**
     * Takes no alwaysShowRationale, because the Context path has no settings dialog.
     */
    public static void requestPermissions(Context context, PermissionListener listener, String... permissions) {
        requestPermissions(context, listener, REQUEST_CODE, permissions);
    }

    /**
     * The rationale lambda's parameter is named context1 because Java forbids a lambda parameter
     * from reusing the name of the enclosing parameter context.
     */
    public static void requestPermissions(Context context, PermissionListener listener, int what, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(grantedList -> listener.onPermissionsAllowed(what, grantedList))
                .onDenied(deniedList -> handleRequestResult(context, deniedList, what, listener))
                .rationale((context1, deniedList, executor) -> new PermissionRationaleDialog(context1, listener.getRationale(what), executor).createDialog().show())
                .start();
    }

    /**
     * Same three-way branch as the Fragment overloads, building the settings dialog from the
     * Activity.
     */
    private static void handleRequestResult(Activity activity, @NonNull List<String> deniedList, boolean alwaysShowRationale, int what, PermissionListener listener) {
        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedList)) {
            if (alwaysShowRationale) {
                new PermissionSettingDialog(activity, deniedList, listener, what).createDialog().show();
            } else {
                listener.onPermissionsGranted(what, deniedList);
            }
        } else {
            listener.onPermissionsDenied(what, deniedList);
        }
    }


    /**
     * Two outcomes only: a lasting denial goes to onPermissionsGranted and any other denial to
     * onPermissionsDenied, and no dialog is shown.
     */
    private static void handleRequestResult(Context context, @NonNull List<String> deniedList, int what, PermissionListener listener) {
        if (AndPermission.hasAlwaysDeniedPermission(context, deniedList)) {
            listener.onPermissionsGranted(what, deniedList);
        } else {
            listener.onPermissionsDenied(what, deniedList);
        }
    }


    /**
     * Both Fragment forms pass fragment.getContext(), which is null for a detached fragment, so
     * call them only while the fragment is attached.
     */
    public static boolean hasAllPermissions(Fragment fragment, String[]... groups) {
        return hasAllPermissions(fragment.getContext(), groups);
    }

    /**
     * As with describePermissions, a single String[] binds to the String... overload rather than
     * to this one.
     */
    public static boolean hasAllPermissions(Context context, String[]... groups) {
        return AndPermission.hasPermissions(context, groups);
    }

    public static boolean hasAllPermissions(Fragment fragment, String... permissions) {
        return hasAllPermissions(fragment.getContext(), permissions);
    }

    /**
     * Checks each permission with ContextCompat.checkSelfPermission and stops at the first one not
     * granted. For example, [A granted, B denied, C] returns false without checking C. An empty
     * list returns true because allGiven starts as true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        boolean allGiven = true;
        for (String permission : permissions) {
            allGiven = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!allGiven) {
                break;
            }
        }
        return allGiven;
    }

    // ========= Helper interfaces ========
    public interface PermissionListener {
        /**
         * Text shown in the rationale dialog for the request numbered what.
         */
        CharSequence getRationale(int what);

        /**
         * Receives the granted list when the request succeeds.
         */
        void onPermissionsAllowed(int what, List<String> list);

        /**
         * Receives the denied list when the denial is not marked as always denied.
         */
        void onPermissionsDenied(int what, List<String> list);

        /**
         * Receives the denied list after a lasting denial when no settings dialog is shown, or
         * when the settings dialog is refused or cancelled.
         */
        void onPermissionsGranted(int what, List<String> list);
    }
}
