package com.obvirio.epaper.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class StringUtil {

    /**
     * Integer division truncates at each step. 5,000,000 bytes is 4882 KB, which prints as "4M".
     * Exactly 1,048,576 bytes is 1024 KB, which is not over 1024, so it prints "1024K". Anything
     * under 1024 bytes prints "0K".
     */
    public static String formatFileSize(long size) {
        StringBuffer sb = new StringBuffer();
        long mb = size / 1024;
        if (mb > 1024) {
            sb.append(mb / 1024).append("M");
        } else {
            sb.append(mb).append("K");
        }
        return sb.toString();
    }

    /**
     * Builds today's date in the default time zone as year-month-day with a two-digit month and
     * day. For example, March 5 yields year then "-03-05".
     */
    public static String getDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);
        int date1 = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        StringBuffer sb = new StringBuffer();
        sb.append(year).append("-");
        // Calendar.MONTH is zero-based, so the month is incremented before printing: 2 becomes
        // "03".
        if (month + 1 < 10) {
            sb.append("0" + (++month));
        } else {
            sb.append(++month);
        }
        sb.append("-");
        if (date1 < 10) {
            sb.append("0" + date1);
        } else {
            sb.append(date1);
        }

        return sb.toString();
    }

    /**
     * Builds a bracketed timestamp in the default time zone. Month and day are not padded, while
     * hour, minute and second are padded to two digits and milliseconds to three. March 5 at
     * 09:07:03.045 gives "[3-5 09:07:03.045]".
     */
    public static String nowTime() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);

        int month = calendar.get(Calendar.MONTH);
        int date1 = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millisecond = calendar.get(Calendar.MILLISECOND);

        StringBuffer sb = new StringBuffer();
        sb.append("[");
        // ++month turns the zero-based Calendar month into the usual 1 to 12.
        sb.append(++month).append("-");
        sb.append(date1).append(" ");

        if (hour < 10) {
            sb.append("0" + hour);
        } else {
            sb.append(hour);
        }
        sb.append(":");
        if (minute < 10) {
            sb.append("0" + minute);
        } else {
            sb.append(minute);
        }
        sb.append(":");
        if (second < 10) {
            sb.append("0" + second);
        } else {
            sb.append(second);
        }
        sb.append(".");
        // Milliseconds are padded to three digits, so 7 becomes "007" and 45 becomes "045".
        if (millisecond < 10) {
            sb.append("00" + millisecond);
        } else if (millisecond < 100) {
            sb.append("0" + millisecond);
        } else {
            sb.append(millisecond);
        }
        sb.append("]");
        return sb.toString();
    }
}
