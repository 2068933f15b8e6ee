/*
 * Lets the user pick a three-digit lottery bet in one of three modes and hands it on to
 * WelfareBallListActivity. The modes are direct (one grid each for the hundreds, tens and units
 * digits), group three (a double grid and a single grid) and group six (one grid). Each grid's
 * adapter keeps a map from position to selected flag; static fields expose those maps and adapters
 * so the static obtain() can recount bets and price after every click, random pick or clear.
 * mCurrentIndex (0, 1 or 2) chooses which layout is shown and which maps submint(),
 * clearAllBalls() and randomBalls() read. Shaking the phone or pressing the random button refills
 * the current mode, and a sliding panel fetches a prize list from a server the first time it is
 * collapsed or anchored.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.LotteryBallPraiseAdapter;
import com.cmcc.wificity.lotteryticket.ticket.adapter.WelfareChoiceAdapter;
import com.cmcc.wificity.lotteryticket.ticket.adapter.WelfareGroupSixAdapter;
import com.cmcc.wificity.lotteryticket.ticket.comm.CommonBalls;
import com.cmcc.wificity.lotteryticket.ticket.comm.CommonUtil;
import com.cmcc.wificity.lotteryticket.ticket.direct.BaseDirectElection;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBallResult;
import com.cmcc.wificity.lotteryticket.ticket.entity.Welfare;
import com.cmcc.wificity.lotteryticket.ticket.manager.LotteryRecordsManager;
import com.cmcc.wificity.lotteryticket.views.SlidingUpPanelLayout;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.views.PopWindowShow;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;
import com.cylalix.afinal.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福彩选择选号ACTIVITY
 */
public class ChoiceWelfareBallActivity extends BaseFragmentActivity 
implements View.OnClickListener, SensorEventListener {
	private static final String TAG = ChoiceWelfareBallActivity.class.getSimpleName();
	private Activity mActivity;
	private SensorManager sensorManager;
	private Vibrator vibrator;
	/**一等奖   主界面  组三  组六 标题*/
	Button welfareMain, welfareGroupThree, welfareGroupSix;
	/**直选布局*/
	LinearLayout direct;
	/**百位  十位  个位布局*/
	GridView mHundreds, mDecade, mTheUnit;
	/**直选适配器*/
	static WelfareChoiceAdapter mHundredsAdapter, mDecadeAdapter, mTheUtitAdapter;
	/**
	 * Filled in initAdapter() with the direct adapters' own mRedBallChoice maps, so a change made
	 * by an adapter is seen here at once and counted by obtain().
	 */
	static Map<Integer, Boolean> mHundredsBalls, mDecadeBalls, mTheUtitBalls;
	
	/**组三*/
	LinearLayout san;
	 /**双统*/
	GridView mDoubleBall;
	/**单统*/
	GridView mUnitBall;
	/**组三适配器*/
	static WelfareGroupSanDoubleAdapter mDoubleAdapter;
	/**
	 * Static because the static obtain() and the inner adapters share these with the activity;
	 * they are reset to null in onDestroy() only by the instance that owns them.
	 */
	static WelfareGroupSanAdapter mUnitAdapter;
	/**
	 * Current mode: 0 is direct, 1 is group three, 2 is group six. Any other value falls into the
	 * group-six layout in SwitchActivity() but is ignored by the mode switches elsewhere.
	 */
	static int mCurrentIndex = 0;
	/**
	 * Selection map of the group-three single grid, written only by WelfareGroupSanAdapter and
	 * read by isChoiceBall() to keep a number out of both grids.
	 */
	static Map<Integer, Boolean> mWelfareChoice = new HashMap<Integer, Boolean>();
	/**
	 * Selection map of the group-three double grid, written only by WelfareGroupSanDoubleAdapter.
	 */
	static Map<Integer, Boolean> mWelfareDoubleChoice = new HashMap<Integer, Boolean>();
	
	LinearLayout six;
	/**
	 * Static so obtain() can write the bet count and price without an instance.
	 */
	static TextView obtainNum, obtainTotal;
	
	/**组六*/
	static WelfareGroupSixAdapter mSixAdapter;
	GridView mSixChoiceBall;
	/**
	 * Null until initAdapter() points it at the group-six adapter's map.
	 */
	static Map<Integer, Boolean> mSixChoiceBalls = null;
	
	/** 乘以倍数 */
	public static int mCurrAgain = 1;
	/** 期数 */
	public static int mCurrPeriods = 1;
	/**提交按钮*/
	Button submit;
	/**
	 * Bet count last computed by obtain(); submint() reads it to enforce the five-bet limit, so
	 * obtain() must have run after the latest selection change.
	 */
	private static int all = 0;
	
	private String issueno;
	private BeepManager beepManager;
	private PopWindowShow popWindowShow;
	/**
	 * When true, submint() returns the pick to the caller with setResult instead of starting a new
	 * screen.
	 */
	boolean mResult = false;
	/**
	 * Index of the edited entry, read from the intent when editing; no other code in this class
	 * reads it.
	 */
	int mCurrIndex = -1;
	boolean mIsUpdate = false;
	/**
	 * Message code posted by onSensorChanged() so the handler runs randomBalls().
	 */
	private static final int SENSOR_SHAKE = 10;
	/**
	 * Guards the panel callbacks so the prize list is requested only once automatically; the
	 * reload button still calls loadData() directly.
	 */
	private boolean isLoadPond = false;		//彩池是否加载过
	/**
	 * Defaults to true when the intent omits CANBET; when false the submit button turns grey and
	 * submitting only shows a toast.
	 */
	private boolean isCanbet;	//是否可投注
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_choice_welfare_ball);
		mActivity = getActivity();
		sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) mActivity
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Read here, before initUI(), because initUI() skips the tab listeners when editing and
		// must show the edited mode's tab and layout.
		mIsUpdate = getIntent().getBooleanExtra("UPDATE", false);
		if(mIsUpdate){
			mCurrentIndex = getIntent().getIntExtra("WELFARE_TYPE", 0);
		}
		// initUI() must run before initIntent(), which writes into the adapters, the submit button
		// and the total views that initUI() creates.
		initUI();
		initIntent();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(),
						"", "福彩3D"));
	}
	
	/**
	 * 判断是否是编辑
	 */
	private void initIntent(){
		Intent inte = getIntent();
		// Editing mode: the mode, the chosen balls, multiple and periods come from the result
		// screen, and the balls are painted back into the adapters before obtain() shows the
		// totals.
		mIsUpdate = inte.getBooleanExtra("UPDATE", false);
		mResult = inte.getBooleanExtra("IS_RESOULT", false);
		if(mIsUpdate){
			// 从选号结果页面过来的
			mCurrentIndex = inte.getIntExtra("WELFARE_TYPE", 0);
			mCurrIndex = inte.getIntExtra("WELFARE_CURR_INDEX", 0);
			// Must be non-null in editing mode, since updateBackgroundColor() reads its ball
			// arrays without a check.
			Welfare welfare = (Welfare) EncodeSerializableObject.getSerializableExtra(getIntent(), "WELFARE_DATA");
			updateBackgroundColor(welfare);
			mCurrAgain = inte.getIntExtra("WELFARE_CURRAGAIN", 1);
			mCurrPeriods = inte.getIntExtra("WELFARE_CURRPERIODS", 1);
			obtain();
		}
		issueno = inte.getStringExtra("ISSUENO");
		isCanbet = inte.getBooleanExtra("CANBET", true);
		if (!isCanbet) {
			submit.setBackgroundResource(R.drawable.lottery_greymall_btn);
		}
		// Created here, after initUI(), so the random button and shake handler find it ready.
		beepManager = new BeepManager(mActivity);
	}
	
	/**
	 * Restores an edited pick by marking its balls selected in the current mode's adapters; each
	 * ball string is parsed as an integer and used as the map position.
	 */
	private void updateBackgroundColor(Welfare welfare){
		switch (mCurrentIndex) {
		case 0:// 直选
			mHundredsAdapter.updateRedBallColor(welfare.getBaiBalls());
			mDecadeAdapter.updateRedBallColor(welfare.getShiBalls());
			mTheUtitAdapter.updateRedBallColor(welfare.getBalls());
			break;
		case 1:// 组三
			// Group three keeps the double-grid balls in the tens field and the single-grid balls
			// in the units field, matching getSan().
			mDoubleAdapter.updateRedBallColor(welfare.getShiBalls());
			mUnitAdapter.updateRedBallColor(welfare.getBalls());
			break;
		case 2:// 组六
			mSixAdapter.updateRedBallColor(welfare.getBalls());
			break;
		default:
			break;
		}
	}
	
	/**
	 * Finds every view, builds the adapters, shows the layout for mCurrentIndex and sets up the
	 * sliding prize panel. The tab buttons get listeners only when not editing, so an edited bet
	 * cannot change mode.
	 */
	private void initUI(){
		TextView title = (TextView) findViewById(R.id.comm_title);
		Button introduce=(Button) findViewById(R.id.comm_help);
		introduce.setOnClickListener(this);
		introduce.setVisibility(View.VISIBLE);
		introduce.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_menu));
		title.setText("福彩3D");
		// 一等奖
		welfareMain = (Button) findViewById(R.id.welfare_main);
		welfareGroupThree = (Button) findViewById(R.id.welfare_group_three);
		welfareGroupSix = (Button) findViewById(R.id.welfare_group_six);
		// 直选
		direct = (LinearLayout) findViewById(R.id.group_direct);
		mHundreds = (GridView) findViewById(R.id.hundreds_gv);
		mDecade = (GridView) findViewById(R.id.decade_gv);
		mTheUnit = (GridView) findViewById(R.id.the_unit_gv);
		// 组三
		san = (LinearLayout) findViewById(R.id.group_san);
		mDoubleBall = (GridView) findViewById(R.id.double_gv);
		mUnitBall = (GridView) findViewById(R.id.unit_gv);
		// 组六
		six = (LinearLayout) findViewById(R.id.group_six);
		mSixChoiceBall = (GridView)findViewById(R.id.six_balls_gv);

		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.comm_help_layout).setOnClickListener(this);
		// 一等奖
		if(!mIsUpdate){
			welfareMain.setOnClickListener(this);
			welfareGroupThree.setOnClickListener(this);
			welfareGroupSix.setOnClickListener(this);
		}
		// Runs before obtainNum and obtainTotal are found; nothing calls obtain() until
		// SwitchActivity() below.
		initAdapter();
		// 购买
		obtainNum = (TextView) findViewById(R.id.calculate_num);
		obtainTotal = (TextView) findViewById(R.id.calculate_all);
		findViewById(R.id.random_balls).setOnClickListener(this);
		findViewById(R.id.clear_balls).setOnClickListener(this);
		submit = (Button) findViewById(R.id.bet_submit);
		submit.setOnClickListener(this);
		switch (mCurrentIndex) {
		case 0:
			setTopBackgroup(welfareMain);
			break;
		case 1:
			setTopBackgroup(welfareGroupThree);
			break;
		case 2:
			setTopBackgroup(welfareGroupSix);
			break;
		}
		// Shows the right layout and calls obtain(), which needs obtainNum and obtainTotal
		// assigned above.
		SwitchActivity(mCurrentIndex);
		
		popWindowShow = new PopWindowShow();
		
		//彩池
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.lottery_progressbar));
		loadingTx = (TextView) findViewById(R.id.loading_tip);
		reloadbtn= (Button)findViewById(R.id.reloading);
		reloadbtn.setOnClickListener(this);
		tiplayout = (LinearLayout) findViewById(R.id.tiplayout);
		mListView = (ListView)findViewById(R.id.pondList);
		//彩池滑动面板
		SlidingUpPanelLayout layout = (SlidingUpPanelLayout)findViewById(R.id.sliding_layout);
		layout.setShadowDrawable(getResources().getDrawable(R.drawable.above_shadow));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);		
		// Narrow screens under 720 pixels get a lower anchor and a shorter collapsed panel: 0.52
		// and 90 dp, against 0.45 and 140 dp.
		if(dm.widthPixels<720){
			layout.setAnchorPoint(0.52f);
			layout.setPanelHeight(DisplayUtils.dipToPixel(90));			
		}else{
			layout.setAnchorPoint(0.45f);
			layout.setPanelHeight(DisplayUtils.dipToPixel(140));			
		}
		layout.setEnableDragViewTouchEvents(true);
		layout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
		
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				// 开始下滑
			}
		
			@Override
			public void onPanelExpanded(View panel) {
			}
		
			@Override
			public void onPanelCollapsed(View panel) {
				// The first collapse or anchor triggers the one automatic prize-list request.
				if (!isLoadPond) {
					isLoadPond = true;
					loadData();
				}
			}
		
			@Override
			public void onPanelAnchored(View panel) {
				if (!isLoadPond) {
					isLoadPond = true;
					loadData();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reloading:
			loadData();
			break;
		case R.id.clear_balls:
			clearAllBalls();
			obtain();
			break;
		case R.id.bet_submit:
			// isCanbet comes from the intent; when false the pick is kept but not submitted.
			if (isCanbet) {
				// 提交事件
				submint();
			} else {
				ToolHelper.toast(mActivity, "此彩种已截止投注");
			}
			break;
		case R.id.comm_back:
			finish();
			break;
		case R.id.comm_help_layout:
		case R.id.comm_help:
			setPopWindowItem();
			popWindowShow.setListeners(new PopWindowShow.PopListeners() {
				@Override
				public void onClickItem(Integer index, View v) {
					switch (index) {
					case R.id.more_btn1:
						gotoMore("2");
						break;
					case R.id.more_btn2:
						gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_FC3D);
						break;
					case R.id.more_btn3:
						Intent intent = new Intent(mActivity,TicketIntroduceActivity.class);
						intent.putExtra("type","f3d");
						startActivity(intent);
						break;
					}
				}
			});
			popWindowShow.showPop(v, false);
			break;
		case R.id.random_balls:
			// The beep plays before randomBalls(), which clears and refills the current mode.
			beepManager.playBeepSound();
			randomBalls();
			break;
		case R.id.welfare_main:// 一等奖
			setTopBackgroup(v);
			mCurrentIndex = 0;
			break;
		case R.id.welfare_group_three:// 组三
			setTopBackgroup(v);
			mCurrentIndex = 1;
			break;
		case R.id.welfare_group_six:// 组六
			setTopBackgroup(v);
			mCurrentIndex = 2;
			break;
		}
		SwitchActivity(mCurrentIndex);
	}
	
	/**
	 * Builds a Welfare for the current mode; each builder shows its own alert and returns null
	 * when too few balls are chosen. The five-bet limit uses all from the last obtain(): for
	 * example 2 hundreds, 3 tens and 1 unit give 6 bets and are refused.
	 */
	private void submint(){
		Welfare welfare = null;
		switch (mCurrentIndex) {
		case 0:
			welfare = getDirect();
			break;
		case 1:
			welfare = getSan();
			break;
		case 2:
			welfare = getSix();
			break;
		}
		if(welfare != null){
			// Only picks of five bets or fewer go on, along with the issue number from the intent.
			if(all > 5){
				ToolHelper.alertDialog(mActivity, "提示", 
					"由于福彩投注限制，福彩3D选号一次性不能超过5注");
			}else{
				Intent inte = new Intent(mActivity, WelfareBallListActivity.class);
				EncodeSerializableObject.putExtra(inte, "WELFARE_DATA", welfare);
				inte.putExtra("ISSUENO", issueno);
				//	如果是更新界面  关闭前一个界面 
				if (mResult) {
					mActivity.setResult(RESULT_OK, inte);
				}else{
					startActivity(inte);
				}
				// Finishes in both branches, so the list screen or the caller receives the pick
				// and this screen closes.
				finish();
			}
		}
	} 
	
	/**
	 * 组六
	 */
	private Welfare getSix(){
		// At least three balls are needed. The bet count comes from ObtainBallNum.getGroup with
		// the chosen count and 3, the same call obtain() uses.
		int sum_h = ToolHelper.obtainBalls(mSixChoiceBalls);
		Welfare welfare;
		if(sum_h < 3){
			ToolHelper.alertDialog(mActivity, "提示", "至少要选择3个球");
			welfare = null;
		}else{
			String[] ball = ToolHelper.getBalls(mSixChoiceBalls);
			int total = (int) ObtainBallNum.getGroup(sum_h, 3);
			
			welfare = new Welfare();
			welfare.setBalls(ball);
			welfare.setAgain(1);
			welfare.setSingle(false);
			welfare.setType("组六");
			welfare.setUnit(true);
			welfare.setWager(total);		//	注
		}
		return welfare;
	}
	/**
	 * 组三
	 */
	private Welfare getSan(){
		// Both group-three grids need at least one ball. The bet count is their product, so one
		// double and one single ball give 1 bet.
		int sum_h = ToolHelper.obtainBalls(mWelfareDoubleChoice);
		int sum_d = ToolHelper.obtainBalls(mWelfareChoice);
		Welfare welfare;
		if(sum_h == 0  || sum_d == 0){
			ToolHelper.alertDialog(mActivity, "提示", "每一项至少要选择一项");
			welfare = null;
		}else{
			String [] doubleBalls = ToolHelper.getBalls(mWelfareDoubleChoice);
			String[] ball = ToolHelper.getBalls(mWelfareChoice);
			// Counts and arrays come from the same maps that obtain() reads, so this total matches
			// the displayed count.
			int total = sum_d * sum_h;
			
			welfare = new Welfare();
			welfare.setShiBalls(doubleBalls);
			welfare.setBalls(ball);
			welfare.setAgain(1);
			welfare.setSingle(true);
			welfare.setType("组三");
			welfare.setUnit(false);
			welfare.setWager(total);		//	注
		}
		return welfare;
	}
	/**
	 * 直选
	 */
	private Welfare getDirect(){
		// Each digit grid needs at least one ball. The bet count is the product of the three
		// counts, e.g. 2 x 1 x 3 = 6.
		int sum_h = ToolHelper.obtainBalls(mHundredsBalls);
		int sum_d = ToolHelper.obtainBalls(mDecadeBalls);
		int sum_u = ToolHelper.obtainBalls(mTheUtitBalls);
		Welfare welfare;
		if (sum_h == 0 || sum_d == 0 || sum_u == 0) {
			ToolHelper.alertDialog(mActivity, "提示", "每一项至少要选择一项");
			welfare = null;
		} else {
			String[] hundreds = ToolHelper.getBalls(mHundredsBalls);
			String[] tens = ToolHelper.getBalls(mDecadeBalls);
			String[] units = ToolHelper.getBalls(mTheUtitBalls);
			int total = sum_d * sum_h * sum_u;
			
			welfare = new Welfare();
			welfare.setBaiBalls(hundreds);
			welfare.setShiBalls(tens);
			welfare.setBalls(units);
			welfare.setAgain(1);
			welfare.setSingle(true);
			welfare.setType("直选");
			welfare.setUnit(true);
			welfare.setWager(total);		//	注
		}
		return welfare;
	}
	/**
	 * 一等奖 组六 组三 点击事件
	 * 
	 * @param v
	 */
	private void setTopBackgroup(View v){
		welfareMain.setBackgroundResource(R.drawable.tab_left_bg);
		welfareGroupThree.setBackgroundResource(R.drawable.tab_middle_bg);
		welfareGroupSix.setBackgroundResource(R.drawable.tab_right_bg);
		v.setBackgroundColor(getResources().getColor(R.color.transparent));
	}
	

	 /**
	  * 0 shows the direct layout, 1 shows group three, and any other value shows group six; it
	  * then recomputes the totals.
	  */
	 void SwitchActivity(int id) {
		if (id == 0) {
			direct.setVisibility(View.VISIBLE);
			san.setVisibility(View.GONE);
			six.setVisibility(View.GONE);
		} else if (id == 1) {
			direct.setVisibility(View.GONE);
			san.setVisibility(View.VISIBLE);
			six.setVisibility(View.GONE);
		} else {
			direct.setVisibility(View.GONE);
			san.setVisibility(View.GONE);
			six.setVisibility(View.VISIBLE);
		}
		obtain();
	}
	/**
	 * 初始化　顶部ADAPTER
	 */
	private void initAdapter(){
		// 一等奖
		mHundredsAdapter = new WelfareChoiceAdapter(mActivity,
				BaseDirectElection.BASE_BALL);
		mDecadeAdapter = new WelfareChoiceAdapter(mActivity,
				BaseDirectElection.BASE_BALL);
		mTheUtitAdapter = new WelfareChoiceAdapter(mActivity,
				BaseDirectElection.BASE_BALL);
		mHundreds.setAdapter(mHundredsAdapter);
		mDecade.setAdapter(mDecadeAdapter);
		mTheUnit.setAdapter(mTheUtitAdapter);
		mHundredsBalls = mHundredsAdapter.mRedBallChoice;
		mDecadeBalls = mDecadeAdapter.mRedBallChoice;
		mTheUtitBalls = mTheUtitAdapter.mRedBallChoice;
		// 组三
		mDoubleAdapter = new WelfareGroupSanDoubleAdapter(mActivity,
				BaseDirectElection.BASE_BALL);
		mUnitAdapter = new WelfareGroupSanAdapter(mActivity,
				BaseDirectElection.BASE_BALL);
		mDoubleBall.setAdapter(mDoubleAdapter);
		mUnitBall.setAdapter(mUnitAdapter);
		// 组六
		mSixAdapter = new WelfareGroupSixAdapter(mActivity, BaseDirectElection.BASE_BALL);
		mSixChoiceBalls = mSixAdapter.mRedBallChoice;
		mSixChoiceBall.setAdapter(mSixAdapter);
	}
	
	/**
	 * 清除所有选择的数字
	 */
	private void clearAllBalls(){
		// initData() resets every position of that adapter's map to false; notifyDataSetChanged()
		// then redraws the grid. Only the current mode is cleared.
		switch (mCurrentIndex) {
		case 0://直选
			mHundredsAdapter.initData(BaseDirectElection.BASE_BALL);
			mDecadeAdapter.initData(BaseDirectElection.BASE_BALL);
			mTheUtitAdapter.initData(BaseDirectElection.BASE_BALL);
			mHundredsAdapter.notifyDataSetChanged();
			mDecadeAdapter.notifyDataSetChanged();
			mTheUtitAdapter.notifyDataSetChanged();
			break;
		case 1://组三
			mDoubleAdapter.initData(BaseDirectElection.BASE_BALL);
			mUnitAdapter.initData(BaseDirectElection.BASE_BALL);
			mDoubleAdapter.notifyDataSetChanged();
			mUnitAdapter.notifyDataSetChanged();
			break;
		case 2://组六
			mSixAdapter.initData(BaseDirectElection.BASE_BALL);
			mSixAdapter.notifyDataSetChanged();
			break;
		}
	}
	
	/**
	 * 计算张数　并显示结果
	 */
	public static void obtain() {
		all = 0;
		switch (mCurrentIndex) {
		case 0:// 直选
			int sum_hu = ToolHelper.obtainBalls(mHundredsBalls);
			int sum_de = ToolHelper.obtainBalls(mDecadeBalls);
			int sum_un = ToolHelper.obtainBalls(mTheUtitBalls);
			all = sum_hu * sum_de * sum_un;
			break;
		case 1:// 组三
			int sum_d = ToolHelper.obtainBalls(mWelfareChoice);
			int sum_u = ToolHelper.obtainBalls(mWelfareDoubleChoice);
			all = sum_d * sum_u;
			break;
		case 2:// 组六
			int size = ToolHelper.obtainBalls(mSixChoiceBalls);
			if(size >= 3)
				all = (int) ObtainBallNum.getGroup(size, 3);
			break;
		}
		// The 2L literal makes the price arithmetic run in long.
		long monery = all * 2L * mCurrAgain * mCurrPeriods;
		obtainNum.setText("2元x" + all + "注x" + mCurrAgain + "倍x" + mCurrPeriods + "期=");
		obtainTotal.setText(monery + "元");
	}
	

	/**
	 * 摇一摇选 随机选择 一个号码
	 */
	protected void randomBalls(){
		clearAllBalls();
		switch (mCurrentIndex) {
		case 0:
			CommonBalls balls = CommonUtil.createDirectElection();
			mHundredsAdapter.updateRedBallColor(balls.getHundreds());
			mDecadeAdapter.updateRedBallColor(balls.getTens());
			mTheUtitAdapter.updateRedBallColor(balls.getTheUnit());
			break;
		case 1:
			CommonBalls san = CommonUtil.createThreeBalls();
			mDoubleAdapter.updateRedBallColor(san.getTens());
			mUnitAdapter.updateRedBallColor(san.getTheUnit());
			break;
		case 2:
			CommonBalls six = CommonUtil.createSixBalls();
			mSixAdapter.updateRedBallColor(six.getTheUnit());
			break;
		}
		obtain();
	}
	
	@Override
	public void onPause() {
		// Stops shake detection while the screen is paused; onResume() registers it again at UI
		// rate.
		sensorManager.unregisterListener(this);
		super.onPause();
	}
	
	@Override
	public void onResume() {
		if (sensorManager != null) {
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Clears the static views and adapters only if obtainNum still points at this activity's
		// own view, so an instance created later keeps its references.
		if (obtainNum == findViewById(R.id.calculate_num)) {
			obtainNum = null;
			obtainTotal = null;
			mHundredsAdapter = null;
			mDecadeAdapter = null;
			mTheUtitAdapter = null;
			mDoubleAdapter = null;
			mUnitAdapter = null;
			mSixAdapter = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Adapter for the group-three single grid, backed by the static mWelfareChoice map. A click
	 * selects one number and clears the rest of this grid, and refuses a number already chosen in
	 * the double grid.
	 */
	class WelfareGroupSanAdapter extends ArrayAdapter<String> {
		Context context;
		LayoutInflater mInflater;
		
		public WelfareGroupSanAdapter(Context context, String[] objects) {
			super(context, 0, objects);
			this.context = context;
			mInflater = LayoutInflater.from(context);
			initData(objects);
		}
		/**
		 * 将彩球编码加入到选择的Map中 默认值为false
		 * @param objects
		 */
		public void initData(String[] objects) {
			// Marks every position unselected; position i stands for the ball label at index i.
			for (int i = 0; i < objects.length; i++) {
				mWelfareChoice.put(i, false);
			}
		}
		
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			String c = getItem(position);
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.lottery_choice_ball_item, null);
				TextView ball = (TextView) convertView.findViewById(R.id.ball);
				convertView.setTag(ball);
			}

			TextView view = (TextView) convertView.getTag();
			view.setText(c);
			// Passing false paints the stored state without changing it: selected balls are red,
			// others grey.
			setRedBallBackground(view, position, false);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// If the double grid already holds this number nothing happens. Otherwise the
					// grid is cleared, this ball is marked, and the totals are recomputed, so a
					// click never deselects.
					if(!isChoiceBall(position, true)){
						initData(BaseDirectElection.BASE_BALL);
						notifyDataSetChanged();
						setRedBallBackground(v, position);
						obtain();
					}
				}
			});
			return convertView;
		}

		/**
		 * 设定　彩球背景颜色
		 * 
		 * @param view
		 * @param position
		 *            数字 对应 该彩球的编码
		 */
		protected void setRedBallBackground(View view, int position) {
			boolean flag = mWelfareChoice.get(position);
			TextView tv = (TextView) view;
			if (!flag) {
				tv.setBackgroundResource(R.drawable.ball_red);
				tv.setTextColor(context.getResources().getColor(R.color.lottery_white));
				mWelfareChoice.put(position, !flag);
			}
		}
		/**
		 * 设定　彩球背景颜色
		 * 
		 * @param view
		 * @param position
		 */
		private void setRedBallBackground(View view, int position, boolean is) {
			boolean flag = mWelfareChoice.get(position);
			TextView tv = (TextView) view;
			if ((flag && is) || (!flag && !is)) {
				tv.setBackgroundResource(R.drawable.ball_gray);
				tv.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				tv.setBackgroundResource(R.drawable.ball_red);
				tv.setTextColor(context.getResources().getColor(R.color.lottery_white));
			}
			if (is) {
				mWelfareChoice.put(position, !flag);
			}
		}
		
		/**
		 * Each string is parsed as an integer and used as the position to mark, so labels must be
		 * the numbers matching their positions; a non-number throws NumberFormatException.
		 */
		public void updateRedBallColor(String[] balls){
			for (int i = 0; i < balls.length; i++) {
				int ball = Integer.parseInt(balls[i]);
				mWelfareChoice.put(ball, true);
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Same behaviour as WelfareGroupSanAdapter, but for the double grid and its static
	 * mWelfareDoubleChoice map; clicks are refused when the single grid holds the number.
	 */
	class WelfareGroupSanDoubleAdapter extends ArrayAdapter<String> {
		Context context;
		LayoutInflater mInflater;
		
		public WelfareGroupSanDoubleAdapter(Context context, String[] objects) {
			super(context, 0, objects);
			this.context = context;
			mInflater = LayoutInflater.from(context);
			initData(objects);
		}
		/**
		 * 将彩球编码加入到选择的Map中 默认值为false
		 * @param objects
		 */
		public void initData(String[] objects) {
			for (int i = 0; i < objects.length; i++) {
				mWelfareDoubleChoice.put(i, false);
			}
		}
		
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			String c = getItem(position);
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.lottery_choice_ball_item, null);
				TextView ball = (TextView) convertView.findViewById(R.id.ball);
				convertView.setTag(ball);
			}
			TextView view = (TextView) convertView.getTag();
			view.setText(c);
			setRedBallBackground(view, position, false);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Calls isChoiceBall() with false, so this grid checks the single grid's map.
					if(!isChoiceBall(position, false)){
						initData(BaseDirectElection.BASE_BALL);
						notifyDataSetChanged();
						setRedBallBackground(v, position);
						obtain();
					}
				}
			});
			return convertView;
		}

		/**
		 * 设定　彩球背景颜色
		 * 
		 * @param view
		 * @param position
		 *            数字 对应 该彩球的编码
		 */
		protected void setRedBallBackground(View view, int position) {
			// Unboxes the stored flag, so the position must have been set by initData() first.
			boolean flag = mWelfareDoubleChoice.get(position);
			TextView tv = (TextView) view;
			if (!flag) {
				tv.setBackgroundResource(R.drawable.ball_red);
				tv.setTextColor(context.getResources().getColor(R.color.lottery_white));
				mWelfareDoubleChoice.put(position, !flag);
			}
		}
		/**
		 * 设定　彩球背景颜色
		 * 
		 * @param view
		 * @param position
		 */
		private void setRedBallBackground(View view, int position, boolean is) {
			boolean flag = mWelfareDoubleChoice.get(position);
			TextView tv = (TextView) view;
			if ((flag && is) || (!flag && !is)) {
				tv.setBackgroundResource(R.drawable.ball_gray);
				tv.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				tv.setBackgroundResource(R.drawable.ball_red);
				tv.setTextColor(context.getResources().getColor(R.color.lottery_white));
			}
			if (is) {
				mWelfareDoubleChoice.put(position, !flag);
			}
		}
		
		/**
		 * Marks each given number as selected in the double map and redraws; earlier selections
		 * stay marked.
		 */
		public void updateRedBallColor(String[] balls){
			for (int i = 0; i < balls.length; i++) {
				int ball = Integer.parseInt(balls[i]);
				mWelfareDoubleChoice.put(ball, true);
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * 判断该号码是否已被组三的另一项选中
	 * 
	 * @param position
	 *            产生点击的position
	 * @param isUnit
	 *            是否是单
	 * @return 已被另一项选中返回true
	 */
	boolean isChoiceBall(int position, boolean isUnit) {
		// Both maps must already hold the position, or unboxing a missing entry throws. The check
		// is one-way: a single-grid click is refused when the double grid has the number, and the
		// reverse also holds.
		boolean unit = mWelfareChoice.get(position);
		boolean doub = mWelfareDoubleChoice.get(position);
		if (doub && isUnit) {
			return true;
		} else if (!isUnit && unit) {
			return true;
		}
		return false;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) { }

	@Override
	public void onSensorChanged(SensorEvent event) {		
		float[] values = event.values;
		float x = values[0];
		float y = values[1];
		float z = values[2];
		int medumValue = 16;// 摇动判定阈值
		if (Math.abs(x) > medumValue || Math.abs(y) > medumValue
				|| Math.abs(z) > medumValue) {
			// Vibrates for 500 ms and beeps, then posts SENSOR_SHAKE so randomBalls() runs from
			// the handler's queue. Continued shaking posts one message per reading that passes.
			vibrator.vibrate(500);
			beepManager.playBeepSound();
			Message msg = new Message();
			msg.what = SENSOR_SHAKE;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Created on the main thread with the activity, so randomBalls() and its view updates run
	 * there.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SENSOR_SHAKE:
				randomBalls();
				break;
			}
		}
	};
	
	/**
	 * Builds the menu popup from the lottery_more_btn layout with three item ids, which onClick()
	 * maps to more info, recent draws and the introduction.
	 */
	private void setPopWindowItem() {
		Integer[] viewid = { R.id.more_btn1, R.id.more_btn2, R.id.more_btn3 };
		popWindowShow.initSortPop(mActivity,
				R.layout.lottery_more_btn,
				viewid);
	}
	
	private void gotoMore(String type) {
		Intent more = new Intent(mActivity,TickHallMoreActivity.class);
		more.putExtra("LOTTERY_TYPE", type);
		startActivity(more);
	}
	/**************************************************************彩池****************************************************************************************/
	TextView loadingTx ;
	ProgressBar progressBar;
	Button reloadbtn;
	ListView mListView;
	LinearLayout tiplayout;
	/**
	 * 请求数据
	 */
	private void loadData() {

		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("lotno", "fc3d");
			jsonObj.put("service_name", "getLotteryPraiseList");
			jsonObj.put("pageNum", "1");
			jsonObj.put("pageCount", "20");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d(TAG, jsonObj.toString());
		String body = Des.encryptDES(jsonObj.toString(), Base64.desKey);
		HttpEntity httpEntity = null;
		try {
			// If this constructor throws, the exception is only printed and startManager()
			// receives null.
			httpEntity = new StringEntity(body, "UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		Log.d(TAG, "body:"+body);
		LotteryRecordsManager manager = new LotteryRecordsManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action");
		manager.setManagerListener(onWebLoadListener);
		manager.startManager(httpEntity);
	}

	/**
	 * 获取数据监听事件
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryBallResult>>() {

		@Override
		public void OnStart() {
			progressBar.setVisibility(View.VISIBLE);
			loadingTx.setText("获取开奖记录...");
			loadingTx.setVisibility(View.VISIBLE);
			reloadbtn.setVisibility(View.GONE);
		}

		@Override
		public void OnCancel() {
			if (!isFinishing()) {
				progressBar.setVisibility(View.GONE);
				loadingTx.setVisibility(View.GONE);
			}
		}

		@Override
		public void OnError(String error) {
			if (!isFinishing()) {
				progressBar.setVisibility(View.GONE);
				loadingTx.setText("获取开奖记录失败");
				loadingTx.setVisibility(View.VISIBLE);
				reloadbtn.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void OnPaserComplete(List<LotteryBallResult> t) {

			if (!isFinishing()) {
				progressBar.setVisibility(View.GONE);
				// An empty or null result is treated like an error: the failure text and reload
				// button are shown.
				if (t != null && t.size() > 0) {
					showPraiseList(t);
				} else {
					loadingTx.setText("获取开奖记录失败");
					reloadbtn.setVisibility(View.VISIBLE);
				}
			}
		}
	};
	
	/**
	 * 绑定list数据
	 * @param list 数据
	 */
	private void showPraiseList(List<LotteryBallResult> list){
		// Hides the loading tip. The footer is added before setAdapter(), which older Android
		// versions require for ListView footers.
		tiplayout.setVisibility(View.GONE);
		if (list.size() > 0) {
			View v = getLayoutInflater().inflate(R.layout.lottery_praiselist_footer,null);
			mListView.addFooterView(v, null, false);
			// The 2 passed to LotteryBallPraiseAdapter selects how it renders this list; its
			// meaning is defined in that adapter.
			LotteryBallPraiseAdapter adapter = new LotteryBallPraiseAdapter(mActivity, list, 2);
			mListView.setAdapter(adapter);
			
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Any row or the footer opens the recent-draw screen for this lottery type.
					gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_FC3D);
				}
		
			});
			
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gotoRecentLotteryScreen(LotteryBallRecentLotteryActivity.TYPE_FC3D);					
				}
			});
		}
	}
	
	/**
	 * Opens the recent-draw screen; type is passed as the LOTTERY_TYPE extra.
	 */
	private void gotoRecentLotteryScreen(int type) {
		Intent i = new Intent(mActivity,
				LotteryBallRecentLotteryActivity.class);
		i.putExtra("LOTTERY_TYPE", type);
		startActivity(i);
	}
}
