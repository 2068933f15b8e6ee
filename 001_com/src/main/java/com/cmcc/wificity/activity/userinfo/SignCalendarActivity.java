/*
 * Shows a 42-cell sign-in calendar for one month and drives the sign-in, make-up sign-in, sign-in
 * log and card-count requests around it. onCreate records today's date and binds the views.
 * onResume and the month buttons call addTextToTopTextView, which works out the displayed month
 * from today plus jumpMonth, sets the title and asks for that month's sign-in log.
 * initCalendarGrid later fills the grid with an adapter that marks the signed dates, then asks for
 * the make-up card count. The static helpers take the activity as an argument and change its
 * shared fields: progressDialog, calendarAdapter, dayLabels and the views.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.city.PrizeStatsLoadManager;
import com.cmcc.wificity.activity.userinfo.award.MySigninLoader;
import com.cmcc.wificity.activity.userinfo.award.RetCodeMessageManager;
import com.cmcc.wificity.activity.userinfo.award.SignInLogManager;
import com.cmcc.wificity.activity.userinfo.bean.MyltysignBean;
import com.cmcc.wificity.activity.userinfo.bean.SignInLogBean;
import com.cmcc.wificity.activity.userinfo.calendar.LunarCalendar;
import com.cmcc.wificity.activity.userinfo.calendar.SolarCalendar;
import com.cmcc.wificity.smartbus.config.AppConfig;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DateTimeUtils;
import com.cmcc.wificity.plus.core.utils.DateUtils;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.MyGridView;

import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 显示签到日历的Activity
 */
public class SignCalendarActivity extends Activity {

	/**
	 * 日历上方显示的年月
	 */
	TextView tv_month = null;
	CalendarAdapter calendarAdapter = null; // 日历的适配器
	MyGridView gridView = null; // 用gridview来显示数据
	/**
	 * Month offset from today's month: 0 is the current month and each next/prev step adds or
	 * subtracts 1. CalendarAdapter folds out-of-range results into neighbouring years.
	 */
	int jumpMonth = 0; // 跳跃了几个月
	/**
	 * Only ever set to 0 in this code; the year change comes from jumpMonth alone.
	 */
	int jumpYear = 0; // 跳跃了几年
	/**
	 * Today's year, month and day from onCreate, without zero padding (March is 3).
	 */
	int year_c = 0;
	int month_c = 0;
	int day_c = 0;

	/**
	 * Uses the unpadded "yyyy-M-d" form, for example "2024-3-7".
	 */
	private String currentDate = ""; // 系统当前时间
	private String firstDate = ""; // 本月第一天
	private LinearLayout btn_next_month;
	private LinearLayout btn_prev_month;

	/** 本月连续签到/总共签到 */
	TextView signCountTV;

	/** 日历各格子对应的日期 */
	String[] dayLabels;

	/**
	 * Shared by showProgressDialog and dismissProgressDialog; null until the first show.
	 */
	ProgressDialog progressDialog;

	/** 补签结果 */
	AbstractWebLoadManager.OnWebLoadListener<SignInLogBean> supplySignInListener = new SignInResultListener(this);

	private AbstractWebLoadManager.OnWebLoadListener<SignInLogBean> signInLogListener = new SignCalendarLogListener(this);

	AbstractWebLoadManager.OnWebLoadListener<String[]> compNotiListener = new SignCalendarSignListener(this);

	/** 签到本月的剩余补签卡 */
	TextView signCardLeftView;

	/**
	 * @desc 补签卡信息
	 */
	AbstractWebLoadManager.OnWebLoadListener<MyltysignBean> myltySignListener = new SignCalendarCardListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_calendar);

		this.jumpMonth = 0; // 每次创建时，设置跳转月份为0，即跳转到当前月份
		this.jumpYear = 0; // 同理

		// 获取当前的年月日
		Date date = new Date();
		// No padding in this pattern, so splitting on "-" gives plain integers, for example
		// "2024-3-7" gives 2024, 3, 7.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		this.currentDate = sdf.format(date); // 当期日期
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);

		// 显示月份
		tv_month = (TextView) this.findViewById(R.id.tv_month);
		signCountTV = (TextView) findViewById(R.id.sign_count_tv);
		btn_next_month = (LinearLayout) findViewById(R.id.btn_next_month);
		btn_next_month.setOnClickListener(new SignCalendarBackClickListener(this));
		btn_prev_month = (LinearLayout) findViewById(R.id.btn_prev_month);
		btn_prev_month.setOnClickListener(new SignCalendarNextClickListener(this));
		signCardLeftView = (TextView) findViewById(R.id.signin_card_left);

	}

	/**
	 * 补签
	 */
	static HttpEntity buildSupplySignInParams(String supliedDate) {
		// An empty userId is sent when none is stored. If building the JSON or the entity fails,
		// the method returns null.
		String logInId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		JSONObject entityJson = new JSONObject();
		HttpEntity entity = null;
		try {
			// Request body shape:
			// {"method":"award.supplySignIn","params":{"userId":…,"supplyDate":…,"ruleId":"000033"}}.
			entityJson.put("method", "award.supplySignIn");
			JSONObject paramsJson = new JSONObject();
			paramsJson.put("userId", logInId);
			paramsJson.put("supplyDate", supliedDate);
			paramsJson.put("ruleId", "000033");
			entityJson.put("params", paramsJson);
			entity = new StringEntity(entityJson.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * 签到
	 * @return e.g. {"method":"award.compNoti","params":{"tokenId":"******","ruleId":"000018"}}
	 */
	static HttpEntity buildCompNotiParams() {

		JSONObject entityJson = new JSONObject();
		HttpEntity entity = null;

		try {
			// The token comes from preferences; an empty string is sent if none is stored.
			entityJson.put("method", "award.compNoti");
			JSONObject paramsJson = new JSONObject();
			paramsJson.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			paramsJson.put("ruleId", "000018");
			entityJson.put("params", paramsJson);
			entity = new StringEntity(entityJson.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * 查询给定日期范围内的用户签到记录
	 */
	private static HttpEntity buildSignInLogParams(String startDate, String endDate) {

		String logInId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		JSONObject entityJson = new JSONObject();
		HttpEntity entity = null;
		try {
			// startDate and endDate are the first and last day of the displayed month, as built in
			// addTextToTopTextView.
			entityJson.put("method", "account.querySignInLog");
			JSONObject paramsJson = new JSONObject();
			paramsJson.put("userId", logInId);
			paramsJson.put("startDate", startDate); // 签到月份的第一天
			paramsJson.put("endDate", endDate); // 签到月份的最后一天
			paramsJson.put("tonken", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			entityJson.put("params", paramsJson);
			entity = new StringEntity(entityJson.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/** 补签卡信息查询参数 */
	static HttpEntity buildMyltySignInfoParams() {

		String logInId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		JSONObject entityJson = new JSONObject();
		HttpEntity entity = null;
		try {
			// This request uses a serviceName/callType envelope instead of the "method" key used
			// by the other builders.
			entityJson.put("serviceName", "mkt_myltysign_info_req");
			entityJson.put("callType", "001");
			JSONObject paramsJson = new JSONObject();
			paramsJson.put("userId", logInId);
			entityJson.put("params", paramsJson);
			entity = new StringEntity(entityJson.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/** 显示加载框（已显示时不重复创建） */
	static void showProgressDialog(SignCalendarActivity activity) {
		// A new dialog is created only when none exists or the last one has closed, so repeated
		// calls don't stack dialogs.
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.show();
		}
	}

	/** 显示剩余补签卡数量 */
	static void setSignCardLeft(SignCalendarActivity activity, int count) {
		// Renders the count in red through an HTML font tag inside the label text.
		activity.signCardLeftView.setText(Html.fromHtml("可签到/可补签，你还有 <font color=\"#ff0000\">"
				+ count + "</font> 张补签卡"));
	}

	/** 签到后查询活动状态 */
	static void querySignStatus(SignCalendarActivity activity, String content) {
		// Sends the device id and stored userId to the proxy URL. The listener receives the
		// sign-in content so it can pass it on.
		PrizeStatsLoadManager statusManager = new PrizeStatsLoadManager(activity, AppConfig.proxyUrl);
		JSONObject entityJson = new JSONObject();
		JSONObject paramsJson = new JSONObject();
		try {
			entityJson.put("serviceName", "mkt_qqjnzj_sts_req");
			entityJson.put("callType", "001");
			paramsJson.put("ucode", PhoneUtils.getDeviceId(activity));
			paramsJson.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			entityJson.put("params", paramsJson);
			StringEntity entity = new StringEntity(entityJson.toString(), "UTF-8");
			statusManager.setManagerListener(new SignCalendarSubmitListener(activity, content));
			statusManager.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 跳转到签到结果页面 */
	static void startHomeSign(SignCalendarActivity activity, String content, String haveQqj, String haveNzj,
			String hasAct, String tip, String tipGet) {
		// Each value goes to HomeSignActivity as a String extra under the key shown.
		Intent intent = new Intent(activity, HomeSignActivity.class);
		intent.putExtra("Sign_content", content);
		intent.putExtra("haveQqj", haveQqj);
		intent.putExtra("haveNzj", haveNzj);
		intent.putExtra("hasAct", hasAct);
		intent.putExtra("tip", tip);
		intent.putExtra("tipGet", tipGet);
		activity.startActivity(intent);
	}

	/** 用已签到的日期刷新日历，并查询补签卡信息 */
	static void initCalendarGrid(SignCalendarActivity activity, String[] signedDates) {
		// Replaces the title-only adapter from addTextToTopTextView with one that marks
		// signedDates, so those cells are drawn as signed.
		activity.gridView = (MyGridView) activity.findViewById(R.id.gridview);
		activity.calendarAdapter = activity.new CalendarAdapter(activity, activity.getResources(), activity.jumpMonth,
				activity.jumpYear, activity.year_c, activity.month_c, activity.day_c, signedDates);
		// Holds the adapter's own array: cell i maps to its "yyyy-MM-dd" date string.
		activity.dayLabels = activity.calendarAdapter.dateStrings;
		activity.gridView.setAdapter(activity.calendarAdapter);
		// The card-count request goes to a fixed proxy address, not to ServerConfig.API_URL. Its
		// result reaches myltySignListener.
		MySigninLoader myltySignManager = new MySigninLoader(activity,
				"http://203.0.113.10:18083/mkt/service/proxy");
		myltySignManager.setManagerListener(activity.myltySignListener);
		myltySignManager.startManager(buildMyltySignInfoParams());
	}

	static void dismissProgressDialog(SignCalendarActivity activity) {
		// Does nothing when no dialog was ever shown or it has already closed.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	/** 补签给定日期 */
	static void supplySignIn(SignCalendarActivity activity, String supplyDate) {
		// The result goes to supplySignInListener, not to signInLogListener, even though both use
		// SignInLogManager.
		SignInLogManager signInLogManager = new SignInLogManager(activity, ServerConfig.API_URL);
		signInLogManager.setManagerListener(activity.supplySignInListener);
		signInLogManager.startManager(buildSupplySignInParams(supplyDate));
	}

	/** 当天签到 */
	static void signIn(SignCalendarActivity activity) {
		// Today's sign-in; the result is delivered to compNotiListener.
		RetCodeMessageManager signinLoader = new RetCodeMessageManager(activity, ServerConfig.API_URL);
		signinLoader.setManagerListener(activity.compNotiListener);
		signinLoader.startManager(buildCompNotiParams());
	}

	static void nextMonth(SignCalendarActivity activity) {
		// Only the offset changes here; addTextToTopTextView recomputes the year, month and date
		// range from it.
		activity.jumpMonth++;
		activity.addTextToTopTextView(activity.tv_month);
	}

	static void prevMonth(SignCalendarActivity activity) {
		activity.jumpMonth--;
		activity.addTextToTopTextView(activity.tv_month);
	}

	public void addTextToTopTextView(TextView view) {

		// Built with no signed dates, only to get the displayed year/month and the cell dates. The
		// grid itself gets its adapter in initCalendarGrid.
		calendarAdapter = new CalendarAdapter(this, this.getResources(), jumpMonth, jumpYear, year_c, month_c, day_c, new String[] {});
		dayLabels = calendarAdapter.dateStrings;

		StringBuffer textDate = new StringBuffer();
		String thisMonth = calendarAdapter.getMonth();
		// getMonth returns an unpadded month, so "3" becomes "03" to match the zero-padded dates
		// the adapter produces.
		if (calendarAdapter.getMonth().length() == 1) {
			thisMonth = "0" + calendarAdapter.getMonth();
		}

		textDate.append(calendarAdapter.getYear()).append(".").append(thisMonth).append("\t");
		view.setText(textDate);
		// The counts are reset to 0 until a sign-in log response updates them.
		signCountTV.setText(Html.fromHtml("本月签到 <font color=\"#ff0000\">0</font> 天，已连续签到 <font color=\"#ff0000\">0</font> 天"));
		view.setTypeface(Typeface.DEFAULT_BOLD);

		// Last day of the month: 31 by default, 30 for April, June, September and November, and 28
		// or 29 for February.
		String monthStr = "31";
		if (thisMonth.equals("04") || thisMonth.equals("06") || thisMonth.equals("09") || thisMonth.equals("11")) {
			monthStr = "30";
		}
		if (thisMonth.equals("02")) {
			int year = Integer.parseInt(calendarAdapter.getYear());
			// Gregorian leap rule (&& binds tighter than ||): 2000 gives 29, 1900 gives 28, 2024
			// gives 29.
			if (((year % 400 == 0) || (year % 100 != 0) && (year % 4 == 0))) {
				monthStr = "29";
			} else {
				monthStr = "28";
			}
		}
		this.firstDate = calendarAdapter.getYear() + "-" + thisMonth + "-" + "01";

		String firstDay = calendarAdapter.getYear() + "-" + thisMonth + "-" + "01";
		String endDay = calendarAdapter.getYear() + "-" + thisMonth + "-" + monthStr;

		// Queries the whole displayed month, for example 2024-02-01 to 2024-02-29, and routes the
		// result to signInLogListener.
		SignInLogManager signInLogManager = new SignInLogManager(SignCalendarActivity.this, ServerConfig.API_URL);
		signInLogManager.setManagerListener(signInLogListener);
		signInLogManager.startManager(buildSignInLogParams(firstDay, endDay));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the screen re-queries the displayed month's log.
		addTextToTopTextView(tv_month); // 更新日历标题
	}

	/**
	 * 日历的适配类
	 */
	final class CalendarAdapter extends BaseAdapter {
		/**
		 * Despite the name, true when the displayed Gregorian year is a leap year. It is passed to
		 * getDaysOfMonth.
		 */
		private boolean leapMonth = false; // 是否为闰年
		private int daysInMonth = 0; // 当月多少天
		/**
		 * Number of previous-month cells before day 1: 0 for Sunday up to 6 for Saturday.
		 */
		private int leadingBlankDays = 0; // 月份之前的空号个数
		private int daysInPrevMonth = 0;
		/**
		 * Six weeks of seven days. Each entry is "day.lunar", which getView splits on the first
		 * '.'.
		 */
		private String[] dayNumber = new String[42];// 日期gridview中的日期
		public String[] dateStrings = new String[42];
		private SolarCalendar solarCalendar = null; // 公历计算
		private LunarCalendar lunarCalendar = null; // 对农历的操作
		private Resources res = null;
		private Drawable d = null;
		private String sysDate = ""; // 系统时间
		private String sys_year = ""; // 系统年
		private String sys_month = ""; // 系统月
		private String sys_day = ""; // 系统日
		private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		/**
		 * For each signed date, the grid index of its cell; getView draws those cells as signed.
		 */
		private int[] clickIndexs;

		private String currentMonth = "";// 本月月份
		private String currentYear = "";// 本月年份
		private String showYear = "";// 显示用的年份
		private String showMonth = "";// 显示用的月份
		private String leapMonthStr = ""; // 闰哪一个月
		private String cyclical = "";
		private String yearLabel = "";
		private String currentDay = "";// 当前日期
		private String[] clickDaysArray;// 被标记了的日期数组
		/**
		 * Set only when the system date falls inside the displayed month.
		 */
		private int currentFlag = -1; // 当前日期在gridview中的位置,初始值为-1

		Context context;
		final SignCalendarActivity activity = SignCalendarActivity.this;

		/**
		 * 表头构造器
		 */
		public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c, String[] signedDates) {
			// Runs the private constructor first, so sys_year, sys_month and sys_day are filled
			// before the loop compares against them.
			this();
			this.context = context;
			this.clickDaysArray = signedDates;
			solarCalendar = new SolarCalendar();
			lunarCalendar = new LunarCalendar();
			this.res = rs;
			int stepYear;
			int stepMonth = month_c + jumpMonth;
			// Folds month_c + jumpMonth into 1..12 and adjusts the year. For month 11 and jump +2,
			// 13 gives next year, January. For month 12 and jump 0, 12 gives this year, December.
			// For month 1 and jump -1, 0 gives last year, December. For month 1 and jump -13, -12
			// gives two years back, December.
			if (stepMonth > 0) {
				// 往下一个月滑动
				if (stepMonth % 12 == 0) {
					stepYear = year_c + stepMonth / 12 - 1;
					stepMonth = 12;
				} else {
					stepYear = year_c + stepMonth / 12;
					stepMonth = stepMonth % 12;
				}
			} else {
				// 往上一个月滑动
				stepYear = year_c - 1 + stepMonth / 12;
				stepMonth = stepMonth % 12 + 12;
			}
			currentYear = String.valueOf(stepYear); // 得到当前的年份
			currentMonth = String.valueOf(stepMonth); // 得到本月
			currentDay = String.valueOf(day_c); // 得到当前日期是哪天
			int year = Integer.parseInt(currentYear);
			int month = Integer.parseInt(currentMonth);
			// 检查年份是否为闰年
			leapMonth = (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);

			daysInMonth = solarCalendar.getDaysOfMonth(leapMonth, month); // 获取当月的天数
			// 获取当月第一天位于周几
			Calendar calendar = Calendar.getInstance();
			calendar.set(year, month - 1, 1);
			// DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the number of leading cells. For
			// example, a Wednesday first day gives 3.
			solarCalendar.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
			leadingBlankDays = solarCalendar.dayOfWeek; // 获取本月第一天距离表头一共有几天空号
			daysInPrevMonth = solarCalendar.getDaysOfMonth(leapMonth, month - 1); // 上个月的天数
			clickIndexs = new int[clickDaysArray.length];
			int j = 1;
			// Fills all 42 cells in order: previous-month tail, then the displayed month, then the
			// next month counted by j from 1.
			for (int i = 0; i < dayNumber.length; i++) {

				String lunarDay = "";

				if (i < leadingBlankDays) {
					// Previous-month days count up to the last day. With 3 leading cells and a
					// 30-day previous month, cells 0 to 2 are 28, 29 and 30. Month may be 0 here,
					// which formatDate turns into December of the previous year.
					lunarDay = lunarCalendar.getLunarDate(year, month - 1, daysInPrevMonth - leadingBlankDays + 1 + i, false);
					dateStrings[i] = formatDate(year, month - 1, daysInPrevMonth - leadingBlankDays + 1 + i);
					dayNumber[i] = (daysInPrevMonth - leadingBlankDays + 1 + i) + "." + lunarDay;
				} else if (i < daysInMonth + leadingBlankDays) {
					// Day of month for cell i: with 3 leading cells, cell 3 is day 1.
					String day = String.valueOf((i - leadingBlankDays + 1));
					lunarDay = lunarCalendar.getLunarDate(year, month, i - leadingBlankDays + 1, false);
					dayNumber[i] = (i - leadingBlankDays + 1) + "." + lunarDay;
					// Compares against the unpadded system date strings, which match
					// String.valueOf output.
					if (sys_year.equals((String.valueOf(year))) && sys_month.equals(String.valueOf(month)) && sys_day.equals(day)) {
						currentFlag = i;
					}

					dateStrings[i] = formatDate(year, month, i - leadingBlankDays + 1);

					showYear = String.valueOf(year);

					// 显示当前的月份
					showMonth = String.valueOf(month);

					// Reassigned for every in-month cell; the values depend only on the year.
					cyclical = LunarCalendar.cyclical(year);
					leapMonthStr = lunarCalendar.leapMonth == 0 ? "" : String.valueOf(lunarCalendar.leapMonth);
					yearLabel = LunarCalendar.yearName(year);
				} else {
					// Month may be 13 here, which formatDate turns into January of the next year.
					lunarDay = lunarCalendar.getLunarDate(year, month + 1, j, false);
					dayNumber[i] = j + "." + lunarDay;
					dateStrings[i] = formatDate(year, month + 1, j);
					j++;
				}
				// Case-insensitive match of this cell's date against each signed date. Each date
				// appears at most once in 42 consecutive days.
				for (int j2 = 0; j2 < clickDaysArray.length; j2++) {
					if (dateStrings[i].equalsIgnoreCase(clickDaysArray[j2])) {
						clickIndexs[j2] = i;
						break;
					}
				}
			}
		}

		/**
		 * 空构造器，读取系统日期
		 */
		private CalendarAdapter() {
			// Field initializers such as sdf run before this body, so the formatter is ready here.
			sysDate = sdf.format(new Date()); // 当期日期
			sys_year = sysDate.split("-")[0];
			sys_month = sysDate.split("-")[1];
			sys_day = sysDate.split("-")[2];

		}

		/**
		 * 月份超出1~12时折算到相邻年份
		 * @return yyyy-MM-dd 格式的日期
		 */
		private String formatDate(int year, int month, int day) {
			// Maps month 13 to January of year+1 and month 0 to December of year-1, then zero-pads
			// month and day. For example, (2024, 13, 5) gives "2025-01-05".
			int yearFinal = year;
			int monthFinal = month;
			String dateStrings = "";
			if (month > 12) {
				monthFinal = month - 12;
				yearFinal = year + 1;
			} else if (month == 0) {
				monthFinal = 12;
				yearFinal = year - 1;
			}
			// The year is appended only when it has four digits.
			if (String.valueOf(yearFinal).length() == 4) {
				dateStrings += String.valueOf(yearFinal);
			}
			if (String.valueOf(monthFinal).length() == 2) {
				dateStrings += "-" + (monthFinal);
			} else
				dateStrings += "-0" + monthFinal;
			if ((String.valueOf(day).length() == 2))
				dateStrings += "-" + day;
			else
				dateStrings += "-" + "0" + day;
			return dateStrings;
		}

		/**
		 * 
		 * @return 当前年
		 */
		public final String getYear() {
			return showYear;
		}

		/**
		 * 
		 * @return 本月月份
		 */
		public final String getMonth() {
			return showMonth;
		}

		/**
		 * 
		 * @return 格子总数
		 */
		@Override
		public final int getCount() {
			// Always 42, whatever the month length.
			return dayNumber.length;
		}

		/**
		 * 
		 * @return 当前位置
		 */
		@Override
		public final Object getItem(int position) {
			return position;
		}

		/**
		 * 
		 * @return 当前位置
		 */
		@Override
		public final long getItemId(int position) {
			return position;
		}

		/**
		 * 
		 * @return 对每个item进行修改
		 */
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new item view only when no view is passed in to reuse.
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(R.layout.sign_calendar_item, null);
			}

			TextView dayView = (TextView) convertView.findViewById(R.id.tvtext);
			// Splits on the first two '.'-separated parts: "5.初五" gives "5" and "初五".
			String nongli_day = dayNumber[position].split("\\.")[0];
			String nongli_day_lunar = dayNumber[position].split("\\.")[1];

			SpannableString doubleLineLabel = new SpannableString(nongli_day + "\n" + nongli_day_lunar);

			// Makes the day number bold and 1.2× size; the lunar line after the newline is shrunk
			// to 0.75×.
			doubleLineLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, nongli_day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			doubleLineLabel.setSpan(new RelativeSizeSpan(1.2f), 0, nongli_day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (nongli_day_lunar != null || nongli_day_lunar != "") {
				doubleLineLabel.setSpan(new RelativeSizeSpan(0.75f), nongli_day.length() + 1, dayNumber[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			dayView.setText(doubleLineLabel);

			// Cells outside the displayed month stay grey; only in-month cells are turned black.
			dayView.setTextColor(Color.GRAY);
			if (position < daysInMonth + leadingBlankDays && position >= leadingBlankDays) {
				dayView.setTextColor(Color.BLACK);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				// The cutoff is exactly 31 days before now. Days after it and not in the future
				// get a click handler.
				calendar.add(Calendar.DATE, -31);
				Date firstDayOfMonth = calendar.getTime(); // 31天前的日期

				// Each cell's date is compared with the current instant, so today's date counts as
				// not in the future.
				if (DateUtils.strToDate(dateStrings[position]).getTime() <= (new Date().getTime())
						&& DateUtils.strToDate(dateStrings[position]).after(firstDayOfMonth)) {

					dayView.setClickable(true);
					dayView.setBackgroundResource(R.drawable.current_sign_day_bgc);
					String today = DateTimeUtils.Datetime2String(DateUtils.strToDate(dateStrings[position]), 5);
					// Today opens a normal sign-in; earlier eligible days open a make-up sign-in
					// for that position.
					if (today.equals(DateTimeUtils.Datetime2String(new Date(), 5))) {
						dayView.setOnClickListener(new SignDayClickListener(this));
					} else {
						dayView.setOnClickListener(new ReSignClickListener(this, position));
					}
				}
			}
			// Checked after the click setup, so a signed cell is made non-clickable and given the
			// signed background even when it was eligible.
			if (clickIndexs != null && clickIndexs.length > 0) {

				for (int i = 0; i < clickIndexs.length; i++) {
					if (clickIndexs[i] == position) {
						dayView.setClickable(false);
						dayView.setBackgroundResource(R.drawable.current_day_bgc);
					}
				}
			}
			return convertView;
		}
	}

}
