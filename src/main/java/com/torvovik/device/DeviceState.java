/*
 * Source-only annotation holding three device state ints: 1, 2 (1 << 1) and 3.
 */
package com.torvovik.device;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DeviceState {

    int STATE_ONE = 1;
    int STATE_TWO = 1 << 1;
    int STATE_THREE = 3;

}
