package com.cmcc.wificity.sjgo.utils;

/** Days, hours, minutes and seconds of the last time span worked out by a caller. */
public final class TimeUtils {

	public static long days;
	public static long hours;
	public static long minutes;
	public static long seconds;

	private TimeUtils() {
	}
}
