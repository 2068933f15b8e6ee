/*
 * Builds a lottery hall screen as a support-library fragment: it inflates one detached card per
 * game, fetches a hall list whose entries decide which cards are added to the page, in what order
 * and with what content, and fetches latest-winning notices for a scrolling banner. A second chain
 * of four requests shares one listener, load, and routes each answer by the static flags
 * is_load_pond, is_load_time and is_load_issue: pool amount, then latest draw numbers, then
 * betting deadlines, then current issue numbers. Deadlines are held as second counts that a
 * java.util.Timer decrements off the main thread, handing UI refreshes to a Handler, while the
 * hall list also starts a CountDownTimer for each of the biglotto, double, welfare and leca cards
 * whose betting window is still open. Tapping a card opens the matching choice activity with the
 * issue number and bet flag held in fields; onDestroy cancels every timer and resets the flags so
 * the next instance restarts the chain.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.entity.BetTime;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.TicketHall;
import com.cmcc.wificity.lotteryticket.ticket.manager.CueIssueNoManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.PondManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.TicketHallManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.TicketHallManagerNew;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.cylalix.wicity.core.DataUtils;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 彩票大厅
 *
 */
public class TicketHallActivity extends Fragment implements View.OnClickListener {
	private static final String TAG = TicketHallActivity.class.getSimpleName();
	/**
	 * Selectors for setRedBall: DOUBLE_INDEX fills six red balls of the double card, LECA_INDEX
	 * seven of the leca card, WELFARE_INDEX three of the welfare card.
	 */
	private static final int DOUBLE_INDEX = 1;
	private static final int LECA_INDEX = 2;
	private static final int WELFARE_INDEX = 3;
	/**
	 * Message codes the TimerTask posts to hadler: END_TIME cancels mTimer, CONTINUE_TIMER redraws
	 * the deadline texts.
	 */
	private static final int END_TIME = 1001;
	private static final int CONTINUE_TIMER = 1002;
	/**
	 * Cached in onCreate and used as the Context for every request manager, dialog, toast and
	 * Intent; the listeners check isFinishing() on it before touching views.
	 */
	private Activity mActivity;
	/**
	 * Read once in onCreate from the login store; passed into the request entities built by
	 * loadData and getBetTime.
	 */
	private String phone;
	private View mView;
	/**
	 * Parent that setTicketHallData appends the game cards to; it starts without them because each
	 * init method inflates its card with a null parent.
	 */
	private ViewGroup mContentContainer;

	// -----------------------------双色球-----------------------------
	public static String doubleBallissueno;
	/**
	 * Inflated detached in initSsqView and only attached when the hall list contains an entry of
	 * type "ssq"; its child views are filled even if it never gets attached.
	 */
	private ViewGroup mSsqViewGroup;
	TextView doubleRedoOne;
	TextView doubleRedTwo;
	TextView doubleRedThree;
	TextView doubleRedFour;
	TextView doubleRedFive;
	TextView doubleRedSix;
	TextView doubleBlue;
	TextView doubleBallTotal;
	TextView doubleBallStage;
	TextView doubleBallOpenTime;
	TextView doubleIsBet;
	TextView double_issueresult;
	LinearLayout buyDoublelayout;
	LinearLayout hide_buyDoublelayout;
	ImageView double_newicon;
	private ImageView double_ball_config_img;
	/**
	 * Static so its value outlives this fragment; starts true, is cleared by openTimer or
	 * setBetTimeToUI once the deadline passes, set back to true by setBetTimeToUI while time
	 * remains, and is sent as the CANBET extra by gotoChoiceDoubleBall.
	 */
	public static boolean doubleBallCanBet = true;

	// ------------------------------乐彩----------------------------
	private ViewGroup mQlcViewGroup;
	TextView lecaRedOne;
	TextView lecaRedTwo;
	TextView lecaRedThree;
	TextView lecaRedFour;
	TextView lecaRedFive;
	TextView lecaRedSix;
	TextView lecaRedSeven;
	TextView lecaBlue;
	TextView lecaBallTotal;
	TextView lecaBallStage;
	TextView lecaBallOpenTime;
	TextView lecaIsBet;
	TextView leca_issueresult;
	LinearLayout buyLecalayout;
	LinearLayout hide_buyLecalayout;
	ImageView leca_newicon;
	private ImageView lecai_config_img;
	String lecaissueno;
	public static boolean lecaCanBet = true;

	// ------------------------------福彩----------------------------
	private ViewGroup mFc3dViewGroup;
	TextView welfareRedOne;
	TextView welfareRedTwo;
	TextView welfareRedThree;
	TextView welfareTotal;
	TextView welfareStage;
	TextView welfareOpenTime;
	TextView welfareIsBet;
	TextView welfare_issueresult;
	LinearLayout buyWelfarelayout;
	LinearLayout hide_buyWelfarelayout;
	ImageView welfare_newicon;
	private ImageView welfare_config_img;
	String welfareissueno;
	public static boolean welfareCanBet = true;

	// -------------------------------大乐透--------------------------------
	private ViewGroup mDltViewGroup;
	TextView biglottoRedOne;
	TextView biglottoRedTwo;
	TextView biglottoRedThree;
	TextView biglottoRedFour;
	TextView biglottoRedFive;
	TextView biglottoBlueOne;
	TextView biglottoBlueTwo;
	TextView biglottoBallTotal;
	TextView biglottoBallStage;
	TextView biglottoBallOpenTime;
	TextView biglottoIsBet;
	TextView biglotto_issueresult;
	LinearLayout buyBigLottolayout;
	LinearLayout hide_buyBigLottolayout;
	ImageView biglotto_newicon;
	private ImageView biglotto_config_img;
	private String mBigLottoIssue;
	public static boolean bigLottoCanBet = true;
	/**
	 * Set to false by each biglotto path that shows the betting-closed text: countdown finish,
	 * start time already past, or betting not open.
	 */
	public static boolean isDltCanBet = true;
	// --------------------------竞彩足球---------------------------
	private ViewGroup mSpfViewGroup;
	TextView footballTotal, footballStage;
	LinearLayout football_layout, hide_football_layout;
	ImageView football_newicon;
	private ImageView football_config_img;

	// ---------------------------竞彩蓝球---------------------------
	private ViewGroup mJclqViewGroup;
	TextView basketballTotal, basketballStage;
	LinearLayout basketball_layout, hide_basketball_layout;
	ImageView basketball_newicon;
	ImageView basketball_config_img;

	// ----------------------------最新开奖通知广告------------------------
	private ViewFlipper mNoticeViewFlipper;
	private LinearLayout mNoticeViewGroup;
	public static List<LotteryScoreTakingGroup> biFenListSave;
	public static String biFenCompetionsSave[];
	public static List<LotteryTakingOnGroup> danGuanGroupListSave;
	public static String[] danGuanCompetionsSave;
	public static List<LotteryTakingOnGroup> groupListSave;
	public static String[] competionsSave;
	public static String[] totalDanGuanCompetionsSave;
	public static List<LotteryTotalTakingGroup> totalDanGuanGroupListSave;
	public static List<LotteryTotalTakingGroup> totalGuoGuanGroupListSave;
	public static String[] totalGuoGuanCompetionsSave;
	/**
	 * Seconds left before the betting deadline of the welfare and leca games, worked out in
	 * computeTime as deadline minus server time and lowered by one on every tick of task; zero or
	 * less means closed.
	 */
	private long mFC3CPoorTime = 0;
	private long mQLCPoorTime = 0;
	/**
	 * Seconds from server time to each game's start time, lowered on every tick alongside the
	 * deadline counters.
	 */
	private long mFC3CKJLeftTime = 0;
	private long mQLCKJLeftTime = 0;
	private long mSSQKJLeftTime = 0;
	/**
	 * Route the shared load listener through its four steps; being static they survive across
	 * fragment instances until onDestroy resets them, so a fragment recreated before that skips
	 * getPond entirely.
	 */
	private static boolean is_load_time = false;
	private static boolean is_load_pond = false;
	private static boolean is_load_issue = false;
	/**
	 * Public and static, unlike the other deadline counters, so its count is visible outside this
	 * instance; openTimer sets it to 0 when the double game cannot be bet on.
	 */
	public static long mSSQPoorTime = 0;
	/**
	 * Created by openTimer only when at least one of the three games is still open; runs task
	 * every 1000 ms and is cancelled by hadler on END_TIME or by onDestroy.
	 */
	Timer mTimer = null;
	private NewAdvertLoopView viewpager;// 广告

	/**
	 * 最新开奖通知数据监听
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<String>> mNoticeListener = new AbstractWebLoadManager.OnWebLoadListener<List<String>>() {

		@Override
		public void OnStart() {
		}

		// A cancelled notice request leaves no text to show, so the whole notice strip is hidden.
		@Override
		public void OnCancel() {
			mNoticeViewGroup.setVisibility(View.GONE);

		}

		// Returns without changing the strip when the message is empty or the activity is
		// finishing; any other error hides the strip.
		@Override
		public void OnError(String errorMessage) {
			Log.d(TAG, errorMessage);
			if (TextUtils.isEmpty(errorMessage) || mActivity.isFinishing()) {
				return;
			} else {
				mNoticeViewGroup.setVisibility(View.GONE);
			}

		}

		@Override
		public void OnPaserComplete(List<String> t) {
			// An empty or null list hides the strip; otherwise one inflated TextView per string is
			// appended to the flipper, so a second delivery would add to the earlier children
			// rather than replace them.
			if (!mActivity.isFinishing()) {
				if (t == null || t.size() <= 0) {
					mNoticeViewGroup.setVisibility(View.GONE);
				} else {
					for (int i = 0; i < t.size(); i++) {
						TextView textView = (TextView) LayoutInflater.from(
								getActivity()).inflate(
								R.layout.lottery_notice_textview, null);
						textView.setText(t.get(i));

						// 向ViewFlipper里面添加一个子元素
						mNoticeViewFlipper.addView(textView);

					}

					// Each flip slides the next notice in from the bottom and the current one out
					// at the top.
					mNoticeViewFlipper
							.setInAnimation(AnimationUtils.loadAnimation(
									getActivity(), R.anim.area_bottom_in));

					// 动画：向上滑出
					mNoticeViewFlipper
							.setOutAnimation(AnimationUtils.loadAnimation(
									getActivity(), R.anim.area_top_out));

					// 设定播放间隔
					mNoticeViewFlipper.setFlipInterval(3000);

					// 开始播放
					mNoticeViewFlipper.startFlipping();
				}
			}
		}
	};
	/**
	 * 彩票大厅数据监听
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<TicketHall>> mListener = new AbstractWebLoadManager.OnWebLoadListener<List<TicketHall>>() {

		// Shows a blocking progress dialog that OnPaserComplete, or OnError with a non-empty
		// message, dismisses.
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");
		}

		@Override
		public void OnCancel() {

		}

		// With an empty message or a finishing activity it returns without dismissing the dialog
		// or showing a toast.
		@Override
		public void OnError(String errorMessage) {
			Log.d(TAG, errorMessage);
			if (TextUtils.isEmpty(errorMessage) || mActivity.isFinishing()) {
				return;
			} else {
				ToolHelper.dissDialog();
				ToolHelper.toast(mActivity, "数据加载失败");
			}

		}

		@Override
		public void OnPaserComplete(List<TicketHall> t) {
			// A non-empty list goes to setTicketHallData, which builds the visible cards; an empty
			// or null list only shows a load-failure toast.
			if (!mActivity.isFinishing()) {
				ToolHelper.dissDialog();
				if (t != null && t.size() > 0) {
					setTicketHallData(t);
				} else {
					ToolHelper.toast(mActivity, "数据加载失败");
				}
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		// The phone value read here is used later by loadData and getBetTime, so it must be set
		// before the pond chain starts.
		phone = LoginUtils.getInstance(mActivity).getUserStr("phone");
		ToolHelper.init(mActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View ticketView = inflater.inflate(
				R.layout.lottery_ticket_hall_main, container, false);
		return ticketView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView is valid here because onCreateView has already returned the inflated layout;
		// initUI depends on it.
		mView = getView();
		initUI();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(
						mActivity.getClass().getName(), "", "采购大厅"));
		// The hall list, notices and pond chain run as independent requests; getPond is skipped
		// when the static pond flag is still set from an earlier instance that was not destroyed.
		getTicketHall();
		getNoticeDate();
		if (!is_load_pond) {
			getPond();
		}
	}

	/**
	 * Every card must be inflated here before any response arrives, because the listeners fill the
	 * card views directly and setTicketHallData adds the cards to mContentContainer.
	 */
	private void initUI() {
		mContentContainer = (ViewGroup) mView
				.findViewById(R.id.content_container);
		initSpfView();
		initDltView();
		initSsqView();
		initFc3dView();
		initQlcView();
		initNoticeView();
		initJclqView();
		viewpager = (NewAdvertLoopView) mView.findViewById(R.id.viewpager);// 广告位
		// Starts the ad carousel with a fixed ad slot id and display settings taken as they are.
		viewpager.startLoadAdList("ADLAP5000000000000106709", 100, 2, true, 5);
	}

	private void initNoticeView() {
		// The notice strip lives inside the content container layout itself, not in a separately
		// inflated card.
		mNoticeViewGroup = (LinearLayout) mContentContainer
				.findViewById(R.id.notice_group);
		mNoticeViewFlipper = (ViewFlipper) mContentContainer
				.findViewById(R.id.notice_view_flipper);
	}

	private void initSpfView() {
		// Inflated with no parent so setTicketHallData can decide later whether and where to place
		// it; only the outer layout gets the click listener.
		mSpfViewGroup = (ViewGroup) mActivity.getLayoutInflater().inflate(
				R.layout.lottery_ticket_hall_spf, null);
		footballTotal = (TextView) mSpfViewGroup
				.findViewById(R.id.football_content);
		footballStage = (TextView) mSpfViewGroup.findViewById(R.id.football_hot);
		football_layout = (LinearLayout) mSpfViewGroup
				.findViewById(R.id.sport_ball_layout);
		football_layout.setOnClickListener(this);
		hide_football_layout = (LinearLayout) mSpfViewGroup
				.findViewById(R.id.sport_ball_layout_hide);
		football_newicon = (ImageView) mSpfViewGroup
				.findViewById(R.id.football_newicon);
		football_config_img = (ImageView) mSpfViewGroup
				.findViewById(R.id.football_config_img);
	}

	private void initJclqView() {
		// Same detached pattern as the football card; the basketball card's click opens
		// ChoiceBasketBallActivity with no extras.
		mJclqViewGroup = (ViewGroup) mActivity.getLayoutInflater().inflate(
				R.layout.lottery_ticket_hall_jclq, null);

		basketballTotal = (TextView) mJclqViewGroup
				.findViewById(R.id.basketball_content);
		basketballStage = (TextView) mJclqViewGroup
				.findViewById(R.id.basketball_hot);
		basketball_layout = (LinearLayout) mJclqViewGroup
				.findViewById(R.id.basketball_ball_layout);
		hide_basketball_layout = (LinearLayout) mJclqViewGroup
				.findViewById(R.id.basketball_ball_layout_hide);
		basketball_newicon = (ImageView) mJclqViewGroup
				.findViewById(R.id.basketball_newicon);
		basketball_config_img = (ImageView) mJclqViewGroup
				.findViewById(R.id.basketball_config_img);
		basketball_layout.setOnClickListener(this);
	}

	private void initDltView() {
		// The biglotto card has five red and two blue ball views, matching the seven
		// comma-separated values fillDltValue expects.
		mDltViewGroup = (ViewGroup) mActivity.getLayoutInflater().inflate(
				R.layout.lottery_ticket_hall_dlt, null);
		biglottoRedOne = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_red_ball_one);
		biglottoRedTwo = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_red_ball_two);
		biglottoRedThree = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_red_ball_three);
		biglottoRedFour = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_red_ball_four);
		biglottoRedFive = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_red_ball_five);
		biglottoBlueOne = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_blue_ball_one);
		biglottoBlueTwo = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_bule_ball_two);
		biglottoBallStage = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_stage);
		biglottoBallOpenTime = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_open_time);
		biglottoBallTotal = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_total);
		biglottoIsBet = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_today_is_open_bet);
		buyBigLottolayout = (LinearLayout) mDltViewGroup
				.findViewById(R.id.biglotto_layout);
		buyBigLottolayout.setOnClickListener(this);
		biglotto_issueresult = (TextView) mDltViewGroup
				.findViewById(R.id.biglotto_issue_result);
		hide_buyBigLottolayout = (LinearLayout) mDltViewGroup
				.findViewById(R.id.biglotto_layout_hide);
		biglotto_newicon = (ImageView) mDltViewGroup
				.findViewById(R.id.biglotto_newicon);
		biglotto_config_img = (ImageView) mDltViewGroup
				.findViewById(R.id.biglotto_config_img);
	}

	private void initSsqView() {
		// Six red and one blue ball view; setDouble and fillSsqValue fill them from draw strings.
		mSsqViewGroup = (ViewGroup) mActivity.getLayoutInflater().inflate(
				R.layout.lottery_ticket_hall_ssq, null);
		doubleRedoOne = (TextView) mSsqViewGroup
				.findViewById(R.id.red_ball_one);
		doubleRedTwo = (TextView) mSsqViewGroup.findViewById(R.id.red_ball_two);
		doubleRedThree = (TextView) mSsqViewGroup
				.findViewById(R.id.red_ball_three);
		doubleRedFour = (TextView) mSsqViewGroup
				.findViewById(R.id.red_ball_four);
		doubleRedFive = (TextView) mSsqViewGroup
				.findViewById(R.id.red_ball_five);
		doubleRedSix = (TextView) mSsqViewGroup.findViewById(R.id.red_ball_six);
		doubleBlue = (TextView) mSsqViewGroup.findViewById(R.id.bule_ball);
		doubleBallStage = (TextView) mSsqViewGroup
				.findViewById(R.id.double_ball_stage);
		doubleBallOpenTime = (TextView) mSsqViewGroup
				.findViewById(R.id.double_ball_open_time);
		doubleBallTotal = (TextView) mSsqViewGroup
				.findViewById(R.id.double_ball_total);
		doubleIsBet = (TextView) mSsqViewGroup
				.findViewById(R.id.double_today_is_open_bet);
		buyDoublelayout = (LinearLayout) mSsqViewGroup
				.findViewById(R.id.double_ball_layout);
		buyDoublelayout.setOnClickListener(this);
		double_issueresult = (TextView) mSsqViewGroup
				.findViewById(R.id.double_issue_result);
		hide_buyDoublelayout = (LinearLayout) mSsqViewGroup
				.findViewById(R.id.double_ball_layout_hide);
		double_newicon = (ImageView) mSsqViewGroup
				.findViewById(R.id.double_newicon);
		double_ball_config_img = (ImageView) mSsqViewGroup
				.findViewById(R.id.double_ball_config_img);
	}

	private void initFc3dView() {
		// Three ball views, filled by setRedBall with WELFARE_INDEX from a comma-separated draw
		// string.
		mFc3dViewGroup = (ViewGroup) mActivity.getLayoutInflater().inflate(
				R.layout.lottery_ticket_hall_fc3d, null);
		welfareRedOne = (TextView) mFc3dViewGroup
				.findViewById(R.id.welfare_ball_one);
		welfareRedTwo = (TextView) mFc3dViewGroup
				.findViewById(R.id.welfare_ball_two);
		welfareRedThree = (TextView) mFc3dViewGroup
				.findViewById(R.id.welfare_ball_three);
		welfareStage = (TextView) mFc3dViewGroup
				.findViewById(R.id.welfare_lottery_ticket_stage);
		welfareOpenTime = (TextView) mFc3dViewGroup
				.findViewById(R.id.welfare_lottery_ticket_open_time);
		welfareTotal = (TextView) mFc3dViewGroup
				.findViewById(R.id.welfare_lottery_ticket_total);
		welfareIsBet = (TextView) mFc3dViewGroup
				.findViewById(R.id.welfare_today_is_open_bet);
		welfare_issueresult = (TextView) mFc3dViewGroup
				.findViewById(R.id.welfare_issue_result);
		buyWelfarelayout = (LinearLayout) mFc3dViewGroup
				.findViewById(R.id.welfare_lottery_layout);
		buyWelfarelayout.setOnClickListener(this);
		hide_buyWelfarelayout = (LinearLayout) mFc3dViewGroup
				.findViewById(R.id.welfare_lottery_layout_hide);
		welfare_newicon = (ImageView) mFc3dViewGroup
				.findViewById(R.id.welfare_newicon);
		welfare_config_img = (ImageView) mFc3dViewGroup
				.findViewById(R.id.welfare_config_img);
	}

	private void initQlcView() {
		// Seven red and one blue ball view, filled by setDouble with flag false.
		mQlcViewGroup = (ViewGroup) mActivity.getLayoutInflater().inflate(
				R.layout.lottery_ticket_hall_qlc, null);
		lecaRedOne = (TextView) mQlcViewGroup.findViewById(R.id.l_red_ball_one);
		lecaRedTwo = (TextView) mQlcViewGroup.findViewById(R.id.l_red_ball_two);
		lecaRedThree = (TextView) mQlcViewGroup
				.findViewById(R.id.l_red_ball_three);
		lecaRedFour = (TextView) mQlcViewGroup
				.findViewById(R.id.l_red_ball_four);
		lecaRedFive = (TextView) mQlcViewGroup
				.findViewById(R.id.l_red_ball_five);
		lecaRedSix = (TextView) mQlcViewGroup.findViewById(R.id.l_red_ball_six);
		lecaRedSeven = (TextView) mQlcViewGroup
				.findViewById(R.id.l_red_ball_seven);
		lecaBlue = (TextView) mQlcViewGroup.findViewById(R.id.l_bule_ball);
		lecaBallStage = (TextView) mQlcViewGroup
				.findViewById(R.id.leca_particulari_stage);
		lecaBallOpenTime = (TextView) mQlcViewGroup
				.findViewById(R.id.leca_particulari_open_time);
		lecaBallTotal = (TextView) mQlcViewGroup
				.findViewById(R.id.leca_particulari_total);
		lecaIsBet = (TextView) mQlcViewGroup
				.findViewById(R.id.leca_today_is_open_bet);
		leca_issueresult = (TextView) mQlcViewGroup
				.findViewById(R.id.leca_issue_result);
		buyLecalayout = (LinearLayout) mQlcViewGroup
				.findViewById(R.id.leca_particulari_layout);
		buyLecalayout.setOnClickListener(this);
		hide_buyLecalayout = (LinearLayout) mQlcViewGroup
				.findViewById(R.id.leca_particulari_layout_hide);
		leca_newicon = (ImageView) mQlcViewGroup.findViewById(R.id.leca_newicon);
		lecai_config_img = (ImageView) mQlcViewGroup
				.findViewById(R.id.lecai_config_img);
	}

	/**
	 * 最新开奖通知数据获取
	 */
	private void getNoticeDate() {
		// Results are delivered to mNoticeListener, which fills the notice flipper.
		LotteryTicketNoticeManager manager = new LotteryTicketNoticeManager(
				mActivity,
				"http://203.0.113.196:8090/cqCityAppFM/phylottery/phyLotteryCommon.action");
		manager.setManagerListener(mNoticeListener);
		// 加入Http数据包参数

		StringEntity httpEntity = null;
		// User id and token come from preferences with empty defaults, so a user who is not logged
		// in still sends the request with blank values.
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("service_name", "getLatestWinningInfo");
			jObject.put("userId", PreferenceUtils.getInstance().getSettingStr(
					"user_userId", ""));
			jObject.put("token", PreferenceUtils.getInstance().getSettingStr(
					"usertokenId", ""));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// 日志中不输出用户令牌
		Log.d(TAG, jObject.optString("service_name"));
		try {
			// The JSON text is encrypted with Des.encryptDES under Base64.desKey and sent as a
			// UTF-8 string body; if the StringEntity constructor throws, httpEntity stays null and
			// is passed to startManager as it is.
			String source = Des
					.encryptDES(jObject.toString(), Base64.desKey);
			httpEntity = new StringEntity(source, "UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		manager.startManager(httpEntity);
	}

	/**
	 * 双色球奖池获取：答复后依次取最新开奖、投注时间、当前期号
	 */
	private void getPond() {
		// First step of the chain routed through the load listener; its answer triggers loadData,
		// and each later answer triggers the next request.
		PondManager manager = new PondManager(mActivity,
				"http://203.0.113.196:8090/cqCityAppFM/phylottery/phyLotteryCommon.action");
		manager.setManagerListener(load);
		JSONObject jObject = new JSONObject();
		try {
			// Asks for the pool amount of lotno "ssq" only; setPondData writes that value into the
			// double card and fixed slogans into the welfare and leca cards.
			jObject.put("service_name", "getBoolMoney");
			jObject.put("lotno", "ssq");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			// Same encrypted body scheme as getNoticeDate.
			manager.startManager(new StringEntity(Des.encryptDES(jObject.toString(), Base64.desKey), "UTF-8"));
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 彩票大厅数据获取
	 */
	private void getTicketHall() {
		// The hall list answer goes to mListener and decides which cards appear and in what order.
		TicketHallManagerNew manager = new TicketHallManagerNew(mActivity,
				"http://203.0.113.196:8090/cqCityAppFM/lottery/lotteryindexShow.action");
		manager.setManagerListener(mListener);
		// 加入Http数据包参数

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("callType", "001"));
		// When no city code is stored, the fixed default value is sent.
		params.add(new BasicNameValuePair("areaCode", PreferenceUtils
				.getInstance().getSettingStr("curr_citycode", "500000")));
		params.add(new BasicNameValuePair("terminalId", PhoneUtils
				.getDeviceId(mActivity)));

		params.add(new BasicNameValuePair("userId", LoginUtils.getInstance(
				mActivity).getUserStr("user_userId")));
		params.add(new BasicNameValuePair("version", "1"));

		// Form fields are URL-encoded as UTF-8; if that throws, the entity stays null and is
		// passed to startManager as it is.
		UrlEncodedFormEntity urlEncodedFormEntity = null;
		try {
			urlEncodedFormEntity = new UrlEncodedFormEntity(params, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		manager.startManager(urlEncodedFormEntity);
	}

	/**
	 * One listener serves four requests that return different payloads, so it decides how to read
	 * a response by looking at the static flags rather than at the response itself. Trace: pond
	 * answer sets is_load_pond and calls loadData; draw answer goes to getPat, which first sets
	 * is_load_time; bet-time answer goes to setBetTime, which first sets is_load_issue; issue
	 * answer goes to SetCurIssue.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<Object> load = new AbstractWebLoadManager.OnWebLoadListener<Object>() {

		@Override
		public void OnStart() {
			// Only the first request of the chain, while is_load_pond is still false, shows the
			// progress dialog.
			if (!is_load_pond) {
				ToolHelper.showDialog(mActivity, "加载数据...");
			}
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String errorMessage) {
			// Same early return as the other listeners: an empty message or finishing activity
			// leaves the dialog as it is.
			if (TextUtils.isEmpty(errorMessage) || mActivity.isFinishing()) {
				return;
			} else {
				ToolHelper.dissDialog();
				ToolHelper.toast(mActivity, "数据加载失败");
			}

		}

		@SuppressWarnings("unchecked")
		@Override
		public void OnPaserComplete(Object t) {
			if (!mActivity.isFinishing()) {
				// is_load_issue is only true once getIssue has been called, so the dialog opened
				// by the first request is dismissed only when the fourth answer arrives.
				if (is_load_issue) {
					ToolHelper.dissDialog();
				}
				if (t == null) {
					ToolHelper.toast(mActivity, "数据加载失败");
				} else {
					// Step one: the flag must be set before loadData runs, otherwise the draw
					// answer would be read as pond data again.
					if (!is_load_pond) {
						is_load_pond = true;
						if (t instanceof List<?>) {
							setPondData((List<String>) t);
						}
						loadData();
						return;
					}
					// Step two: the draw answer; getPat sets is_load_time before parsing so the
					// next answer takes the following branch.
					if (!is_load_time) {
						getPat(t.toString());
						return;
					}
					// Step three reads bet times and step four reads issue numbers; setBetTime
					// sets is_load_issue through getIssue, which switches all later answers to
					// SetCurIssue.
					if (!is_load_issue) {
						setBetTime(t.toString());
						return;
					} else {
						SetCurIssue(t.toString());
						return;
					}

				}
			}
		}
	};

	private void loadData() {

		// Request entity for the latest draw numbers, built from the phone value; its answer
		// returns to load and is handled by getPat.
		HttpEntity entity = BaseResqustURL.getEntity(phone, "",
				"LastestBonusNumber");
		TicketHallManager manager = new TicketHallManager(mActivity,
				"http://203.0.113.196:8090/cqCityAppFM/lottery/lotteryAction.action");
		manager.setManagerListener(load);
		manager.startManager(entity);

	}

	private void setPondData(List<String> list) {
		
		// Acts only on a list of exactly one element, the pool amount; any other size leaves all
		// three texts unchanged.
		if(list.size()==1){
			String pond = list.get(0);
			doubleBallTotal.setText("奖池：" + pond + "元");
			welfareTotal.setText("简单3位数轻松赢千元");
			lecaBallTotal.setText("30选7赢百万");
		}
	}

	/**
	 * 对最新开奖进行正则表达式解析
	 * 
	 * @param str
	 */
	protected void getPat(String str) {
		// The bet-time request is started before this answer is parsed, and it also sets
		// is_load_time so the listener routes its reply to setBetTime.
		getBetTime();
		// Matches a whole string made of three parts, each introduced by two CJK ideographs from
		// the range U+4E00 to U+9FA5, and captures the text between them lazily into groups 1 to
		// 3.
		String pat = "^[一-龥]{2}(.+?)[一-龥]{2}(.+?)[一-龥]{2}(.+?)$";

		Pattern p = Pattern.compile(pat);
		Matcher mat = p.matcher(str);

		// The pattern is anchored at both ends, so find() succeeds at most once; if the string
		// does not fit, no card is updated and no toast is shown.
		while (mat.find()) {// 依次取出三个分组进行解析
			String one = mat.group(1);
			setData(one);
			String two = mat.group(2);
			setData(two);
			String three = mat.group(3);
			setData(three);
		}

	}

	private void setData(String data) {
		// Each draw part is pipe-separated: value[0] or the whole part identifies the game and
		// value[2] holds the numbers.
		String[] value = data.split("\\|");
		// Example for this branch: value[2] = "01,02,03,04,05,06#07;" gives red
		// "01,02,03,04,05,06" and blue "07", because the character after the last '#' is kept
		// while the final character of the field is dropped.
		if (value[0].equals("球")) {// 双色球
			int len = value[2].lastIndexOf("#");
			String start = value[2].substring(0, len);
			String end = value[2].substring(len + 1, value[2].length() - 1);
			doubleBlue.setText(end);
			setRedBall(DOUBLE_INDEX, start);
		} else if (data.contains("3D")) {// 福彩
			String start = value[2].substring(0, value[2].length() - 1);
			setRedBall(WELFARE_INDEX, start);
		} else if (data.contains("彩")) {// 乐彩
			int len = value[2].lastIndexOf("#");
			String start = value[2].substring(0, len);
			String end = value[2].substring(len + 1, value[2].length());
			lecaBlue.setText(end);
			setRedBall(LECA_INDEX, start);
		} else {
			ToolHelper.toast(mActivity, "数据加载失败");
		}
	}

	private void setRedBall(int index, String start) {
		// The red-ball string is split on commas; the double card needs at least 6 values, leca 7
		// and welfare 3, or the array index throws.
		String[] value = start.split(",");
		switch (index) {
		case DOUBLE_INDEX:
			setDouble(value, true);
			break;
		case LECA_INDEX:
			setDouble(value, false);
			break;
		case WELFARE_INDEX:
			welfareRedOne.setText(value[0]);
			welfareRedTwo.setText(value[1]);
			welfareRedThree.setText(value[2]);
			break;
		default:
			break;
		}
	}

	private void setDouble(String[] value, boolean flag) {
		// flag true fills the six double red balls from value[0..5]; false fills the seven leca
		// red balls from value[0..6].
		if (flag) {
			doubleRedoOne.setText(value[0]);
			doubleRedTwo.setText(value[1]);
			doubleRedThree.setText(value[2]);
			doubleRedFour.setText(value[3]);
			doubleRedFive.setText(value[4]);
			doubleRedSix.setText(value[5]);
		} else {
			lecaRedOne.setText(value[0]);
			lecaRedTwo.setText(value[1]);
			lecaRedThree.setText(value[2]);
			lecaRedFour.setText(value[3]);
			lecaRedFive.setText(value[4]);
			lecaRedSix.setText(value[5]);
			lecaRedSeven.setText(value[6]);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the ids of the six card layouts whose listeners were set in the init
		// methods; any other id is ignored.
		switch (v.getId()) {
		case R.id.biglotto_layout:
			gotoChoiceBigLotto();
			break;
		case R.id.welfare_lottery_layout:
			gotoChoiceWelfare();
			break;
		case R.id.basketball_ball_layout:
			gotoBasketBall();
			break;
		case R.id.leca_particulari_layout:
			gotoChoiceLeca();
			break;
		case R.id.sport_ball_layout:
			gotoFootball();
			break;
		case R.id.double_ball_layout:
			gotoChoiceDoubleBall();
			break;
		default:
			break;
		}

	}

	private void gotoFootball() {
		Intent footBall = new Intent(mActivity, ChoiceFootBallActivity.class);
		startActivity(footBall);
	}

	private void gotoBasketBall() {
		Intent basketBall = new Intent(mActivity, ChoiceBasketBallActivity.class);
		startActivity(basketBall);
	}

	private void gotoChoiceWelfare() {
		Intent welfareBall = new Intent(mActivity,
				ChoiceWelfareBallActivity.class);
		// The issue number comes from SetCurIssue, so it is null until the fourth answer of the
		// chain has arrived.
		welfareBall.putExtra("ISSUENO", welfareissueno);
		welfareBall.putExtra("CANBET", welfareCanBet);
		startActivity(welfareBall);
	}

	private void gotoChoiceLeca() {
		Intent leca = new Intent(mActivity, ChoiceLecaParticulariActivity.class);
		leca.putExtra("ISSUENO", lecaissueno);
		leca.putExtra("CANBET", lecaCanBet);
		startActivity(leca);
	}

	private void gotoChoiceDoubleBall() {
		Intent doubleBall = new Intent(mActivity,
				ChoiceDoubleBallMainActivity.class);
		// doubleBallissueno is written both by fillSsqValue and by SetCurIssue, so whichever
		// answer arrives last decides the issue sent.
		doubleBall.putExtra("ISSUENO", doubleBallissueno);
		doubleBall.putExtra("CANBET", doubleBallCanBet);
		startActivity(doubleBall);
	}

	private void gotoChoiceBigLotto() {
		
		Intent bigLotto = new Intent(mActivity, ChoiceBigLottoActivity.class);
		// Only the issue number is passed here; mBigLottoIssue is set in fillDltValue, and only
		// when the hall entry says betting is open.
		bigLotto.putExtra("ISSUENO", mBigLottoIssue);
		startActivity(bigLotto);
	}

	/**
	 * 获取投注时间
	 */
	private void getBetTime() {
		// Set before the request starts, because the listener routes the reply by this flag and
		// not by the reply's contents.
		is_load_time = true;
		HttpEntity entityq = BaseResqustURL.getEntity(phone, "", "GetBetTime");
		TicketHallManager managerq = new TicketHallManager(mActivity,
				"http://203.0.113.196:8090/cqCityAppFM/lottery/lotteryAction.action");
		managerq.setManagerListener(load);
		managerq.startManager(entityq);

	}

	private void getIssue() {
		// Set before the request so the reply, the last one in the chain, is passed to SetCurIssue
		// and the progress dialog is dismissed.
		is_load_issue = true;
		CueIssueNoManager managerq = new CueIssueNoManager(mActivity,
				"http://203.0.113.196:8090/cqCityAppFM/lottery/getCurIssueno.action?gameNum=all");
		managerq.setManagerListener(load);
		managerq.startManager();

	}

	/**
	 * 设置投注时间
	 */
	protected void setBetTime(String time) {
		// The issue request is started before this answer is parsed, so even an unparsable
		// bet-time reply moves the chain on to its last step.
		getIssue();
		// Unescapes quotes in the reply, for example {\"SSQCanBet\":true} becomes
		// {"SSQCanBet":true}, so it can be parsed as JSON.
		String json = time.replace("\\\"", "\"");
		JSONObject obj = DataUtils.stringToJsonObject(json);
		// An unparsable reply skips the deadline logic, so no countdown timer is started.
		if (obj != null) {
			BetTime betTime = new BetTime();
			betTime.setFc3DCanBet(obj.optBoolean("FC3DCanBet"));
			betTime.setFc3DEndTime(obj.optString("FC3DEndTime"));
			betTime.setFc3DStartTime(obj.optString("FC3DStartTime"));
			betTime.setQlCCanBet(obj.optBoolean("QLCCanBet"));
			betTime.setQlCEndTime(obj.optString("QLCEndTime"));
			betTime.setQlCStartTime(obj.optString("QLCStartTime"));
			betTime.setSSQCanBet(obj.optBoolean("SSQCanBet"));
			betTime.setSsQEndTime(obj.optString("SSQEndTime"));
			betTime.setSsQStartTime(obj.optString("SSQStartTime"));
			betTime.setServerTime(obj.optString("ServerTime"));
			computeTime(betTime);
		}
	}

	/**
	 * 设置期号
	 */
	private void SetCurIssue(String issue) {
		// The reply lists one game per ';' separated entry, each as code|issue; for example
		// "201|123;204|456" sets the double issue to 123 and the welfare issue to 456. A reply
		// without any ';' changes nothing, and unknown codes are skipped.
		if (!"".equals(issue) && issue.contains(";")) {

			String[] issuenos = issue.split(";");
			for (int i = 0; i < issuenos.length; i++) {
				String[] detailContents = issuenos[i].split("\\|");
				if (detailContents[0].equals("201")) {
					// 双色球
					doubleBallissueno = detailContents[1];
					doubleBallStage.setText(detailContents[1] + "期");
				} else if (detailContents[0].equals("203")) {
					// 乐彩
					lecaissueno = detailContents[1];
					lecaBallStage.setText(detailContents[1] + "期");
				} else if (detailContents[0].equals("204")) {
					// 福彩
					welfareissueno = detailContents[1];
					welfareStage.setText(detailContents[1] + "期");
				}
			}
		}
	}

	/**
	 * All seven timestamps must parse in the yyyy-MM-dd HH:mm:ss pattern; if any one throws
	 * ParseException, none of the counters change and openTimer is not called.
	 */
	private void computeTime(BetTime betTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date server = sdf.parse(betTime.getServerTime());
			Date fc3dEndTime = sdf.parse(betTime.getFc3DEndTime());
			Date qlcEndTime = sdf.parse(betTime.getQlCEndTime());
			Date ssqEndTime = sdf.parse(betTime.getSsQEndTime());
			Date fc3dStartTime = sdf.parse(betTime.getFc3DStartTime());
			Date qlcStartTime = sdf.parse(betTime.getQlCStartTime());
			Date ssqStartTime = sdf.parse(betTime.getSsQStartTime());
			// Converts to whole seconds so that each one-second tick of task lowers a counter by
			// exactly one.
			long ser = (server.getTime() / 1000);
			long fc3d = (fc3dEndTime.getTime() / 1000);
			long qlc = (qlcEndTime.getTime() / 1000);
			long ssq = (ssqEndTime.getTime() / 1000);
			long fc3dkj = (fc3dStartTime.getTime() / 1000);
			long qlckj = (qlcStartTime.getTime() / 1000);
			long ssqkj = (ssqStartTime.getTime() / 1000);
			// Example: server 12:00:00 and double deadline 12:30:00 give mSSQPoorTime = 1800,
			// which computeTimes shows as 0时30分0秒.
			mFC3CPoorTime = fc3d - ser;
			mQLCPoorTime = qlc - ser;
			mSSQPoorTime = ssq - ser;
			mFC3CKJLeftTime = fc3dkj - ser;
			mQLCKJLeftTime = qlckj - ser;
			mSSQKJLeftTime = ssqkj - ser;
			openTimer(betTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	private void openTimer(BetTime betTime) {
		// Games the server marks as closed get their counter forced to 0, so the task and
		// setBetTimeToUI treat them as ended whatever the timestamps said.
		if (!betTime.isFc3DCanBet()) {
			welfareOpenTime.setText("已经截止投注");
			welfareOpenTime.setTextColor(Color.RED);
			welfareCanBet = false;
			mFC3CPoorTime = 0;
		}
		if (!betTime.isQlCCanBet()) {
			lecaBallOpenTime.setText("已经截止投注");
			lecaBallOpenTime.setTextColor(Color.RED);
			lecaCanBet = false;
			mQLCPoorTime = 0;
		}
		if (!betTime.isSSQCanBet()) {
			doubleBallOpenTime.setText("已经截止投注");
			doubleBallOpenTime.setTextColor(Color.RED);
			doubleBallCanBet = false;
			mSSQPoorTime = 0;
		}
		// The timer starts only if at least one game is open, first tick immediately; task is one
		// TimerTask instance, and a TimerTask can be scheduled only once, so this branch must run
		// at most once per fragment.
		if (betTime.isFc3DCanBet() || betTime.isQlCCanBet()
				|| betTime.isSSQCanBet()) {
			mTimer = new Timer();
			mTimer.schedule(task, 0, 1000);
		} else {
			mFC3CPoorTime = 0;
			mQLCPoorTime = 0;
			mSSQPoorTime = 0;
		}
	}

	/**
	 * Runs on the main thread through hadler on each CONTINUE_TIMER tick; a counter at or below
	 * zero shows the closed text in red and clears the matching static flag, a positive one shows
	 * the remaining time in gray and sets the flag back to true.
	 */
	protected void setBetTimeToUI() {
		if (mFC3CPoorTime <= 0) {
			welfareOpenTime.setText("已经截止投注");
			welfareOpenTime.setTextColor(Color.RED);
			welfareCanBet = false;
		} else {
			String fcsd = computeTimes(mFC3CPoorTime, 3, mFC3CKJLeftTime);
			welfareOpenTime.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));
			welfareOpenTime.setText("截止：" + fcsd);
			welfareCanBet = true;
		}
		if (mQLCPoorTime <= 0) {
			lecaBallOpenTime.setText("已经截止投注");
			lecaBallOpenTime.setTextColor(Color.RED);
			lecaCanBet = false;
		} else {
			String qlc = computeTimes(mQLCPoorTime, 2, mQLCKJLeftTime);
			lecaBallOpenTime.setText("截止：" + qlc);
			lecaBallOpenTime.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));
			lecaCanBet = true;
		}
		if (mSSQPoorTime <= 0) {
			doubleBallOpenTime.setText("已经截止投注");
			doubleBallOpenTime.setTextColor(Color.RED);
			doubleBallCanBet = false;
		} else {
			String ssq = computeTimes(mSSQPoorTime, 1, mSSQKJLeftTime);
			doubleBallOpenTime.setText("截止：" + ssq);
			doubleBallOpenTime.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));
			doubleBallCanBet = true;
		}
	}

	/**
	 * Folds whole days into the hour count, so 90061 seconds gives day 1, h 1, m 1, ss 1, then h
	 * 25, and the text is 25时1分1秒.
	 */
	private String computeTimes(long time, int index, long kjtime) {
		long day = time / (24 * 60 * 60);
		long h = time % (24 * 60 * 60) / (60 * 60);
		long m = time % (60 * 60) / 60;
		long ss = time % 60;
		h += day * 24;
		StringBuffer s = new StringBuffer();
		s.append(h + "时").append(m + "分").append(ss + "秒");
		return s.toString();
	}

	private TimerTask task = new TimerTask() {
		// Runs on the Timer's own thread, so it only changes the counters and posts a message; all
		// view changes happen in hadler.
		public void run() {
			Message msg = new Message();
			// If all three deadlines have already reached zero, nothing is decremented and
			// END_TIME stops the timer.
			if (mFC3CPoorTime <= 0 && mQLCPoorTime <= 0 && mSSQPoorTime <= 0) {
				msg.what = END_TIME;
			} else {
				mFC3CPoorTime--;
				mQLCPoorTime--;
				mSSQPoorTime--;
				mFC3CKJLeftTime--;
				mQLCKJLeftTime--;
				mSSQKJLeftTime--;
				// Counters of games that have already closed keep going below zero; only the
				// combined test decides when the timer stops.
				if (mFC3CPoorTime <= 0 && mQLCPoorTime <= 0
						&& mSSQPoorTime <= 0) {
					msg.what = END_TIME;
				} else {
					msg.what = CONTINUE_TIMER;
				}
			}
			hadler.sendMessage(msg);
		}
	};

	/**
	 * Delivers the task's messages on the looper of the thread that created this fragment, where
	 * the views can be touched.
	 */
	Handler hadler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case END_TIME:
				mTimer.cancel();
				break;
			case CONTINUE_TIMER:
				setBetTimeToUI();
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resetting the static flags lets the next fragment instance run getPond and the whole
		// four-step chain again from the start.
		is_load_time = false;
		is_load_pond = false;
		is_load_issue = false;
		if (mTimer != null) {
			mTimer.cancel();
		}
		if (mDltCountDownTimer != null) {
			mDltCountDownTimer.cancel();
		}
		if (mSsqCountDownTimer != null) {
			mSsqCountDownTimer.cancel();
		}
		if (mQlcCountDownTimer != null) {
			mQlcCountDownTimer.cancel();
		}

		if (mFc3dCountDownTimer != null) {
			mFc3dCountDownTimer.cancel();
		}
	}

	private void setTicketHallData(List<TicketHall> list) {

		// Orders the cards by seqid read as an int, ascending; every seqid must parse as an
		// integer or Integer.valueOf throws NumberFormatException.
		Collections.sort(list, new Comparator<TicketHall>() {

			@Override
			public int compare(TicketHall t0, TicketHall t1) {
				return Integer.valueOf(t0.getSeqid()).compareTo(
						Integer.valueOf(t1.getSeqid()));
			}
		});
		BetTime betTime = new BetTime();
		// Each recognised type is filled and its card appended in sorted order, and unknown types
		// are skipped; a type repeated in the list would add a card that already has a parent,
		// which Android rejects with an exception.
		for (int i = 0; i < list.size(); i++) {
			TicketHall mTicketHall = list.get(i);
			String type = mTicketHall.getType();
			if ("ssq".equals(type)) {
				fillSsqValue(mTicketHall, betTime);
				mContentContainer.addView(mSsqViewGroup);
			} else if ("fc3d".equals(type)) {
				fillFc3dValue(mTicketHall, betTime);
				mContentContainer.addView(mFc3dViewGroup);
			} else if ("qlc".equals(type)) {
				fillQlcValue(mTicketHall, betTime);
				mContentContainer.addView(mQlcViewGroup);
			} else if ("sfp".equals(type)) {
				fillSpfValue(mTicketHall, betTime);
				mContentContainer.addView(mSpfViewGroup);
			} else if ("dlt".equals(type)) {
				fillDltValue(mTicketHall);
				mContentContainer.addView(mDltViewGroup);
			} else if ("basketball".equals(type)) {
				fillJclqValue(mTicketHall, betTime);
				mContentContainer.addView(mJclqViewGroup);
			}
		}

	}

	private void fillSpfValue(TicketHall mTicketHall, BetTime betTime) {
		// "N" hides the inner hidden layout while the card itself stays attached; the icon and
		// config image are set either way.
		if ("N".equals(mTicketHall.getIsDisplay())) {
			hide_football_layout.setVisibility(View.GONE);
		} else {
			footballTotal.setText(mTicketHall.getDesc());
			footballStage.setText(mTicketHall.getDesc2());
		}
		// 是否hot
		int resId = getPropertyResId(mTicketHall.getProperty());
		if (resId != 0) {
			football_newicon.setImageResource(resId);
		}
		setConfigImage(football_config_img, mTicketHall.getIpcurl());
	}

	private void fillJclqValue(TicketHall mTicketHall, BetTime betTime) {
		// Same display rule as the football card: "N" hides the inner layout, anything else fills
		// the two description texts.
		if ("N".equals(mTicketHall.getIsDisplay())) {
			hide_basketball_layout.setVisibility(View.GONE);
		} else {
			basketballTotal.setText(mTicketHall.getDesc());
			basketballStage.setText(mTicketHall.getDesc2());

		}
		// 是否hot
		int resId = getPropertyResId(mTicketHall.getProperty());
		if (resId != 0) {
			basketball_newicon.setImageResource(resId);
		}
		setConfigImage(basketball_config_img, mTicketHall.getIpcurl());
	}

	private void fillDltValue(TicketHall mTicketHall) {
		// Unlike the other cards, "N" hides the whole clickable layout and skips everything else,
		// including the countdown, icon and config image.
		if ("N".equals(mTicketHall.getIsDisplay())) {
			buyBigLottolayout.setVisibility(View.GONE);
		} else {
			buyBigLottolayout.setVisibility(View.VISIBLE);
			biglotto_issueresult.setText(mTicketHall.getKj_qihao() + "期开奖结果");
			String balls = mTicketHall.getKaijiang().replace("\n", "");

			if (balls != null && balls.length() > 0) {
				// Expects seven values, five red then two blue, for example "01,02,03,04,05,06,07"
				// puts 06 and 07 in the blue balls; fewer values make the index throw.
				String[] values = balls.split(",");
				biglottoRedOne.setText(values[0]);
				biglottoRedTwo.setText(values[1]);
				biglottoRedThree.setText(values[2]);
				biglottoRedFour.setText(values[3]);
				biglottoRedFive.setText(values[4]);
				biglottoBlueOne.setText(values[5]);
				biglottoBlueTwo.setText(values[6]);
			}
			biglottoBallTotal.setText(mTicketHall.getDesc());
			// The flag text is hidden for "N" and shown for any other value, including null.
			if ("N".equals(mTicketHall.getIskj())) {
				biglottoIsBet.setVisibility(View.GONE);
			} else {
				biglottoIsBet.setVisibility(View.VISIBLE);
			}
			if (!"".equals(mTicketHall.getCurqihao())) {
				biglottoBallStage.setText(mTicketHall.getCurqihao() + "期");
			}

			// isIstz tells whether betting is open; when it is false the card shows the closed
			// text in red and hides the stage.
			if (mTicketHall.isIstz()) {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date startTime = null, sysCurDate = null;
				try {
					startTime = sdf.parse(mTicketHall.getStartTime());
					sysCurDate = sdf.parse(mTicketHall.getSystemCurDate());

				} catch (ParseException e) {
					e.printStackTrace();
				}
				mBigLottoIssue=mTicketHall.getCurqihao();
				// Milliseconds until the start time by the server's clock, so the countdown does
				// not depend on the device clock.
				long countDownTime = startTime.getTime() - sysCurDate.getTime();
				if (startTime.after(sysCurDate)) {// 尚未开始 开始计时

					Log.d(TAG, "biglotto countDownTime:" + countDownTime);
					// Ticks once a second until countDownTime has passed; the remaining time is
					// shown without a day split.
					mDltCountDownTimer = new CountDownTimer(countDownTime, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {

							// Example: 3725000 ms left gives 3725 seconds, hour 1, minute 2,
							// second 5, shown as 截止:1时2分5秒.
							long totalSecond = millisUntilFinished / 1000;
							int hour = (int) (totalSecond / 3600);
							int minute = (int) (totalSecond % 3600 / 60);
							int second = (int) (totalSecond % 60);
							biglottoBallOpenTime.setText("截止:" + hour + "时"
									+ minute + "分" + second + "秒");
						}

						@Override
						public void onFinish() {
							// When the countdown ends the card switches to the closed state and
							// isDltCanBet is cleared.
							isDltCanBet = false;
							biglottoBallStage.setVisibility(View.GONE);
							biglottoBallOpenTime.setTextColor(Color.RED);
							biglottoBallOpenTime.setText("已经截止投注");
						}
					};
					mDltCountDownTimer.start();
				} else {
					// A start time already reached by server time closes betting at once, without
					// starting a countdown.
					isDltCanBet = false;
					biglottoBallStage.setVisibility(View.GONE);
					biglottoBallOpenTime.setTextColor(Color.RED);
					biglottoBallOpenTime.setText("已经截止投注");
				}
			} else {
				isDltCanBet = false;
				biglottoBallStage.setVisibility(View.GONE);
				biglottoBallOpenTime.setTextColor(Color.RED);
				biglottoBallOpenTime.setText("已经截止投注");
			}
			// 是否hot
			int resId = getPropertyResId(mTicketHall.getProperty());
			if (resId != 0) {
				biglotto_newicon.setImageResource(resId);
			}
			setConfigImage(biglotto_config_img, mTicketHall.getIpcurl());
		}
	}

	private void fillSsqValue(TicketHall mTicketHall, BetTime betTime) {
		if ("N".equals(mTicketHall.getIsDisplay())) {
			// Hiding only covers the inner layout; the countdown and icon setup below run whatever
			// the display flag says.
			hide_buyDoublelayout.setVisibility(View.GONE);
		} else {
			doubleBallTotal.setText(mTicketHall.getDesc());
			if (!"".equals(mTicketHall.getCurqihao())) {
				doubleBallStage.setText(mTicketHall.getCurqihao() + "期");
			}
			betTime.setSSQCanBet(mTicketHall.isIstz());
			String balls = mTicketHall.getKaijiang().replace("\n", "");
			if (balls != null && balls.length() > 0) {
				// The last comma separates the blue ball, so "01,02,03,04,05,06,07" gives red
				// "01,02,03,04,05,06" and blue "07"; a string without a comma makes lastIndexOf
				// return -1 and substring throw.
				String start = balls.substring(0, balls.lastIndexOf(","));
				String end = balls.substring(balls.lastIndexOf(",") + 1,
						balls.length());
				doubleBlue.setText(end);
				setRedBall(DOUBLE_INDEX, start);
			}
			if ("N".equals(mTicketHall.getIskj())) {
				doubleIsBet.setVisibility(View.GONE);
			}
			// Static and read by gotoChoiceDoubleBall; SetCurIssue may overwrite it later with the
			// issue from the pond chain.
			doubleBallissueno = mTicketHall.getCurqihao();
			double_issueresult.setText(mTicketHall.getKj_qihao() + "期开奖结果");
		}
		// Runs alongside the Timer driven by computeTime, and both write doubleBallOpenTime, so
		// the text shows whichever updated it last.
		if (mTicketHall.isIstz()) {
			betTime.setSsQEndTime(mTicketHall.getStartTime());
			betTime.setSsQStartTime(mTicketHall.getStartTime());
			betTime.setServerTime(mTicketHall.getSystemCurDate());

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date startTime = null, sysCurDate = null;
			try {
				startTime = sdf.parse(mTicketHall.getStartTime());
				sysCurDate = sdf.parse(mTicketHall.getSystemCurDate());

			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Milliseconds from the server's current time to the start time; a positive value
			// starts the countdown, anything else shows the closed text at once.
			long countDownTime = startTime.getTime() - sysCurDate.getTime();
			if (startTime.after(sysCurDate)) {// 尚未开始 开始计时

				Log.d(TAG, "ssq countDownTime:" + countDownTime);
				mSsqCountDownTimer = new CountDownTimer(countDownTime, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {

						long totalSecond = millisUntilFinished / 1000;
						int hour = (int) (totalSecond / 3600);
						int minute = (int) (totalSecond % 3600 / 60);
						int second = (int) (totalSecond % 60);
						doubleBallOpenTime.setText("截止:" + hour + "时" + minute
								+ "分" + second + "秒");
					}

					@Override
					public void onFinish() {
						doubleBallStage.setVisibility(View.GONE);
						doubleBallOpenTime.setTextColor(Color.RED);
						doubleBallOpenTime.setText("已经截止投注");
					}
				};
				mSsqCountDownTimer.start();
			} else {
				doubleBallStage.setVisibility(View.GONE);
				doubleBallOpenTime.setTextColor(Color.RED);
				doubleBallOpenTime.setText("已经截止投注");
			}
		} else {
			doubleBallStage.setVisibility(View.GONE);
			doubleBallOpenTime.setTextColor(Color.RED);
			doubleBallOpenTime.setText("已经截止投注");
		}
		// 是否hot
		int resId = getPropertyResId(mTicketHall.getProperty());
		if (resId != 0) {
			double_newicon.setImageResource(resId);
		}
		setConfigImage(double_ball_config_img, mTicketHall.getIpcurl());

	}

	private void fillFc3dValue(TicketHall mTicketHall, BetTime betTime) {
		if ("N".equals(mTicketHall.getIsDisplay())) {
			hide_buyWelfarelayout.setVisibility(View.GONE);
		} else {
			welfareTotal.setText(mTicketHall.getDesc());
			if (!"".equals(mTicketHall.getCurqihao())) {
				welfareStage.setText(mTicketHall.getCurqihao() + "期");
			}
			betTime.setFc3DCanBet(mTicketHall.isIstz());
			String balls = mTicketHall.getKaijiang().replace("\n", "");
			if (balls != null && balls.length() > 0) {
				// The whole draw string goes to setRedBall, which needs at least three
				// comma-separated digits.
				setRedBall(WELFARE_INDEX, balls);
			}
			if ("N".equals(mTicketHall.getIskj())) {
				welfareIsBet.setVisibility(View.GONE);
			}
			welfare_issueresult.setText(mTicketHall.getKj_qihao() + "期开奖结果");
		}
		if (mTicketHall.isIstz()) {

			betTime.setFc3DEndTime(mTicketHall.getStartTime());
			betTime.setFc3DStartTime(mTicketHall.getStartTime());
			betTime.setServerTime(mTicketHall.getSystemCurDate());

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date startTime = null, sysCurDate = null;
			try {
				startTime = sdf.parse(mTicketHall.getStartTime());
				sysCurDate = sdf.parse(mTicketHall.getSystemCurDate());

			} catch (ParseException e) {
				e.printStackTrace();
			}
			long countDownTime = startTime.getTime() - sysCurDate.getTime();
			if (startTime.after(sysCurDate)) {// 尚未开始 开始计时

				Log.d(TAG, "fc3d countDownTime:" + countDownTime);
				mFc3dCountDownTimer = new CountDownTimer(countDownTime, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {

						long totalSecond = millisUntilFinished / 1000;
						int hour = (int) (totalSecond / 3600);
						int minute = (int) (totalSecond % 3600 / 60);
						int second = (int) (totalSecond % 60);
						welfareOpenTime.setText("截止:" + hour + "时" + minute + "分"
								+ second + "秒");
					}

					@Override
					public void onFinish() {
						welfareStage.setVisibility(View.GONE);
						welfareOpenTime.setTextColor(Color.RED);
						welfareOpenTime.setText("已经截止投注");
					}
				};
				mFc3dCountDownTimer.start();
			} else {
				welfareStage.setVisibility(View.GONE);
				welfareOpenTime.setTextColor(Color.RED);
				welfareOpenTime.setText("已经截止投注");
			}
		} else {
			welfareStage.setVisibility(View.GONE);
			welfareOpenTime.setTextColor(Color.RED);
			welfareOpenTime.setText("已经截止投注");
		}
		// 是否hot
		int resId = getPropertyResId(mTicketHall.getProperty());
		if (resId != 0) {
			welfare_newicon.setImageResource(resId);
		}
		setConfigImage(welfare_config_img, mTicketHall.getIpcurl());
	}

	private void fillQlcValue(TicketHall mTicketHall, BetTime betTime) {
		if ("N".equals(mTicketHall.getIsDisplay())) {
			hide_buyLecalayout.setVisibility(View.GONE);
		} else {
			lecaBallTotal.setText(mTicketHall.getDesc());
			if (!"".equals(mTicketHall.getCurqihao())) {
				lecaBallStage.setText(mTicketHall.getCurqihao() + "期");
			}
			betTime.setQlCCanBet(mTicketHall.isIstz());
			String balls = mTicketHall.getKaijiang().replace("\n", "");
			if (balls != null && balls.length() > 0) {
				// Same split as the double card: everything before the last comma is the seven red
				// balls and what follows it is the blue ball.
				String start = balls.substring(0, balls.lastIndexOf(","));
				String end = balls.substring(balls.lastIndexOf(",") + 1,
						balls.length());
				lecaBlue.setText(end);
				setRedBall(LECA_INDEX, start);
			}
			if ("N".equals(mTicketHall.getIskj())) {
				lecaIsBet.setVisibility(View.GONE);
			}
			leca_issueresult.setText(mTicketHall.getKj_qihao() + "期开奖结果");
		}
		if (mTicketHall.isIstz()) {
			betTime.setQlCEndTime(mTicketHall.getStartTime());
			betTime.setQlCStartTime(mTicketHall.getStartTime());
			betTime.setServerTime(mTicketHall.getSystemCurDate());

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date startTime = null, sysCurDate = null;
			try {
				startTime = sdf.parse(mTicketHall.getStartTime());
				sysCurDate = sdf.parse(mTicketHall.getSystemCurDate());

			} catch (ParseException e) {
				e.printStackTrace();
			}
			long countDownTime = startTime.getTime() - sysCurDate.getTime();
			if (startTime.after(sysCurDate)) {// 尚未开始 开始计时

				Log.d(TAG, "qlc countDownTime:" + countDownTime);
				mQlcCountDownTimer = new CountDownTimer(countDownTime, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {

						long totalSecond = millisUntilFinished / 1000;
						int hour = (int) (totalSecond / 3600);
						int minute = (int) (totalSecond % 3600 / 60);
						int second = (int) (totalSecond % 60);
						lecaBallOpenTime.setText("截止:" + hour + "时" + minute
								+ "分" + second + "秒");
					}

					@Override
					public void onFinish() {
						lecaBallStage.setVisibility(View.GONE);
						lecaBallOpenTime.setTextColor(Color.RED);
						lecaBallOpenTime.setText("已经截止投注");
					}
				};
				mQlcCountDownTimer.start();
			} else {
				lecaBallStage.setVisibility(View.GONE);
				lecaBallOpenTime.setTextColor(Color.RED);
				lecaBallOpenTime.setText("已经截止投注");
			}
		} else {
			lecaBallStage.setVisibility(View.GONE);
			lecaBallOpenTime.setTextColor(Color.RED);
			lecaBallOpenTime.setText("已经截止投注");
		}
		// 是否hot
		int resId = getPropertyResId(mTicketHall.getProperty());
		if (resId != 0) {
			leca_newicon.setImageResource(resId);
		}
		setConfigImage(lecai_config_img, mTicketHall.getIpcurl());
	}

	/**
	 * "1" maps to the new icon, "2" to the hot icon, and any other value, including null, to the
	 * no-icon drawable.
	 */
	private int getPropertyResId(String property) {
		return ("1".equals(property) ? R.drawable.lottery_new_icon
				: "2".equals(property) ? R.drawable.lottery_hot_icon
						: R.drawable.lottery_no_icon);
	}

	/**
	 * Loads the server-configured image into the card with Universal Image Loader, caching it in
	 * memory and on disk; the default drawable is shown while loading, for an empty URI and on
	 * failure, and RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
	 */
	private void setConfigImage(ImageView v, String url) {

		ImageLoader.getInstance().displayImage(
				url,
				v,
				new DisplayImageOptions.Builder()
						.cacheInMemory()
						.cacheOnDisc()
						.showImageForEmptyUri(
								R.drawable.lottery_config_default_img)
						.showImageOnFail(
								R.drawable.lottery_config_default_img)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.lottery_config_default_img)

						.build());
	}

	/**
	 * Created by the fill methods only when their game's start time is still ahead; onDestroy
	 * cancels any that exist.
	 */
	private CountDownTimer mDltCountDownTimer;
	private CountDownTimer mSsqCountDownTimer;
	private CountDownTimer mQlcCountDownTimer;
	private CountDownTimer mFc3dCountDownTimer;

}
