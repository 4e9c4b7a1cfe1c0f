/*
 * Source-retained annotation holding two state flags, each using its own bit: 0x01 and 0x02.
 */
package com.torvovik.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateFlags {
    int STATE_ONE = 0x01;
    int STATE_TWO = 0x02;
}
