package com.cmcc.wificity.activity.userinfo.calendar;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * Chinese lunar dates for the sign calendar grid, computed with ICU's ChineseCalendar.
 */
public class LunarCalendar {
	private static final String[] GAN = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
	private static final String[] ZHI = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
	private static final String[] ANIMALS = { "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪" };
	private static final String[] MONTHS = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	private static final String[] DAY_TENS = { "初", "十", "廿", "三" };
	private static final String[] DAY_UNITS = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };

	/** Leap month (1-12) of the lunar year of the last date asked for, 0 when it has none. */
	public int leapMonth = 0;

	/** Stem-branch name of a year, e.g. 1984 gives "甲子". */
	public static String cyclical(int year) {
		int cycleIndex = ((year - 4) % 60 + 60) % 60;
		return GAN[cycleIndex % 10] + ZHI[cycleIndex % 12];
	}

	/** Zodiac animal of a year, e.g. 1984 gives "鼠". */
	public static String yearName(int year) {
		return ANIMALS[((year - 4) % 12 + 12) % 12];
	}

	/**
	 * Lunar day name of a Gregorian date ("初五", "廿一"); the first day of a lunar month gives the
	 * month name instead ("正月", "闰四月"), or with isday the day name always. month is 1-based and may
	 * be 0 or 13 (the months around the shown year).
	 */
	public String getLunarDate(int year, int month, int day, boolean isday) {
		ChineseCalendar cc = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
		int lunarDay = cc.get(ChineseCalendar.DAY_OF_MONTH);
		boolean leap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
		String monthName = (leap ? "闰" : "") + MONTHS[cc.get(ChineseCalendar.MONTH)] + "月";
		leapMonth = findLeapMonth(cc);
		if (lunarDay == 1 && !isday) {
			return monthName;
		}
		if (lunarDay == 10) {
			return "初十";
		}
		if (lunarDay == 20) {
			return "二十";
		}
		if (lunarDay == 30) {
			return "三十";
		}
		return DAY_TENS[lunarDay / 10] + DAY_UNITS[(lunarDay - 1) % 10];
	}

	private static int findLeapMonth(ChineseCalendar date) {
		ChineseCalendar cc = (ChineseCalendar) date.clone();
		cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
		cc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
		cc.set(ChineseCalendar.MONTH, 0);
		int lunarYear = cc.get(ChineseCalendar.EXTENDED_YEAR);
		for (int i = 0; i < 13 && cc.get(ChineseCalendar.EXTENDED_YEAR) == lunarYear; i++) {
			if (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
				return cc.get(ChineseCalendar.MONTH) + 1;
			}
			cc.add(ChineseCalendar.MONTH, 1);
		}
		return 0;
	}
}
