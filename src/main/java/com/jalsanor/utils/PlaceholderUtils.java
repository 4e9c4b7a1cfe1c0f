/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.jalsanor.utils;

public class PlaceholderUtils {
}
