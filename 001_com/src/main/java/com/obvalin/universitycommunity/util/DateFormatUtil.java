/*
 * Converts between millisecond timestamps, strings and Date objects. Calendar and SimpleDateFormat
 * use the device's default time zone and locale.
 */
package com.obvalin.universitycommunity.util;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatUtil {

    /**
     * <p>
     * 标题 : formatRelativeTime ，传入毫秒时间戳转化为 xx小时前 样式，非当天则为 年-月-日
     * </p>
     * 
     * @param time
     *            毫秒时间戳
     */
    public static String formatRelativeTime(long time) {
        String date = "";
        long comp = System.currentTimeMillis() - time;

        // For a time earlier today, whole hours are shown once more than one hour has passed, and
        // whole minutes otherwise. Integer division truncates the count. For example, 5,400,000 ms
        // gives "1小时前" and 1,800,000 ms gives "30分前".
        if (DateUtils.isToday(time)) {
            if (comp > 1000 * 60 * 60) {
                date = (comp / (1000 * 60 * 60)) + "小时前";
            } else {
                date = (comp / (1000 * 60)) + "分前";
            }

        } else {

            // Any other day is shown as year-month-day with no zero padding. MONTH is incremented
            // because Calendar months start at 0, so index 2 is printed as 3.
            Calendar now = Calendar.getInstance();
            now.setTime(new Date(time));
            date = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-"
                    + now.get(Calendar.DAY_OF_MONTH);

        }
        return date;
    }

    /**
     * <p>
     * 标题 : formatDate
     * </p>
     * 
     * @param time
     *            毫秒时间戳
     * @param formatRule
     *            格式化的类型
     */
    public static String formatDate(long time, String formatRule) {
        String date = null;
        SimpleDateFormat format = null;
        Date d = new Date(time);
        format = new SimpleDateFormat(formatRule);
        date = format.format(d);
        return date;
    }

    /**
     * <br>
     * 功能简述:时间字符串转日期对象 <br>
     * 
     * @param source 时间字符串
     * @param formatPattern 时间格式化 
     * @throws ParseException
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String source, String formatPattern) throws ParseException {
        Date resultDate = null;
        // The method throws ParseException when the start of source does not match the pattern.
        SimpleDateFormat format = new SimpleDateFormat(formatPattern);
        resultDate = format.parse(source);
        return resultDate;
    }

}
