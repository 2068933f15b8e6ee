/*
 * Shows red-ball and blue-ball trend charts for a double-ball draw on two swipeable pages, lets
 * the user change how they are displayed, and returns the balls picked on the charts to
 * ChoiceDoubleBallActivity. onCreate reads the preselected balls from the intent, builds both
 * pages, starts a one-second countdown to the sales close and fetches the period history. The
 * fetch listener renders only the visible page; the other page is rendered from the stored
 * mPeriods the first time it is selected. Display settings are kept in PreferenceUtils and reread
 * on each page change. Countdown ticks run on a Timer thread and are posted to a Handler, so the
 * label is updated on the main thread.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.Periods;
import com.cmcc.wificity.lotteryticket.ticket.manager.PeriodManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.lotteryticket.views.CommonPageAdapter;
import com.cmcc.wificity.lotteryticket.views.DialogUtils;
import com.cmcc.wificity.lotteryticket.views.TradeBaseView;
import com.cmcc.wificity.lotteryticket.views.TradeContainerView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.SwipeableViewPager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity showing the trend of the red and blue balls
 * */
public class TradeActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	/** The red ball Trend of the trend of the blue ball */
	TradeRedView mTradeRedView;
	TradeBlueView mTradeBlueView;
	private SwipeableViewPager viewPager;
	private ArrayList<View> list;
	private CommonPageAdapter mAdapter;
	/** The title of the page name */
	private String[] titles = { "红球走势", "蓝球走势" };
	private Activity mActivity;
	/** The red  blueball radio button */
	private Button r_red, r_blue;
	/**
	 * True once the red or blue page has been given the current mPeriods; getTradeData clears both
	 * so each page redraws after a reload.
	 */
	private boolean isShowBlue = false;
	private boolean isShowRed = false;
	private static final int END_TIME = 1001;
	private static final int CONTINUE_TIMER = 1002;
    /**设置*/
	private TextView set;
	/**确定*/
    private Button completebtn;
    
	/**截止期号提示*/
    private TextView time;
    /**时间还剩多少*/
    private TextView timeleft;
    /**选号*/
    private TextView choose_number;
    /** red choicedBall list  */
	private List<String> redballs = new ArrayList<String>();
	/**  blue choicedBall list   */
	private List<String> blueballs = new ArrayList<String>();
    
    /**
     * Latest period history from the fetch; it stays null until the first successful parse and
     * keeps its old value when a later parse returns null.
     */
    private Periods mPeriods;
    private TradeContainerView mRedTradeContainerView, mBlueTradeContainerView;
    private String[] reds;
    private String[] blues;
    Timer mTimer = null;
    /** Close selling time */
	private long mSSQPoorTime = 0;
    /**
     * Index of the selected pager page, 0 for red and 1 for blue; it decides which view the fetch
     * result and the settings dialog update.
     */
    private int mIndex = 0;
    // Web load data
	private AbstractWebLoadManager.OnWebLoadListener<Periods> mListener = new AbstractWebLoadManager.OnWebLoadListener<Periods>() {

		@Override
		public void OnStart() {
			// 开始加载网络数据
			ToolHelper.showDialog(mActivity, "加载数据...");
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String msg) {
			// Dismissing the dialog and showing the toast are skipped while the activity is
			// finishing.
			if (!isFinishing()) {
				ToolHelper.dissDialog();
				Toast.makeText(mActivity, "加载数据失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void OnPaserComplete(Periods t) {
			// 解析数据 传递数据 值
			if (!isFinishing()) {
				ToolHelper.dissDialog();
			} else {
				return;
			}
			// Only the selected page is rendered and flagged; the other keeps its flag false so
			// that onPageSelected renders it from mPeriods later.
			if (t != null) {
				mPeriods = t;
				if (mIndex == 0) {
					isShowRed = true;
					mTradeRedView.setView(t, reds);
				} else {
					isShowBlue = true;
					mTradeBlueView.setView(t, blues);
				}
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_trade);
		mActivity = getActivity();
		// Need to show the red ball trend
		reds = getIntent().getStringArrayExtra("TRADE_REDS");
		// Requires display of blue ball trend
		blues = getIntent().getStringArrayExtra("TRADE_BLUES");
		mSSQPoorTime = TicketHallActivity.mSSQPoorTime;
		init();
		// openTimer writes to timeleft, which init assigns, so it has to run after init.
		openTimer();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(),
						"", "双色球走势图首页"));
	}

	private void init() {
	    DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// TradeBaseView.first and DEFAUT are static and are set before the two trend views are
		// created. Screens narrower than 720 pixels get 26dp instead of 28dp, and first is 55dp in
		// both cases.
		if(dm.widthPixels<720){
			TradeBaseView.first  = DisplayUtils.dipToPixel(55);
			TradeBaseView.DEFAUT = DisplayUtils.dipToPixel(26);
		}else{
			TradeBaseView.first = DisplayUtils.dipToPixel(55);
			TradeBaseView.DEFAUT = DisplayUtils.dipToPixel(28);
		}
		viewPager = (SwipeableViewPager) mActivity
				.findViewById(R.id.viewpager);
		r_red = (Button) findViewById(R.id.r_red);
		r_blue = (Button) findViewById(R.id.r_blue);
		r_red.setOnClickListener(this);
		r_blue.setOnClickListener(this);
		mTradeRedView = new TradeRedView(mActivity);
		mTradeBlueView = new TradeBlueView(mActivity);
		list = new ArrayList<View>();
		list.add(mTradeRedView);
		list.add(mTradeBlueView);
		mAdapter = new CommonPageAdapter(mActivity, list, titles);
		viewPager.setAdapter(mAdapter);
		// init the state of the radio button
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// performClick goes through onClick, so a swipe updates the tab underline and text
				// colours the same way a tap does.
				mIndex = arg0;
				if (arg0 == 0) {
					r_red.performClick();
				} else if (arg0 == 1) {
					r_blue.performClick();
				}
				boolean isOmit = PreferenceUtils.getInstance().getSettingBool(
						"cpt_trade_omit", true);
				boolean isStatistics = PreferenceUtils.getInstance()
						.getSettingBool("cpt_trade_statics", true);
				if (arg0 == 0) {
					// On the first selection after a load, the page is rendered from the stored
					// history; later selections only reapply the omit and statistics settings,
					// which default to true.
					if (!isShowRed) {
						isShowRed = true;
						mTradeRedView.setView(mPeriods, reds);
					}
					if (isOmit) {
						mTradeRedView.showOmit(true);
					} else {
						mTradeRedView.showOmit(false);
					}
					if (isStatistics) {
						mTradeRedView.showStatistics(true);
					} else {
						mTradeRedView.showStatistics(false);
					}
				} else if (arg0 == 1) {
					if (!isShowBlue) {
						isShowBlue = true;
						mTradeBlueView.setView(mPeriods, blues);
					}
					// The fold line setting exists only for the blue page.
					boolean isFold = PreferenceUtils.getInstance()
							.getSettingBool("cpt_trade_isfold", true);
					if (isFold) {
						mTradeBlueView.showFoldLine(true);
					} else {
						mTradeBlueView.showFoldLine(false);
					}
					if (isOmit) {
						mTradeBlueView.showOmit(true);
					} else {
						mTradeBlueView.showOmit(false);
					}
					if (isStatistics) {
						mTradeBlueView.showStatistics(true);
					} else {
						mTradeBlueView.showStatistics(false);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int position) {

			}
		});
		
		//设置
		set = (TextView) findViewById(R.id.set);
		set.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSetDialog();
			}
		});
		//确定
		completebtn = (Button) findViewById(R.id.completebtn);
		completebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picks are handed back through static fields of ChoiceDoubleBallActivity; a
				// colour with no picks is passed as null.
				ChoiceDoubleBallActivity.isTradeChooseUpdate = true;
				ChoiceDoubleBallActivity.tradeReds = getAllRedBalls();
				ChoiceDoubleBallActivity.tradeBlues = getAllBlueBalls();
				TradeActivity.this.finish();
				
			}
		});
		
		// 截止时间
		time = (TextView) findViewById(R.id.time);
		if(TicketHallActivity.doubleBallissueno == null){
			time.setText("距截止：");
		}else{
			String issue = TicketHallActivity.doubleBallissueno;
			// Issue numbers longer than four characters lose their first four, so a
			// seven-character issue is shown by its last three.
			if(issue.length() > 4){
				issue = issue.substring(4, issue.length());
			}
			time.setText("距" + issue + "期截止：");
		}
		//剩余的时间
		timeleft =  (TextView) findViewById(R.id.timeleft);
		//选号
		choose_number = (TextView) findViewById(R.id.choose_number);
		//mRedTradeContainerView 红色
		mRedTradeContainerView = (TradeContainerView) mTradeRedView.findViewById(R.id.trade_container);
		mRedTradeContainerView.setOnSelectListener(new TradeContainerView.OnSelectListener() {
			
			@Override
			public void onBall(List<String> balls) {
				// The list from the container replaces this field, so the summary and
				// getAllRedBalls read exactly the list the container last reported.
				redballs.clear();
				redballs = balls;
				showchooseBall();
				
			}
		
			
		}
	
		);
		//mBlueTradeContainerView 蓝色
		mBlueTradeContainerView = (TradeContainerView) mTradeBlueView.findViewById(R.id.trade_container);
		mBlueTradeContainerView.setOnSelectListener(new TradeContainerView.OnSelectListener() {
			
			@Override
			public void onBall(List<String> balls) {
				blueballs.clear();
				blueballs = balls;
				showchooseBall();
				
			}
			
		});
		//显示红色的号
		if(reds != null){
			for(int i = 0; i < reds.length; i++){
				redballs.add(reds[i]);
			}
		}
		//显示蓝色的号
		if(blues != null){
			for(int i = 0; i < blues.length; i++){
				blueballs.add(blues[i]);
			}
		}
		showchooseBall();
		
		// The fetch starts last because its listener draws into the views built above.
		getTradeData();
	}
	
	/**
	 * 得到红色的选好了的号(截取最后一个“，”)
	 * @return String[] 
	 */
	private String[] getAllRedBalls(){
		// Joins the picks with commas, drops the trailing comma and splits again: ["01","05"]
		// gives "01,05," then "01,05" then {"01","05"}. An empty list gives null.
		if(redballs.size() != 0){
			StringBuffer reds = new StringBuffer();
			for(int i = 0; i < redballs.size(); i++){
				reds.append(redballs.get(i) + ",");
			}
			return reds.substring(0, reds.length() - 1).split(",");
		}else{
			return null;
		}
		 
		
	}
	private String[] getAllBlueBalls(){
		// Same as the red version except that the trailing comma is kept; String.split drops
		// trailing empty strings, so ["07"] still yields {"07"}.
		if(blueballs.size() != 0){
			StringBuffer blues = new StringBuffer();
			for(int i = 0; i < blueballs.size(); i++){
				blues.append(blueballs.get(i) + ",");
			}
			return blues.substring(0, blues.length()).split(",");
		}else{
			return null;
		}
		
	}

	String redString;
	String blueString;
	/**
	 * 显示哪个球选好了
	 **/
     private void showchooseBall(){
    	// Builds HTML with each red ball in #bf1a21 and each blue ball in #003cff, each followed
    	// by a space, and renders it through Html.fromHtml; with no picks the text is empty.
    	StringBuffer sf = new StringBuffer();
		for(int i = 0; i < redballs.size(); i++){
			sf.append("<font color='#bf1a21'>");
			sf.append(redballs.get(i)).append(" ");
			sf.append("</font>");
		}
		for(int j = 0; j < blueballs.size(); j++){
			sf.append("<font color='#003cff'>");
			sf.append(blueballs.get(j)).append(" ");
			sf.append("</font>");
		}
		String chooseballs = sf.toString();
		choose_number.setText(Html.fromHtml(chooseballs));
     }
    
	private void getTradeData() {
		// Clearing both flags makes the selected page redraw from the new result and the other
		// page redraw on its next selection.
		isShowRed = false;
		isShowBlue = false;
		// The issue count setting, "30" by default, is sent to the server as the count query
		// parameter.
		String count = PreferenceUtils.getInstance().getSettingStr(
				"cpt_trade_issue", "30");
		PeriodManager manager = new PeriodManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/lottery/lotterypicLotter.action?count="
						+ count);
		manager.setManagerListener(mListener);
		manager.startManager();
	}

	private void showSetDialog() {
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(),
						"", "双色球走势图设置"));
		// 显示 DialogUtils
		DialogUtils.showFriendTwoButtonDialog(mActivity, "取消", "确定",
				new DialogUtils.DialogListener() {

					@Override
					public void onClick(Dialog dialog) {
						dialog.dismiss();
					}
				}, new DialogUtils.DialogListener() {

					@Override
					public void onClick(Dialog dialog) {
						RadioButton issue1 = (RadioButton) dialog
								.findViewById(R.id.thirty);
						RadioButton issue2 = (RadioButton) dialog
								.findViewById(R.id.fifty);
						RadioButton brokenline1 = (RadioButton) dialog
								.findViewById(R.id.showbrokenline);
						RadioButton omit1 = (RadioButton) dialog
								.findViewById(R.id.showomit);
						RadioButton statistics1 = (RadioButton) dialog
								.findViewById(R.id.showstatistics);
						// 取出设置信息
						String count = PreferenceUtils.getInstance()
								.getSettingStr("cpt_trade_issue", "30");
						if (issue1.isChecked()) {
							PreferenceUtils.getInstance()
									.SetSettingString(
											"cpt_trade_issue",
											"30");
							if (!count.equals("30")) {
								getTradeData();
							}
						} else if (issue2.isChecked()) {
							PreferenceUtils.getInstance()
									.SetSettingString(
											"cpt_trade_issue",
											"50");
							if (!count.equals("50")) {
								getTradeData();
							}
						} else {
							PreferenceUtils.getInstance()
									.SetSettingString(
											"cpt_trade_issue",
											"100");
							if (!count.equals("100")) {
								getTradeData();
							}
						}
						// The fold line setting goes to the blue view whichever page is shown,
						// while omit and statistics go only to the current page; the other page
						// picks them up in onPageSelected.
						if (brokenline1.isChecked()) {
							PreferenceUtils.getInstance().SetSettingBoolean(
									"cpt_trade_isfold", true);
							mTradeBlueView.showFoldLine(true);
						} else {
							PreferenceUtils.getInstance().SetSettingBoolean(
									"cpt_trade_isfold", false);
							mTradeBlueView.showFoldLine(false);
						}
						if (omit1.isChecked()) {
							PreferenceUtils.getInstance().SetSettingBoolean(
									"cpt_trade_omit", true);
							if (mIndex == 0) {
								mTradeRedView.showOmit(true);
							} else {
								mTradeBlueView.showOmit(true);
							}
						} else {
							PreferenceUtils.getInstance().SetSettingBoolean(
									"cpt_trade_omit", false);
							if (mIndex == 0) {
								mTradeRedView.showOmit(false);
							} else {
								mTradeBlueView.showOmit(false);
							}
						}
						if (statistics1.isChecked()) {
							PreferenceUtils.getInstance().SetSettingBoolean(
									"cpt_trade_statics", true);
							if (mIndex == 0) {
								mTradeRedView.showStatistics(true);
							} else {
								mTradeBlueView.showStatistics(true);
							}
						} else {
							PreferenceUtils.getInstance().SetSettingBoolean(
									"cpt_trade_statics", false);
							if (mIndex == 0) {
								mTradeRedView.showStatistics(false);
							} else {
								mTradeBlueView.showStatistics(false);
							}
						}
						dialog.dismiss();
					}
				});
	}
	
	/**
	 * 刷新时间
	 */
	private TimerTask task = new TimerTask() {

		@Override
		public void run() {
			Message msg = new Message();
			// Sends END_TIME if time is already out; otherwise it decrements first, so starting at
			// 2 the ticks send CONTINUE_TIMER with 1 left and then END_TIME at 0.
			if(mSSQPoorTime <= 0){ // 结束
				msg.what = END_TIME;
			}else{
				mSSQPoorTime--;
				if(mSSQPoorTime <= 0){ // 结束
					msg.what = END_TIME;
				}else{
					msg.what = CONTINUE_TIMER; // 改变
				}
			}
			// run executes on the Timer's own thread, so UI work is passed to hadler, which runs
			// on the thread that created the activity.
			hadler.sendMessage(msg);
		}
	};
	
	Handler hadler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
				case END_TIME:
					// Redraws the closed state and stops further ticks.
					setBetTimeToUI();
					mTimer.cancel();
					break;
				case CONTINUE_TIMER:
					setBetTimeToUI();
					break;
			}
		}
	};
	
	private void openTimer(){
		// When betting is already closed, the time is zeroed so that the first tick, which runs at
		// once with no delay, sends END_TIME.
		if(!TicketHallActivity.doubleBallCanBet){
			timeleft.setText("已经截止投注");
			mSSQPoorTime = 0;
		}
		mTimer = new Timer();
		// A TimerTask can be scheduled only once, so this method must not be called a second time
		// on the same activity.
		mTimer.schedule(task, 0, 1000);
	}
	
	protected void setBetTimeToUI() {
		// The result is written back to TicketHallActivity.doubleBallCanBet, so that shared flag
		// follows this countdown while the screen is open.
		if (mSSQPoorTime <= 0) {
			timeleft.setText("已经截止投注");
			TicketHallActivity.doubleBallCanBet = false;
			
		} else {
			String ssq = null;
			ssq = computeTimes(mSSQPoorTime);
			timeleft.setText(ssq);
			TicketHallActivity.doubleBallCanBet = true;
		}
	
	}

	/**
	 * Formats a number of seconds as hours, minutes and seconds.
	 * @param time seconds left
	 * @return the formatted time
	 */
	private String computeTimes(long time) {
		// Days are folded into hours: 90061 seconds gives day 1, h 1, m 1 and s 1, and the text
		// "25时1分1秒".
		long day = time / (24 * 60 * 60);
		long h = time % (24 * 60 * 60) / (60 * 60);
		long m = time % (60 * 60) / 60;
		long s = time % 60;
		long interval = day*24+h;
		StringBuffer buffer = new StringBuffer();
		buffer.append(interval + "时").append(m + "分").append(s + "秒");
		return buffer.toString();
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer thread when the screen is destroyed; cancelling a timer that the handler
		// already cancelled has no further effect.
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		// The selected tab gets the lottery_trade_top drawable beneath it and #c33232 text, and
		// the other tab gets the blank drawable and grey #797979 text.
		if (v == r_red) {
			viewPager.setCurrentItem(0);
			r_red.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					getResources().getDrawable(R.drawable.lottery_trade_top));
			r_blue.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					getResources().getDrawable(
							R.drawable.lottery_trade_top_blank));
			r_red.setTextColor(Color.parseColor("#c33232"));
			r_blue.setTextColor(Color.parseColor("#797979"));
		} else if (v == r_blue) {
			viewPager.setCurrentItem(1);
			r_red.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					getResources().getDrawable(
							R.drawable.lottery_trade_top_blank));
			r_blue.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					getResources()
							.getDrawable(R.drawable.lottery_trade_top));
			r_red.setTextColor(Color.parseColor("#797979"));
			r_blue.setTextColor(Color.parseColor("#c33232"));
		}
	}
}
