/*
 * A plain mutable holder that SimpleListAdapter.convert reads through getIconRes and getTextRes;
 * convert never reads the value.
 */
package com.jalsanor.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One row of a SimpleListAdapter: an icon, a text and the value the row stands for.
 */
public class SimpleListEntity {
    @DrawableRes
    private int iconRes;
    @StringRes
    private int textRes;
    /**
     * SimpleListAdapter.create with a layout id sets this to 0 for every row.
     */
    private int value;

    /**
     * Icon, text and value stay 0 until the setters are called.
     */
    public SimpleListEntity() {
    }

    public SimpleListEntity(@DrawableRes int iconRes, @StringRes int textRes, int value) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.value = value;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    /**
     * getIcon returns the same field as getIconRes, and getText the same field as getTextRes, so
     * both names of a pair always report the same value.
     */
    @DrawableRes
    public int getIcon() {
        return iconRes;
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    @StringRes
    public int getTextRes() {
        return textRes;
    }

    @StringRes
    public int getText() {
        return textRes;
    }

    public void setTextRes(@StringRes int textRes) {
        this.textRes = textRes;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
