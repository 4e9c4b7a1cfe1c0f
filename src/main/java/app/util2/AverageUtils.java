package app.util2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Averages that leave out outliers.
 */
public class AverageUtils {
    /**
     * Mean of the middle count values in sorted order, cut to a whole number, e.g.
     * {9, 1, 5, 3, 100, 4} with count 4 averages 3, 4, 5 and 9 to 5. Count is limited to the
     * number of values; no values give 0.
     */
    public static int averageOfMiddle(List<Integer> values, int count) {
        if (values == null || values.isEmpty()) {
            return 0;
        }
        // Sorting a copy leaves the caller's list in its order; a null element throws
        // NullPointerException here.
        List<Integer> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        // A count below 1 still averages one value, e.g. count 0 on {1, 3, 4} gives the middle
        // value 3.
        int n = Math.max(1, Math.min(count, sorted.size()));
        // An odd surplus leaves one more value out at the top, e.g. 5 values with count 2 take the
        // 2nd and 3rd.
        int start = (sorted.size() - n) / 2;
        // A long sum keeps many large ints from overflowing before the division.
        long sum = 0;
        for (int i = start; i < start + n; i++) {
            sum += sorted.get(i);
        }
        // Integer division cuts toward zero, so a negative mean such as -2.5 gives -2.
        return (int) (sum / n);
    }
}
