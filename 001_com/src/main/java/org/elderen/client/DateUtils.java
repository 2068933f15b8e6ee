/*
 * String helpers for two-digit padding, splitting a time string, and turning a yyyy-MM-dd date
 * into a Chinese weekday name.
 */
package org.elderen.client;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    static String[] weeks = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatNum(int num) {
        // Values 0 to 9 get a leading zero, so 7 becomes "07" while 12 stays "12".
        if (num / 10 > 0) {
            return String.valueOf(num);
        }
        return "0" + num;
    }

    public static String[] formatTime(String time) {
        // Splits the first four characters into two pairs; shorter input throws.
        return new String[]{time.substring(0, 2), time.substring(2, 4)};
    }

    public static String getWeek(String dateFormat) {
        Date date = strToDate(dateFormat);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String week = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        try {
            // DAY_OF_WEEK is 1 for Sunday, so subtracting one indexes weeks starting from its
            // Sunday entry.
            week = weeks[Integer.parseInt(week) - 1];
        } catch (Exception e) {
        }
        return week;
    }

    public static Date strToDate(String strDate) {
        // With a ParsePosition, parse returns null on failure instead of throwing, and trailing
        // text is ignored.
        return new SimpleDateFormat("yyyy-MM-dd").parse(strDate, new ParsePosition(0));
    }
}
