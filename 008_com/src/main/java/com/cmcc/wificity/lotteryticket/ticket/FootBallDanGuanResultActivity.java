/*
 * Shows single-match football win/draw/loss results, grouped by match day, in a pinned-header
 * expandable list. onCreate requests results with an empty queryDay. The date button opens a
 * year/month/day wheel dialog, and its confirm button requests the chosen day. Each request builds
 * a JSON body, encrypts it with Des.encryptDES and passes it to FootBallQueryTakingOnManager,
 * which reports back through mListener. A parsed list of day groups goes to setResultData, which
 * installs a new FootBallExpandAdapter and expands every group; the adapter's pinned-header
 * methods read mPinnedExpandableListView, which setResultData assigns first.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallQueryTakingOnManager;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView.PinnedExpandableListViewAdapter;
import com.cmcc.wificity.lotteryticket.views.wheelview.NumericWheelAdapter;
import com.cmcc.wificity.lotteryticket.views.wheelview.OnWheelChangedListener;
import com.cmcc.wificity.lotteryticket.views.wheelview.WheelView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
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

/**
 * 足球单关（胜平负）开奖结果显示
 */
public class FootBallDanGuanResultActivity  extends BaseFragmentActivity implements OnClickListener{
	/**
	 * Set once in onCreate from getActivity() and used as the Context for dialogs, toasts, the
	 * manager and the adapter.
	 */
	private Activity mActivity;
	private static final String TAG = FootBallDanGuanResultActivity.class.getSimpleName();
	/**
	 * Assigned in setResultData, not in onCreate; the adapter's pinned-header methods call it, so
	 * they depend on setResultData having run.
	 */
	private PinnedExpandableListView mPinnedExpandableListView;
	/**
	 * Replaced by a new adapter on every response, including empty ones.
	 */
	private FootBallExpandAdapter mBallExpandAdapter;
	//控制年份
	private static int START_YEAR = 1900, END_YEAR =2100;	
	/**
	 * chooseTime holds the yyyyMMdd date confirmed in the picker and lastTime the date derived
	 * from it; the two are joined with a comma to form queryDay.
	 */
	private String chooseTime="",lastTime="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.lottery_footballresult);
		mActivity = getActivity();
		// initUI fires the first request at once, so mActivity must already be assigned.
		initUI();
		// Reports this page visit through LocalPageCountUtil with the app id, the class name and a
		// display label.
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "胜平负（单关）开奖结果"));
	}

	/**
	 * Wires the back and date buttons to onClick and starts the first load with an empty queryDay,
	 * before any date is picked.
	 */
	private void initUI(){
		TextView title_footBall = (TextView) this.findViewById(R.id.comm_title);
		Button introduce_footBall = (Button) this.findViewById(R.id.comm_help);
		introduce_footBall.setVisibility(View.VISIBLE);
		// The help button serves as the date-picker trigger: it is made visible with the
		// lottery_date background and handled by the comm_help case in onClick.
		introduce_footBall.setBackgroundResource(R.drawable.lottery_date);
		this.findViewById(R.id.comm_back).setOnClickListener(this);
		this.findViewById(R.id.comm_help).setOnClickListener(this);
		title_footBall.setText("胜平负（单关）");
		getResultData("");
	}
	
	/**
	 * queryDayStr is empty on the first load and "chooseTime,lastTime" after a pick, e.g.
	 * "20240305,20240305". Each call creates a new manager, and all of them share mListener.
	 */
	private void getResultData(String queryDayStr){
		FootBallQueryTakingOnManager manager = new FootBallQueryTakingOnManager(mActivity,"http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotterySingle.action",1);
		// 拼装参数
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("service_name", "selectTakingOnResult_single");
			jObject.put("queryDay", queryDayStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		StringEntity httpEntity = null;
		Log.d(TAG, jObject.toString());
		try {
			// The JSON text goes through Des.encryptDES with Base64.desKey, and the resulting
			// string, not the plain JSON, becomes the UTF-8 request body.
			String  source = Des.encryptDES(jObject.toString(),Base64.desKey);
			Log.d(TAG, source);
			httpEntity = new StringEntity(source,"UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		manager.setManagerListener(mListener);
		manager.startManager(httpEntity);
	}
	
	/**
	 * Shows a loading dialog when a request starts. On completion or error it dismisses the
	 * dialog, and it skips UI work once the activity is finishing.
	 */
	private OnWebLoadListener<List<LotteryTakingOnGroup>> mListener = new OnWebLoadListener<List<LotteryTakingOnGroup>>() {
		@Override
		public void OnCancel() { }
		
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");
		}
		
		@Override
		public void OnError(String error) {
			// An empty error string leaves the loading dialog up and shows no toast; both steps
			// are also skipped while the activity is finishing.
			if(!TextUtils.isEmpty(error) && !isFinishing()) {
				ToolHelper.dissDialog();
				ToolHelper.toast(mActivity, "数据加载失败");
			}
		}

		@Override
		public void OnPaserComplete(List<LotteryTakingOnGroup> t) {
			// Returns before touching dialogs or views when the activity is finishing, so a late
			// response changes nothing.
			if(isFinishing()) {
				return;
			}
			ToolHelper.dissDialog();
			// A null or empty result still resets the list with an empty adapter, so rows from a
			// previously chosen day are cleared before the toast appears.
			if(t != null && t.size()  > 0) {
				setResultData(t);
			}else {
				setResultData(new ArrayList<LotteryTakingOnGroup>());
				ToolHelper.toast(mActivity, "该比赛日暂无比赛结果");
			}
		}
	};
	
	/**
	 * Looks up the list view and reinstalls the pinned header on every call. It then replaces the
	 * adapter outright, which also discards the old adapter's cached child rows.
	 */
	private void setResultData(List<LotteryTakingOnGroup> list){
		
		mPinnedExpandableListView = (PinnedExpandableListView) this.findViewById(R.id.pinnedListView);
		mPinnedExpandableListView.setPinnedHeaderView(getLayoutInflater()
				.inflate(R.layout.lottery_football_choose_headeritem, null));
		mPinnedExpandableListView.setGroupIndicator(null);
		mBallExpandAdapter= new FootBallExpandAdapter(mActivity, list);
		mPinnedExpandableListView.setAdapter(mBallExpandAdapter);
		// Every group is expanded right after setAdapter so all match days show their rows; with
		// an empty list the loop does nothing.
		for (int i = 0, count = mBallExpandAdapter
				.getGroupCount(); i < count; i++) {
			mPinnedExpandableListView.expandGroup(i);
		}
	}
	
	/**
	 * Adapts a list of day groups, each holding LotteryTakingOn rows, and implements the
	 * pinned-header callbacks PinnedExpandableListView asks for.
	 */
	class FootBallExpandAdapter extends BaseExpandableListAdapter implements
	PinnedExpandableListViewAdapter {

		private LayoutInflater mInflater;
		/**
		 * Caches built child rows under "group-child" keys such as "0-3"; getChildView reads from
		 * here instead of recycling convertView. The keys are fresh concatenated strings that
		 * nothing else holds, so entries can vanish at any garbage collection, and the row is then
		 * built again.
		 */
		private WeakHashMap<String, View> map = new WeakHashMap<String, View>();
		
		public Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();
		/**
		 * Group click status by group position; getGroupClickStatus returns 0 for any group never
		 * set.
		 */
		private Map<Integer, Integer> saveSelectedGroups;
		
		/**
		 * Held by reference, not copied; every getter indexes positions straight into it, and each
		 * group's getList() is assumed non-null.
		 */
		private List<LotteryTakingOnGroup> mLotteryTakingOnGroups ;

		public FootBallExpandAdapter(Context context,List<LotteryTakingOnGroup> lotteryTakingOnGroups) {
			mInflater = LayoutInflater.from(context);
			saveSelectedGroups= new HashMap<Integer, Integer>();
			mLotteryTakingOnGroups=lotteryTakingOnGroups;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return mLotteryTakingOnGroups.get(groupPosition).getList().get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Every id is 0 and hasStableIds returns false, so rows cannot be told apart by id.
			return 0;
		}

		/**
		 * Fills a row only when it is first built. On a cache hit the view is returned exactly as
		 * it was filled.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			final LotteryTakingOn bean = mLotteryTakingOnGroups.get(groupPosition).getList()
					.get(childPosition);
			
			// 装入对应的数据元素
			View childView = map.get(groupPosition + "-" + childPosition);
			if(childView == null){
			childView = mInflater.inflate(
					R.layout.lottery_football_result_item, null);

			ChildHolder childHolder = new ChildHolder();
			childHolder.leagueView = (TextView) childView.findViewById(R.id.textItem);
			childHolder.endtimeView = (TextView) childView.findViewById(R.id.textItem_endtime);

			childHolder.team1View = (TextView) childView.findViewById(R.id.team1);
			childHolder.team2View = (TextView) childView.findViewById(R.id.team2);
			childHolder.team3View = (TextView) childView.findViewById(R.id.team3);
			childHolder.v2View =(TextView) childView.findViewById(R.id.team2_v);
			childHolder.num =(TextView) childView.findViewById(R.id.textItem_item_num);
			
			// The holder is stored as the tag and read straight back into item, which is the same
			// object just created.
			childView.setTag(childHolder);

			// 装入对象
			final ChildHolder item = (ChildHolder) childView.getTag();
			
			// The short league name is preferred; null, empty or the literal text "null" fall back
			// to the full league name.
			if(bean.getLeagueshort()== null || "null".equals(bean.getLeagueshort()) || "".equals(bean.getLeagueshort())){
				item.leagueView.setText(bean.getLeague());
				
			}else{
				item.leagueView.setText(bean.getLeagueshort());
			}
			
			item.num.setText(bean.getTeamId());
			String team = bean.getTeam();
			if(team!=null && !"".equals(team)){
				// team has the form "home:away"; team1View gets the part before the colon,
				// team3View the part after, and team2View is left for the outcome set below.
				String[] teams = team.split(":");
				item.team1View.setText(teams[0]);
				item.team3View.setText(teams[1]);
			}
			String result = bean.getResult();
			if(result!= null && !"".equals(result)){
				String[] results = result.split(":");
				// The score is "home:away" and each side is trimmed before parsing. For example,
				// "2:1" gives r = 1, shown as 胜 in #ab2227; "1:1" gives 0, shown as 平 in #6c6c6c;
				// "0:2" gives -2, shown as 负 in #55AA77. v2View repeats the score in the same
				// colour.
				int r = Integer.parseInt(results[0].trim()) - Integer.parseInt(results[1].trim());
				if(r>0){
					item.team2View.setText(Html.fromHtml("<font color=\"#ab2227\">胜</font>"));
					item.v2View.setText(Html.fromHtml("<font color=\"#ab2227\">"+result+"</font>"));
				}else if(r==0){
					item.team2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">平</font>"));
					item.v2View.setText(Html.fromHtml("<font color=\"#6c6c6c\">"+result+"</font>"));
				}else{
					item.team2View.setText(Html.fromHtml("<font color=\"#55AA77\">负</font>"));
					item.v2View.setText(Html.fromHtml("<font color=\"#55AA77\">"+result+"</font>"));
				}
			}
			// 保存
			map.put(groupPosition + "-" + childPosition, childView);
			}
			return childView;
		}
		

		@Override
		public int getChildrenCount(int groupPosition) {
			return mLotteryTakingOnGroups.get(groupPosition).getList().size();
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

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// Unlike child rows, group headers do recycle convertView, and the arrow image is
			// reset from isExpanded on every call.
			LinearLayout ll = null;
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) parent
						.getContext().getSystemService(
								Context.LAYOUT_INFLATER_SERVICE);
				ll = (LinearLayout) infalInflater.inflate(
						R.layout.lottery_football_choose_headeritem, null);
			} else {
				ll = (LinearLayout) convertView;
			}
			ImageView imageView = (ImageView) ll
					.findViewById(R.id.textItem_img);
			if (isExpanded) {
				imageView.setImageResource(R.drawable.lottery_up);
			} else {
				imageView.setImageResource(R.drawable.lottery_down);
			}
			// The header text is the formatted group date followed by its weekday, both computed
			// by ToolHelper from the same getGroupdate value; configurePinnedHeader builds
			// identical text for the pinned copy.
			String date=ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
			String week=ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
			TextView num = (TextView) ll.findViewById(R.id.textItem_num);
			num.setText(date+week);
			return ll;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Rows are display-only and cannot be selected.
			return false;
		}

		/**
		 * Returns 2 at a group's last child, 0 for a collapsed group's own row (childPosition -1),
		 * and 1 otherwise. With 3 children, position 2 gives 2 and positions 0 and 1 give 1. An
		 * empty group has childCount - 1 = -1, so its group row returns 2 before the collapsed
		 * check runs.
		 */
		@Override
		public int getPinnedHeaderState(int groupPosition, int childPosition) {
			int childCount = getChildrenCount(groupPosition);
			if (childPosition == childCount - 1) {
				return 2;
			} else if (childPosition == -1
					&& !mPinnedExpandableListView
							.isGroupExpanded(groupPosition)) {
				return 0;
			} else {
				return 1;
			}
		}

		/**
		 * Refreshes the single shared pinned header for groupPosition: the arrow comes from the
		 * list's real expanded state, and the text is the date. Each call replaces the click
		 * listener, so a tap toggles whichever group was configured last.
		 */
		@Override
		public void configurePinnedHeader(View header, final int groupPosition,
				int childPosition, int alpha) {
			ImageView imageView = (ImageView) header.findViewById(R.id.textItem_img);
			if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
				imageView.setImageResource(R.drawable.lottery_up);
			} else {
				imageView.setImageResource(R.drawable.lottery_down);
			}
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mPinnedExpandableListView
							.isGroupExpanded(groupPosition)) {
						mPinnedExpandableListView.collapseGroup(groupPosition);
					} else {
						mPinnedExpandableListView.expandGroup(groupPosition);
					}
				}
			});
			String date=ToolHelper.DateFormat(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
			String week=ToolHelper.getWeekDay(mLotteryTakingOnGroups.get(groupPosition).getGroupdate());
			TextView num = (TextView) header.findViewById(R.id.textItem_num);
			num.setText(date+week);
		}

		@Override
		public void setGroupClickStatus(int groupPosition, int status) {
			// Stores the latest status per group; a repeated put for the same position overwrites
			// the earlier one.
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

	/**
	 * Parses basicDate as yyyyMMdd and shifts it by 1 - n days. With n = 1 the shift is zero, so
	 * "20240305" returns "20240305"; with n = 3 it moves back two days, to "20240303".
	 */
	private String DaysAfterOneDateString(String basicDate,int n) {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			Date tmpDate = null;
		try {
			tmpDate = df.parse(basicDate);
		} catch (Exception e) {
			//日期型字符串格式不正确
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(tmpDate);
		cal.add(Calendar.DAY_OF_MONTH, 1 - n);
		return df.format(cal.getTime());
	}
	
	/**
	 * Today's date as yyyyMMdd in the default time zone.
	 */
	private String Currentdate(){
		Date dt=new Date();
		SimpleDateFormat matter1 = new SimpleDateFormat("yyyyMMdd");  
		return matter1.format(dt);
	}
	
	/**
	 * Builds a modal dialog with cyclic year, month and day wheels that start at today's date.
	 * Wheel items are indices: year - START_YEAR, month - 1 and day - 1. The confirm handler
	 * converts them back with the same offsets.
	 */
	private void showDateTimePicker()
	{
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		// Month numbers as 1-based strings for the 31-day and 30-day months; any other month is
		// February and gets 28 or 29 days from the leap-year rule.
		final String months_big[] = { "1", "3", "5", "7", "8", "10", "12" };
		final String months_little[] = { "4", "6", "9", "11" };
		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);
		final Dialog dialog = new Dialog(mActivity,R.style.LotteryTimeDialog);
		LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.lottery_time_layout,	null);
		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
		wv_year.setCyclic(true);// 可循环滚动
		// For example, 2024 becomes item 124 of the 1900–2100 range.
		wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));			
		wv_month.setCyclic(true);
		// Calendar.MONTH is 0-based, so it serves directly as the index into the 1..12 adapter.
		wv_month.setCurrentItem(month);

		final WheelView wv_day =(WheelView) view.findViewById(R.id.day);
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
		// day - 1 turns today's day of the month into a wheel index.
		wv_day.setCurrentItem(day - 1);

		// 添加"年"监听
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Rebuilds the day range for the new year and the current month; only February
				// depends on the year. 2000 gives 29 days because it divides by 400, and 1900
				// gives 28 because it divides by 100 but not by 400.
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| year_num % 400 == 0
							)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
				// After every year change the day wheel resets to the 1st, since the old index may
				// not exist in the new range.
				wv_day.setCurrentItem(0);
			}
		};
		// 添加"月"监听
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The month index plus 1 gives the 1-based month looked up in the two lists.
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little
						.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					// The year comes from the year wheel's index plus START_YEAR.
					if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
							.getCurrentItem() + START_YEAR) % 100 != 0)
							|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0
							)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
				// Resets to the 1st after a month change for the same reason as the year listener.
				wv_day.setCurrentItem(0);
			}
		};
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		// 选择器字体大小
		int textSize = 24;

		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;
		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);
		// 确定
		btn_sure.setOnClickListener(new OnClickListener() {
			// Builds chooseTime from the wheel indices, with month and day zero-padded by the "00"
			// DecimalFormat: year item 124, month item 2 and day item 4 give "20240305". lastTime
			// is DaysAfterOneDateString(chooseTime, 1), so queryDay becomes "20240305,20240305".
			public void onClick(View arg0) {
				// 月、日补足两位
				String parten = "00";
				DecimalFormat decimal = new DecimalFormat(parten);
				// 显示时间
					chooseTime = new StringBuilder().append((wv_year.getCurrentItem() + START_YEAR))
							.append(decimal.format((wv_month.getCurrentItem() + 1)))
							.append(decimal.format((wv_day.getCurrentItem() + 1))).toString();
					lastTime = DaysAfterOneDateString(chooseTime,1);
					getResultData(chooseTime+","+lastTime);
				// The dialog closes right after the request is issued; results arrive later
				// through mListener.
				dialog.dismiss();
			}
		});
		btn_cancel.setText("取消");
		// 取消
		btn_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		// Back presses and outside touches cannot close the dialog, so only the two buttons
		// dismiss it.
		dialog.setCancelable(false);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();	
		// The dialog is stretched to full width and wraps its height, then centred.
		dialogWindow.setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.CENTER);
		
		dialogWindow.setAttributes(params);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		// comm_back closes the activity; comm_help, shown as the date button, opens the picker.
		switch (v.getId()) {
		case R.id.comm_back:
			finish();
			break;
		case R.id.comm_help:
			showDateTimePicker();
			break;
		default:
			break;
		}
	}

	
	
}
