/*
 * Wraps a MaterialDialog that explains why permissions are needed and resolves a pending
 * AndPermission request: the positive button calls executor.execute and the negative one calls
 * executor.cancel.
 */
package com.jalsanor.utils.permission;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

import com.en.jalsanor.R;
import com.yanzhenjie.permission.RequestExecutor;

/**
 * 权限申请理由的Dialog。
 */

public class PermissionRationaleDialog {

    private final MaterialDialog.Builder builder;

    public PermissionRationaleDialog(@NonNull Context context, CharSequence rationale, final RequestExecutor executor) {
        // Not cancelable, so a back press cannot close the dialog without resolving the executor.
        builder = new MaterialDialog.Builder(context)
                .title(R.string.request_permission)
                .cancelable(false)
                .content(rationale)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> executor.execute())
                .onNegative((dialog, which) -> executor.cancel());
    }

    public MaterialDialog createDialog() {
        return builder.build();
    }
}
