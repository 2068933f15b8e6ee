/*
 * Offers static string checks: null-or-empty tests that also treat the word null as empty, a blank
 * test that ignores surrounding whitespace, and an 11-digit mobile number pattern.
 */
package com.cmcc.wificity.sjgo.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用校验
 */
public final class Validator {

    private static final char[] controlChars = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32};
    public static final Pattern illegalFileCharPattern = Pattern.compile("[\\\\/:*?<>|]+");
    /**
     * Matches exactly 11 digits starting with 1; only the leading digit and the length are
     * checked.
     */
    private static final Pattern phonePattern = Pattern.compile("^[1]\\d{10}$");

    private static final Pattern emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}$",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    /**
     * 校验Null值和空字符串。不检验空格
     */
    public static final boolean isEmptyOrNullLiteral(String str) {
        // The word null in any letter case counts as empty, so NULL and Null return true, as do a
        // null reference and the empty string; a string of spaces returns false.
        if (str != null && "null".equals(str.toLowerCase())) {
            return true;
        }
        return TextUtils.isEmpty(str);
    }

    /**
     * 校验Null值和空字符串。不检验空格
     */
    public static final boolean isNullLiteralOrEmpty(String str) {
        // Gives the same result as isEmptyOrNullLiteral for every input.
        if (str != null && "null".equals(str.toLowerCase())) {
            return true;
        }
        return TextUtils.isEmpty(str);
    }


    /**
     * 校验Null值、空字符串和空格
     */
    public static final boolean isBlank(String str) {
        // Uses trim, so a string made only of characters up to and including space, such as tabs
        // and newlines, counts as blank.
        return (str == null) || (str.trim().length() == 0);
    }


    /**
     * 校验是否是合法的移动手机号
     */
    public static boolean isMobileNumber(String phone) {
        // Null or empty input is rejected before matching, because matcher(null) would throw.
        if (TextUtils.isEmpty(phone)) return false;
        Matcher matcher = phonePattern.matcher(phone);
        return matcher.matches();
    }

}
