/*
 * Null-safe check: null and zero-length strings count as empty, while whitespace-only strings do
 * not.
 */
package com.garvezo.data.utils;

public class StringUtils {
    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
