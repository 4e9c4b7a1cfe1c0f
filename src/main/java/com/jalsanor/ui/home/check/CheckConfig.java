package com.jalsanor.ui.home.check;

/**
 * The check types the check tab offers, each with its item in CheckItem.forType and its screen in
 * CheckItemApdater.
 */
public class CheckConfig {
    /**
     * 1 arrhythmia, 2 blood sugar, 3 myocardial ischemia, 4 HRV, 5 offline ECG, 6 holter,
     * 7 blood oxygen, 8 blood pressure, 9 holter 1CH, 10 offline holter, 11 seat cover,
     * 16 body fat scale.
     */
    public static final Integer[] CHECK_TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 16};
}
