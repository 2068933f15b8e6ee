package com.cmcc.wificity.lotteryticket.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;

/**
 * 彩票公共工具：提示、加载框、日期与选球统计
 */
public final class ToolHelper {

	/** 屏幕宽度，init 后有效 */
	public static int screenWidth;

	private static final String[] WEEK_DAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	public static void init(Activity activity) {
		screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showDialog(Context context, String msg) {
		DialogUtil2.showDialog(context, msg);
	}

	public static void showDialog(Context context, String title, String msg) {
		DialogUtil2.showDialog(context, msg);
		if (DialogUtil2.progressDialog != null) {
			DialogUtil2.progressDialog.setTitle(title);
		}
	}

	public static void dissDialog() {
		DialogUtil2.dismissDialog();
	}

	public static void alertDialog(Context context, String title, String msg) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("确定", null).show();
	}

	/** yyyy-MM-dd 或 yyyyMMdd 的日期，返回 "MM月dd日"；无法解析时原样返回 */
	public static String DateFormat(String date) {
		Date d = parse(date);
		return d == null ? date : new SimpleDateFormat("MM月dd日", Locale.CHINA).format(d);
	}

	/** 日期对应的星期，无法解析时返回空串 */
	public static String getWeekDay(String date) {
		Date d = parse(date);
		if (d == null) {
			return "";
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	private static Date parse(String date) {
		if (date == null) {
			return null;
		}
		String s = date.trim();
		String pattern = s.indexOf('-') > 0 ? "yyyy-MM-dd" : "yyyyMMdd";
		try {
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}

	/** 选中的球数 */
	public static int obtainBalls(Map<Integer, Boolean> balls) {
		int n = 0;
		for (Boolean b : balls.values()) {
			if (Boolean.TRUE.equals(b)) {
				n++;
			}
		}
		return n;
	}

	/** 选中的球的位置，从小到大 */
	public static String[] getBalls(Map<Integer, Boolean> balls) {
		TreeSet<Integer> chosen = new TreeSet<Integer>();
		for (Map.Entry<Integer, Boolean> e : balls.entrySet()) {
			if (Boolean.TRUE.equals(e.getValue())) {
				chosen.add(e.getKey());
			}
		}
		String[] result = new String[chosen.size()];
		int i = 0;
		for (Integer p : chosen) {
			result[i++] = String.valueOf(p);
		}
		return result;
	}

	/** 还原 escape 编码（%XX 与 %uXXXX） */
	public static String unescape(String src) {
		if (src == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(src.length());
		int i = 0;
		while (i < src.length()) {
			char c = src.charAt(i);
			if (c == '%' && i + 6 <= src.length() && src.charAt(i + 1) == 'u') {
				sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
				i += 6;
			} else if (c == '%' && i + 3 <= src.length()) {
				sb.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
				i += 3;
			} else {
				sb.append(c);
				i++;
			}
		}
		return sb.toString();
	}
}
