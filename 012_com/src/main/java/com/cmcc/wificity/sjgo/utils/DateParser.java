/*
 * Converts a date string in a caller-given SimpleDateFormat pattern to epoch milliseconds.
 */
package com.cmcc.wificity.sjgo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期转换类
 */
public final class DateParser {

    /**
     * 把指定格式的日期转换成毫秒值
     */
    public static long parseTimeMillis(String dateStr, String format) {
        // Parses in the default time zone and locale. An unparseable string returns 0, which
        // cannot be told apart from the epoch itself.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long millis = 0;
        try {
            millis = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

}
