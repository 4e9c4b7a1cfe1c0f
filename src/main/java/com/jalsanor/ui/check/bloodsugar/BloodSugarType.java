/*
 * Lists the int codes for a measurement kind. Through IntDef with source retention, lint can flag
 * ints outside this set wherever the annotation is applied.
 */
package com.jalsanor.ui.check.bloodsugar;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({BloodSugarType.TYPE_NONE, BloodSugarType.TYPE_UNKNOWN, BloodSugarType.TYPE_GLUCOSE, BloodSugarType.TYPE_URIC_ACID, BloodSugarType.TYPE_CHOLESTEROL})
@Retention(RetentionPolicy.SOURCE)
public @interface BloodSugarType {
    int TYPE_NONE = -1;
    int TYPE_UNKNOWN = 0;
    int TYPE_GLUCOSE = 1;
    int TYPE_URIC_ACID = 2;
    int TYPE_CHOLESTEROL = 3;
}
