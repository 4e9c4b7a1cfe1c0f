/*
 * Source-retained annotation type holding the nine index constants 0 through 8 and an array
 * listing them in order.
 */
package com.torvovik.pdf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IndexConstants {

    int INDEX_0 = 0, INDEX_1 = 1, INDEX_2 = 2, INDEX_3 = 3, INDEX_4 = 4, INDEX_5 = 5, INDEX_6 = 6, INDEX_7 = 7, INDEX_8 = 8;

    int[] ALL_INDEXES = {INDEX_0, INDEX_1, INDEX_2, INDEX_3, INDEX_4, INDEX_5, INDEX_6, INDEX_7, INDEX_8};

}
