/*
 * Source-only annotation listing three int mode values, numbered from 1.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//模式3种
@Retention(RetentionPolicy.SOURCE)
public @interface Mode {
    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;
}
