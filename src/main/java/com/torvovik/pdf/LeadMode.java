/*
 * Source-retained annotation type grouping two int speed-mode constants, low as 0 and high as 1.
 */
package com.torvovik.pdf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LeadMode {
    /**
     * 慢速模式
     */
    int SPEED_LOW = 0;
    /**
     * 快速模式
     */
    int SPEED_HIGH = 1;
}
