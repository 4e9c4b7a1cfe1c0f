package com.jalsanor.utils.permission;

import android.content.Context;

import androidx.annotation.NonNull;

import b.a.a.n;

import com.en.jalsanor.R;
import com.yanzhenjie.permission.h_2;

/**
 * 权限申请理由的Dialog。
 */

public class PermissionRationaleDialog {

    /**
     * Kept so each call to createDialog builds a fresh dialog from the same settings.
     */
    private final n.a_2 builder;

    /**
     * Confirming resumes the pending permission request through executor.execute, declining aborts
     * it through executor.cancel.
     */
    public PermissionRationaleDialog(@NonNull Context context, CharSequence rationale, final h_2 executor) {
        builder = new n.a_2(context)
                .P(R.string.request_permission)
                .b(false)
                .a(rationale)
                .O(R.string.yes)
                .G(R.string.no)
                .d((dialog, which) -> executor.execute())
                .b((dialog, which) -> executor.cancel());
    }

    public n createDialog() {
        return builder.d();
    }
}
