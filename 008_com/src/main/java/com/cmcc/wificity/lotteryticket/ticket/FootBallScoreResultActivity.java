/*
 * Displays football match results, grouped by date, in an expandable list with a pinned header,
 * and lets the user pick a day to reload them. initUI makes a first request. getResultData builds
 * an encrypted JSON request and starts a FootBallScoreManager. The mListener callbacks show or
 * dismiss a loading dialog and pass the parsed groups to setResultData, which builds a new
 * ScoreResultAdapter and expands every group. The date picker, opened from the header's help
 * button, turns its three wheels into a yyyyMMdd string and calls getResultData again with that
 * day.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallScoreManager;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.lotteryticket.views.wheelview.NumericWheelAdapter;
import com.cmcc.wificity.lotteryticket.views.wheelview.OnWheelChangedListener;
import com.cmcc.wificity.lotteryticket.views.wheelview.WheelView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.afinal.manager.AbstractWebLoadManager.OnWebLoadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class FootBallScoreResultActivity extends BaseFragmentActivity implements OnClickListener {
	/**
	 * Bounds of the year wheel; a wheel index is the year minus START_YEAR, so index 0 is 1900 and
	 * the wheel holds 201 years.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;
	private PinnedExpandableListView mPinnedExpandableListView;
	private ScoreResultAdapter mBallExpandAdapter;
	private Activity mActivity;
	/**
	 * Last date confirmed in the picker, as yyyyMMdd; empty until the user confirms a date.
	 */
	private String chooseTime = "";
	/**
	 * Second date sent with chooseTime, computed by DaysAfterOneDateString(chooseTime, 1) on
	 * confirm.
	 */
	private String lastTime = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_footballresult);
		mActivity = getActivity();
		initUI();
		// Reports a page visit under the lottery app id, tagged with this class name and a fixed
		// page label.
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "比分 开奖结果"));
	}

	private void initUI() {
		TextView title = (TextView) findViewById(R.id.comm_title);
		Button introduce = (Button) findViewById(R.id.comm_help);
		introduce.setVisibility(View.VISIBLE);
		// The help button is reused as the date-picker trigger, so it is made visible and given a
		// calendar-style background; onClick routes its id to showDateTimePicker.
		introduce.setBackgroundResource(R.drawable.lottery_date);
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.comm_help).setOnClickListener(this);
		title.setText("比分");
		// The first load sends an empty queryDay; later loads come only from the date picker's
		// confirm button.
		getResultData("");
	}

	/**
	 * Sends one result query; queryDayStr is either empty or "chooseTime,lastTime". The JSON
	 * carries a service name, the day string and the stored user id and token (both default to
	 * empty when not saved).
	 */
	private void getResultData(String queryDayStr) {
		FootBallScoreManager manager = new FootBallScoreManager(mActivity, "http://203.0.113.196:8090/cqCityAppFM/phylottery/football.action", 1);
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("service_name", "score_takingOnResult");
			jObject.put("queryDay", queryDayStr);
			jObject.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			jObject.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		StringEntity httpEntity = null;

		try {
			// The JSON text is DES-encrypted with the shared key before sending. If encoding
			// throws UnsupportedCharsetException, httpEntity stays null and is still passed to
			// startManager.
			String source = Des.encryptDES(jObject.toString(), Base64.desKey);
			httpEntity = new StringEntity(source, "UTF-8");
		} catch (UnsupportedCharsetException e1) {
			e1.printStackTrace();
		}
		// The listener must be set before startManager so that OnStart can show the loading
		// dialog.
		manager.setManagerListener(mListener);
		manager.startManager(httpEntity);
	}

	/**
	 * Shared callback for every request. Each result replaces the whole list through setResultData
	 * rather than merging with it.
	 */
	private OnWebLoadListener<List<LotteryScoreTakingGroup>> mListener = new OnWebLoadListener<List<LotteryScoreTakingGroup>>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");

		}

		@Override
		public void OnCancel() {

		}

		@Override
		public void OnError(String error) {
			// The dialog is dismissed and the failure toast shown only when the error text is
			// non-empty and the activity is still alive; an empty error leaves the loading dialog
			// on screen.
			if (!TextUtils.isEmpty(error)) {
				if (!isFinishing()) {
					ToolHelper.dissDialog();
					ToolHelper.toast(mActivity, "数据加载失败");
				}
			}

		}

		@Override
		public void OnPaserComplete(List<LotteryScoreTakingGroup> t) {
			// Skips UI work once the activity is finishing, because the response can arrive after
			// the user has left.
			if (!isFinishing()) {
				ToolHelper.dissDialog();
				if (null != t && t.size() > 0) {
					setResultData(t);
				} else {
					// An empty or null result still rebuilds the list with an empty adapter, so
					// the previous day's rows are cleared, and a "no results for this match day"
					// toast follows.
					setResultData(new ArrayList<LotteryScoreTakingGroup>());
					ToolHelper.toast(mActivity, "该比赛日暂无比赛结果");
				}
			}

		}
	};

	/**
	 * Runs on every successful load. It sets the pinned header view again and swaps in a new
	 * adapter, which drops the old adapter's row cache and group click states.
	 */
	private void setResultData(List<LotteryScoreTakingGroup> list) {
		mPinnedExpandableListView = (PinnedExpandableListView) findViewById(R.id.pinnedListView);
		// 设置悬浮头部VIEW
		mPinnedExpandableListView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.lottery_football_choose_headeritem, null));
		mPinnedExpandableListView.setGroupIndicator(null);
		// 设置数据适配
		mBallExpandAdapter = new ScoreResultAdapter(mActivity, list, mPinnedExpandableListView);
		mPinnedExpandableListView.setAdapter(mBallExpandAdapter);
		// 设置展开
		for (int i = 0; i < mBallExpandAdapter.getGroupCount(); i++) {
			mPinnedExpandableListView.expandGroup(i);
		}
	}

	/**
	 * 计算当前日期的第n天
	 */
	private String DaysAfterOneDateString(String basicDate, int n) {
		// Parses basicDate as yyyyMMdd and shifts it by 1 - n days. For n = 1 the shift is 0, so
		// the result equals basicDate. A parse failure leaves tmpDate null, which reaches
		// cal.setTime.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date tmpDate = null;
		try {
			tmpDate = df.parse(basicDate);
		} catch (Exception e) {
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(tmpDate);
		cal.add(Calendar.DAY_OF_MONTH, 1 - n);
		return df.format(cal.getTime());
	}

	/**
	 * Today's date as yyyyMMdd in the default time zone.
	 */
	private String Currentdate() {
		Date dt = new Date();// 如果不需要格式,可直接用dt,dt就是当前系统时间
		SimpleDateFormat matter1 = new SimpleDateFormat("yyyyMMdd");
		return matter1.format(dt);
	}

	/**
	 * Builds a year/month/day wheel dialog that starts on today and keeps the day wheel's length
	 * in step with the chosen month and year.
	 */
	private void showDateTimePicker() {
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		// Months with 31 days and with 30 days, held as strings because they are matched against
		// String.valueOf of the 1-based month.
		final String months_big[] = { "1", "3", "5", "7", "8", "10", "12" };
		final String months_little[] = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		final Dialog dialog = new Dialog(mActivity, R.style.LotteryTimeDialog);
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.lottery_time_layout, null);
		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(true);
		// Calendar.MONTH is 0-based, so it serves directly as the month wheel index (0 to 11 for
		// months 1 to 12); the day is 1-based, hence day - 1 below.
		wv_year.setCurrentItem(year - START_YEAR);

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setCurrentItem(month);

		final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
		wv_day.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// February uses the Gregorian leap rule. 1900 is divisible by 100 but not by 400, so
			// it gets 28 days; 2000 is divisible by 400, so it gets 29.
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wv_day.setAdapter(new NumericWheelAdapter(1, 28));
		}
		wv_day.setCurrentItem(day - 1);

		// When the year changes, the day wheel is rebuilt from the current month and the new year
		// (newValue + START_YEAR), then reset to day 1 so it cannot point past the month's end.
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(wv_month
						.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| year_num % 400 == 0)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
				wv_day.setCurrentItem(0);
			}
		};
		// When the month changes, the day wheel is rebuilt from the new month (newValue + 1) and
		// the year wheel's current year, then reset to day 1.
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
							.getCurrentItem() + START_YEAR) % 100 != 0)
							|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
				wv_day.setCurrentItem(0);
			}
		};
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		int textSize = 24;
		// TEXT_SIZE is assigned directly on each wheel so that all three wheels draw the same
		// size.
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;
		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);
		// 确定
		btn_sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Zero-pads month and day to two digits. Month index 2 becomes "03" and day index
				// 4 becomes "05", so the result is a yyyyMMdd string.
				String parten = "00";
				java.text.DecimalFormat decimal = new java.text.DecimalFormat(parten);
				chooseTime = new StringBuilder()
						.append((wv_year.getCurrentItem() + START_YEAR))
						.append(decimal.format(wv_month.getCurrentItem() + 1))
						.append((decimal.format(wv_day.getCurrentItem() + 1)))
						.toString();
				lastTime = DaysAfterOneDateString(chooseTime, 1);
				// The query string is the chosen day and lastTime joined by a comma, which becomes
				// queryDay in getResultData.
				getResultData(new StringBuilder().append(chooseTime).append(",").append(lastTime).toString());
				dialog.dismiss();
			}
		});
		btn_cancel.setText("取消");
		// 取消
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		// With cancelable off, Back and outside touches do not close the dialog; only the confirm
		// and cancel buttons dismiss it.
		dialog.setCancelable(false);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// Stretches the dialog to full width, sizes its height to the wheels, and centres it.
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(params);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_back:
			finish();
			break;
		case R.id.comm_help:
			showDateTimePicker();
			break;

		}
	}

	/**
	 * Two-level adapter: groups are LotteryScoreTakingGroup items (one per date), and children are
	 * their LotteryScoreTakingOn matches. It also supplies the pinned header's state and content
	 * to PinnedExpandableListView.
	 */
	class ScoreResultAdapter extends BaseExpandableListAdapter implements PinnedExpandableListView.PinnedExpandableListViewAdapter {
		private List<LotteryScoreTakingGroup> mLotteryTakingOnGroups;
		public Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();
		private PinnedExpandableListView mPinnedExpandableListView;
		private LayoutInflater mInflater;
		/**
		 * Per-group click status keyed by group position, written by the list view through
		 * setGroupClickStatus; a missing key reads as 0.
		 */
		private Map<Integer, Integer> saveSelectedGroups;
		/**
		 * Row view cache keyed by "group-child", such as "0-3". getChildView consults it instead
		 * of relying only on the passed convertView.
		 */
		private WeakHashMap<String, View> map = new WeakHashMap<String,View>();

		public ScoreResultAdapter(Context context, List<LotteryScoreTakingGroup> LotteryTotalTakingGroup, PinnedExpandableListView mPinnedExpandableListView) {
			mInflater = LayoutInflater.from(context);
			saveSelectedGroups = new HashMap<Integer, Integer>();
			mLotteryTakingOnGroups = LotteryTotalTakingGroup;
			this.mPinnedExpandableListView = mPinnedExpandableListView;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return mLotteryTakingOnGroups.get(groupPosition).getChild().get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			final LotteryScoreTakingOn bean = mLotteryTakingOnGroups.get(groupPosition).getChild().get(childPosition);
			// The incoming convertView is replaced by the cached view for this position. A
			// recycled view from another position is therefore never reused, and a fresh row is
			// built only when the cache has none.
			convertView = map.get(new StringBuilder().append(groupPosition).append("-").append(childPosition).toString());
			
			// The row is inflated, bound and stored in the map only when no cached view exists. A
			// cached row is returned as it is, with no rebinding from bean.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.lottery_football_result_item, null);
				ChildHolder childHolder = new ChildHolder();
				childHolder.leagueView = (TextView) convertView.findViewById(R.id.textItem);
				childHolder.endtimeView = (TextView) convertView.findViewById(R.id.textItem_endtime);
				childHolder.team1View = (TextView) convertView.findViewById(R.id.team1);
				childHolder.team2View = (TextView) convertView.findViewById(R.id.team2);
				childHolder.team3View = (TextView) convertView.findViewById(R.id.team3);
				childHolder.v2View = (TextView) convertView.findViewById(R.id.team2_v);
				childHolder.num = (TextView) convertView.findViewById(R.id.textItem_item_num);
				convertView.setTag(childHolder);// 保存viewHolder的引用，以便多次重用
			
			ChildHolder item = (ChildHolder) convertView.getTag();
			// A short league name that is null, the literal text "null" or empty falls back to the
			// full league name.
			if (bean.getLeagueshort() == null || "null".equals(bean.getLeagueshort()) || "".equals(bean.getLeagueshort())) {
				item.leagueView.setText(bean.getLeague());
			} else {
				item.leagueView.setText(bean.getLeagueshort());
			}
			item.num.setText(bean.getTeamId());

			String team = bean.getTeam();
			if (team != null && !"".equals(team)) {
				// team is expected as "home:away". teams[1] needs at least one colon in the
				// string.
				String[] teams = team.split(":");
				item.team1View.setText(teams[0]);
				item.team3View.setText(teams[1]);
			}
			// 开奖结果
			String result = bean.getResult();
			if (result != null && !"".equals(result)) {
				String[] results = result.split(":");
				// result is expected as two integers joined by a colon. The two sides are compared
				// numerically, so "2:1" gives r > 0 (a win in red), "1:1" gives 0 (a draw in grey)
				// and "0:2" gives r < 0 (a loss in green).
				int r = Integer.valueOf(results[0].trim()).compareTo(Integer.valueOf(results[1].trim()));
				if (r > 0) {
					item.team2View.setText(Html.fromHtml("<font color=\"#ab2227\">" + "胜" + "</font>"));
					item.v2View.setText(Html.fromHtml("<font color=\"#ab2227\">" + result + "</font>"));
				} else if (r == 0) {
					item.team2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">" + "平" + "</font>"));
					item.v2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">" + result + "</font>"));
				} else {
					item.team2View.setText(Html.fromHtml("<font color=\"#55AA77\">" + "负" + "</font>"));
					item.v2View.setText(Html.fromHtml("<font color=\"#55AA77\">" + result + "</font>"));
				}
			}
			// The key is the same "group-child" format used for lookup, so the next call for this
			// position finds this view.
			map.put(new StringBuilder().append(groupPosition).append("-").append(childPosition).toString(), convertView);
			}
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return mLotteryTakingOnGroups.get(groupPosition).getChild().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return mLotteryTakingOnGroups.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return mLotteryTakingOnGroups.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		/**
		 * Group rows are recycled normally through convertView, unlike child rows. The arrow shows
		 * the expanded state, and the text is the formatted date followed by its weekday.
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			LinearLayout mHeaderView;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mHeaderView = (LinearLayout) inflater.inflate(R.layout.lottery_football_choose_headeritem, null);
			} else {
				mHeaderView = (LinearLayout) convertView;
			}
			ImageView img = (ImageView) mHeaderView.findViewById(R.id.textItem_img);
			if (isExpanded) {// 展开
				img.setImageResource(R.drawable.lottery_up);
			} else {
				img.setImageResource(R.drawable.lottery_down);
			}
			String date = ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
			String week = ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
			TextView textView = (TextView) mHeaderView.findViewById(R.id.textItem_num);
			textView.setText(new StringBuilder().append(date).append(week).toString());
			return mHeaderView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		/**
		 * Returns 2 for the last child of a group, 0 when called with childPosition -1 for a
		 * collapsed group, and 1 otherwise. A group with no children has childCount - 1 = -1, so
		 * -1 returns 2 for that group.
		 */
		@Override
		public int getPinnedHeaderState(int groupPosition, int childPosition) {
			int childCount = getChildrenCount(groupPosition);
			if (childPosition == childCount - 1) {
				return 2;
			} else if (childPosition == -1 && !mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
				return 0;
			} else {
				return 1;
			}
		}

		@Override
		public void configurePinnedHeader(View header, final int groupPosition, int childPosition, int alpha) {
			ImageView img = (ImageView) header.findViewById(R.id.textItem_img);
			if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
				img.setImageResource(R.drawable.lottery_up);
			} else {
				img.setImageResource(R.drawable.lottery_down);
			}
			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
						mPinnedExpandableListView.collapseGroup(groupPosition);
					} else {
						mPinnedExpandableListView.expandGroup(groupPosition);
					}
				}
			});
			String date = ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
			String week = ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
			TextView textView = (TextView) header.findViewById(R.id.textItem_num);
			textView.setText(new StringBuilder().append(date).append(week).toString());
		}

		@Override
		public void setGroupClickStatus(int groupPosition, int status) {
			saveSelectedGroups.put(groupPosition, status);
		}

		@Override
		public int getGroupClickStatus(int groupPosition) {
			if (saveSelectedGroups.containsKey(groupPosition)) {
				return saveSelectedGroups.get(groupPosition);
			} else {
				return 0;
			}
		}

		/**
		 * Holds the row's views, found once at inflation and kept as the view tag. endtimeView is
		 * looked up but not filled in getChildView.
		 */
		class ChildHolder {
			TextView leagueView;
			TextView endtimeView;
			TextView team1View;
			TextView team2View;
			TextView team3View;
			TextView v2View;
			TextView num;
		}
	}

}
