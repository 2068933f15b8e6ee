package com.lib.core.util.text;

/**
 * Text helpers of the com.lib.core utilities.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether s is null or has no characters. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
