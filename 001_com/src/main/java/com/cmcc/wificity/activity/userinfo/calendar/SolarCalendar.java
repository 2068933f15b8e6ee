package com.cmcc.wificity.activity.userinfo.calendar;

/**
 * Gregorian month lengths for the sign calendar grid.
 */
public class SolarCalendar {
	/** Column of the shown month's first day, 0 for Sunday; set by the grid. */
	public int dayOfWeek = 0;

	/**
	 * Days of the month; month 0 is the December before January (as the grid asks for the month
	 * before January).
	 */
	public int getDaysOfMonth(boolean isLeapyear, int month) {
		switch (month) {
		case 2:
			return isLeapyear ? 29 : 28;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		default:
			return 31;
		}
	}
}
