package com.jalsanor.utils;

import java.math.BigDecimal;

public class FloatUtils {
    /**
     * 获取小数位数
     */
    public static int getDecimalDigits(float value) {
        // Prints every value to standard output before counting digits.
        System.out.println("value:  " + value);
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return 0;
        }
        String doubleStr = String.valueOf(value);
        // Counts the digits after the point, including exponent notation. For example, 1.25
        // becomes "1.25", which has scale 2.
        return Math.max(0, new BigDecimal(doubleStr).scale());
    }

    /**
     * 将浮点数转化为指定精度的字符串，目前只支持0位小数，其他精度返回null
     */
    public static String formatFloat(float value, int signs) {
        if (signs == 0) {
            // The int cast truncates toward zero: 2.9 gives "2" and -2.9 gives "-2".
            return String.valueOf((int) value);
        } else {
            return null;
        }
    }
}
