/*
 * Screen listing basketball match results, with the betting mode taken from the launching intent.
 * The mode picks both the title and the service_name sent to the server. getResultData
 * DES-encrypts the JSON from makeResult and starts a BasketBallTakingOnManager, whose callbacks in
 * mListener show a progress dialog and then rebuild the pinned expandable list through
 * setResultData. The first load sends an empty queryDay. The help button opens a year, month and
 * day wheel dialog, and its confirm button requests results again for the chosen day.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.BasketballResultAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.manager.BasketBallTakingOnManager;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.lotteryticket.views.wheelview.NumericWheelAdapter;
import com.cmcc.wificity.lotteryticket.views.wheelview.OnWheelChangedListener;
import com.cmcc.wificity.lotteryticket.views.wheelview.WheelView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class BasketBallResultActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private Activity mActivity;

	private PinnedExpandableListView mPinnedExpandableListView;

	private BasketballResultAdapter mBallExpandAdapter;


	/**
	 * Defaults to 2 with the matching title; the intent value replaces it, and a value outside 1
	 * to 4 keeps the default title.
	 */
	private int mode = 2;
	private String titleString = "胜负";

	/**
	 * Last picked day in yyyyMMdd form, set by the dialog's confirm button.
	 */
	private String chooseTime = ""; // 选择的日期
	private String lastTime = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_footballresult);
		if (getIntent() != null) {
			mode = getIntent().getExtras().getInt("Mode");
		}
		switch (mode) {
		case 1:
			titleString = "胜负（单关）";
			break;
		case 2:
			titleString = "胜负";
			break;
		case 3:
			titleString = "让分胜负（单关）";
			break;
		case 4:
			titleString = "让分胜负";
			break;
		default:
			break;
		}

		// initUI must run before the page report below, because it assigns mActivity, which that
		// call dereferences.
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "",
						titleString + "开奖结果"));
	}

	private void initUI() {
		mActivity = getActivity();

		TextView title = (TextView) findViewById(R.id.comm_title);
		Button introduce = (Button) findViewById(R.id.comm_help);
		introduce.setVisibility(View.VISIBLE);
		introduce.setBackgroundResource(R.drawable.lottery_date);

		// 设置监听
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.comm_help).setOnClickListener(this);

		title.setText(titleString);

		// An empty queryDay is sent on first load; later loads come only from the date dialog.
		getResultData("");

		

	}

	/**
	 * 获取开奖结果数据
	 * 
	 * @param queryday
	 */
	private void getResultData(String queryday) {

		// A new manager is made for each query, so each request carries its own listener
		// registration.
		BasketBallTakingOnManager manager = new BasketBallTakingOnManager(
				mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/basketball.action",
				1);

		try {

			// The JSON text from makeResult is DES-encrypted with Base64.desKey, and the result
			// becomes the UTF-8 request body.
			String source = Des.encryptDES(makeResult(queryday), Base64.desKey);
			StringEntity httpEntity;
			httpEntity = new StringEntity(source, "UTF-8");
			// The listener is attached before startManager so that OnStart and the result
			// callbacks reach mListener.
			manager.setManagerListener(mListener);
			manager.startManager(httpEntity);

		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the request JSON: queryDay, a service_name chosen by comparing mode with the
	 * ChoiceBasketBallActivity mode constants, and the stored userId and token, which default to
	 * empty strings. If no constant matches, service_name is left out.
	 */
	private String makeResult(String queryday) {
		JSONObject json = new JSONObject();
		try {

			json.put("queryDay", queryday);
			
			if (mode == ChoiceBasketBallActivity.MODE_SF_DAN_GUAN) {
				json.put("service_name", "vs_takingOnResult_single");
			} else if (mode == ChoiceBasketBallActivity.MODE_SF_GUO_GUAN) {
				json.put("service_name", "vs_takingOnResult");
			} else if (mode == ChoiceBasketBallActivity.MODE_RFSF_DAN_GUAN) {
				json.put("service_name", "letVs_takingOnResult_single");
			} else if (mode == ChoiceBasketBallActivity.MODE_RFSF_GUO_GUAN) {
				json.put("service_name", "letVs_takingOnResult");
			}

			json.put("userId",
					PreferenceUtils.getInstance().getSettingStr("user_userId",
							""));
			json.put("token", PreferenceUtils.getInstance().getSettingStr(
					"usertokenId", ""));

			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only when a put throws JSONException.
		return null;
	}

	private AbstractWebLoadManager.OnWebLoadListener<List<LotteryBasketBallTakingGroup>> mListener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryBasketBallTakingGroup>>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");
		}

		@Override
		public void OnCancel() {

		}

		@Override
		public void OnError(String errMsg) {
			// An empty error message leaves the loading dialog showing and shows no toast.
			if (!TextUtils.isEmpty(errMsg) && !isFinishing()) {
				ToolHelper.dissDialog();
				ToolHelper.toast(mActivity, "数据加载失败");
			}
		}

		@Override
		public void OnPaserComplete(List<LotteryBasketBallTakingGroup> resultList) {
			if (!isFinishing()) {
				ToolHelper.dissDialog();

				// Null and empty results both end with a list being shown and a no-results toast;
				// null is replaced by an empty list so the adapter always gets a list.
				if(resultList!=null){
					if(resultList.size()>0){
						setResultData(resultList);
					} else {
						setResultData(resultList);
						ToolHelper.toast(mActivity, "该比赛日暂无比赛结果");
					}
				}else {
					setResultData(new ArrayList<LotteryBasketBallTakingGroup>());
					ToolHelper.toast(mActivity, "该比赛日暂无比赛结果");
				}

			}
		}
	};

	/**
	 * A fresh adapter is built for every result set, and every group is then expanded so all
	 * matches show without tapping.
	 */
	private void setResultData(List<LotteryBasketBallTakingGroup> list) {

		/** pinnedListView */
		mPinnedExpandableListView = (PinnedExpandableListView) this
				.findViewById(R.id.pinnedListView);
		mPinnedExpandableListView.setPinnedHeaderView(getLayoutInflater()
				.inflate(R.layout.lottery_football_choose_headeritem, null));
		mPinnedExpandableListView.setGroupIndicator(null);
		mBallExpandAdapter = new BasketballResultAdapter(mActivity, list,
				mPinnedExpandableListView, mode);

		mPinnedExpandableListView.setAdapter(mBallExpandAdapter);

		for (int i = 0; i < mBallExpandAdapter.getGroupCount(); i++) {
			mPinnedExpandableListView.expandGroup(i);
		}
	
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
	 * Range of the year wheel; wheel index 0 is START_YEAR, so year y sits at index y minus 1900.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;

	// 时间选择器
	private void showDateTimePicker() {
		Calendar calendar = Calendar.getInstance();
		final int year = calendar.get(Calendar.YEAR);
		final int month = calendar.get(Calendar.MONTH);
		final int day = calendar.get(Calendar.DAY_OF_MONTH);

		// Month numbers with 31 and 30 days as strings, compared against month index plus 1; any
		// other month is month 2 and goes through the leap-year rule.
		String months_big[] = { "1", "3", "5", "7", "8", "10", "12" };
		String months_little[] = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		final Dialog dialog = new Dialog(mActivity, R.style.LotteryTimeDialog);
		// 加载时间选择器布局
		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.lottery_time_layout, null);

		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
		wv_year.setCyclic(true);// 可循环滚动
		// Starts the wheels on today; month wheel index is zero-based, matching Calendar.MONTH.
		wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setCurrentItem(month);// 初始化时显示的数据

		final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
		// The day wheel's length depends on the current month and year; for example month 2 of a
		// year divisible by 100 but not by 400, such as 1900 at index 0, gets 28 days.
		wv_day.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// 闰年
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wv_day.setAdapter(new NumericWheelAdapter(1, 28));
		}
		// Day index is zero-based, so day 1 is index 0.
		wv_day.setCurrentItem(day - 1);

		// 添加"年"监听
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {

			// Changing the year rebuilds the day range from the current month and the new year,
			// since only month 2 depends on the year.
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
				// Resets to day 1, because the old day index may be past the end of the new range.
				wv_day.setCurrentItem(0);
			}
		};
		// 添加"月"监听
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {

			// Changing the month rebuilds the day range, reading the year from the year wheel's
			// index plus START_YEAR.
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
		// Listeners are attached after the initial setCurrentItem calls, so setting up the wheels
		// does not reset the day to 1.
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		 int textSize = 24;
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;

		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);
		// 确定
		btn_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Two-digit zero padding: month index 1 formats as 02 and day index 8 as 09,
				// giving a yyyyMMdd string.
				String parten = "00";
				DecimalFormat decimal = new DecimalFormat(parten);

				chooseTime = new StringBuilder()
						.append(wv_year.getCurrentItem() + START_YEAR)
						.append(decimal.format(wv_month.getCurrentItem() + 1))
						.append(decimal.format(wv_day.getCurrentItem() + 1))
						.toString();
				lastTime = DaysAfterOneDateString(chooseTime, 1);

				// The query sends both strings joined by a comma as queryDay.
				BasketBallResultActivity.this.getResultData(chooseTime + ","
						+ lastTime);

				dialog.dismiss();
			}
		});
		// 取消
		btn_cancel.setText("取消");
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		// The dialog can only be closed with the confirm or cancel button, not with the back key
		// or an outside touch.
		dialog.setCancelable(false);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		getWindowManager().getDefaultDisplay();
		// The dialog spans the full screen width, with its height fitted to the wheel layout.
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(params);
		dialog.show();
	}

	/**
	 * @param basicDate
	 *            要加减的日期
	 * @param n
	 *            天数
	 * @return
	 */
	private String DaysAfterOneDateString(String basicDate, int n) {
		// "yyyyMMdd"转日期格式
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// Parses a yyyyMMdd string, moves it by 1 - n days on the calendar and formats it back as
		// yyyyMMdd.
		Date tmpDate = null;
		try {
			tmpDate = df.parse(basicDate);
		} catch (Exception e) {
			// 日期型字符串格式错误
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(tmpDate);
		cal.add(Calendar.DAY_OF_MONTH, 1 - n);

		return df.format(cal.getTime());
	}

	/**
	 * Today's date as yyyyMMdd, in the device's default time zone.
	 */
	private String Currentdate() {
		Date dt = new Date();
		SimpleDateFormat matter1 = new SimpleDateFormat("yyyyMMdd");
		return matter1.format(dt);
	}
}
