/*
 * Maps a blood-pressure error code to a string resource id, chosen once in the constructor; codes
 * 1 to 5 each select their own message and any other code selects the unknown-error message.
 */
package com.torvovik.device.data;

import app.res.ResourceIds;

/**
 * 血压错误信息。
 */
public class BloodPressureStatus {
    private int code;
    private int messageResId;
    public BloodPressureStatus(int errorCode) {
        this.code = errorCode;
        switch (this.code) {
            case 1:
                messageResId = ResourceIds.StringIds.blood_pressure_insufficient_pressure;
                break;
            case 2:
                messageResId = ResourceIds.StringIds.blood_pressure_over_pressure;
                break;
            case 3:
                messageResId = ResourceIds.StringIds.blood_pressure_not_measure;
                break;
            case 4:
                messageResId = ResourceIds.StringIds.blood_pressure_interference_toomuch;
                break;
            case 5:
                messageResId = ResourceIds.StringIds.blood_pressure_rusult_error;
                break;
            // Reached for 0, negative codes and anything above 5.
            default:
                messageResId = ResourceIds.StringIds.blood_pressure_unkown_error;
                break;
        }
    }

    public int getCode() {
        return this.code;
    }

    public int getMessageResId() {
        return this.messageResId;
    }

    /**
     * The mapping is not re-run here, so messageResId keeps the message chosen for the earlier
     * code unless setMessageResId is also called.
     */
    public void setCode(int errorCode) {
        this.code = errorCode;
    }

    public void setMessageResId(int resId) {
        this.messageResId = resId;
    }
}
