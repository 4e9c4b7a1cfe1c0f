package com.jalsanor.utils;

import java.util.regex.Pattern;

/**
 * Text checks for the account's email and for message texts.
 */
public class EmailUtil {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Null, empty and blank text all count as empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * A name, "@", and a domain with at least one dot, e.g. "name@example.com".
     */
    public static boolean isEmail(String text) {
        // Matched on the trimmed text, so leading and trailing spaces are accepted.
        return !isEmpty(text) && EMAIL_PATTERN.matcher(text.trim()).matches();
    }
}
