/*
 * Maps a body-mass-index value to one of four int category constants by checking upper bounds in
 * increasing order.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BmiClassifier {

    public static final int UNDERWEIGHT = 0;
    public static final int NORMAL = 1;
    public static final int OVERWEIGHT = 2;
    public static final int OBESE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BmiCategory {
    }

    @BmiCategory
    public static int classify(float bmi) {
        if (bmi < 18.5f) return UNDERWEIGHT;
        // Float is widened to double for these two checks; a bmi of 24.95 fails this test and
        // falls through to OVERWEIGHT.
        if (bmi < 24.9) return NORMAL;
        if (bmi < 29.9) return OVERWEIGHT;
        return OBESE;
    }
}
