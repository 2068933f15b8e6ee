/*
 * Lets the user pick football matches and outcomes in one of five bet modes, then hands the picks
 * to a bet-list screen. Each mode has its own expandable list, adapter, group data, selected list
 * and restore list. onClick and the mode-switch popup change mMode and toggle which list is
 * visible. The network listeners fill that mode's lists and then fetch its league names for the
 * league-filter dialog. Loaded groups and league arrays are also written to static fields on
 * TicketHallActivity, which initData reads back when the screen is reopened with IS_RESOULT to
 * edit an earlier selection. Shaking the device or tapping the random button picks random matches
 * in the two win/draw/lose modes.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.adapter.DanGuanExpandAdapter;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.PreferenceUtils;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.DanGuanTotalExpandAdapter;
import com.cmcc.wificity.lotteryticket.ticket.adapter.FootBallScoreAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryScoreTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOnGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTotalTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.manager.CompetionChooseManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallBetListManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallDanGuanCompetitionManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallQueryTakingOnManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallScoreManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.FootBallTotalTalkingManager;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.views.PopWindowShow;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click listener itself, so every button, the tip overlay and the mode-switch popup
 * entries route through onClick. It also implements the sensor listener, so shakes reach
 * onSensorChanged while the accelerometer is registered, which is between onResume and
 * onPause/onStop.
 */
public class ChoiceFootBallActivity extends BaseFragmentActivity implements
		View.OnClickListener, SensorEventListener {
	
	private static final String TAG = ChoiceFootBallActivity.class.getSimpleName();
	TextView allchooseTx; // 全选
	TextView invertchooseTx; // 反选
	TextView fivechooseTx;// 五大联赛

	ImageView allchooseImage; // 全选
	ImageView invertchooseImage; // 反选
	ImageView fivechooseImage;// 五大联赛

	/**
	 * The random button is hidden in the total-goals and score modes, because randomCompetions
	 * only acts in modes 1 and 2.
	 */
	Button submit, clearBall, randomBall;
	LinearLayout title_container;
	private LinearLayout comm_help_layout1;
	
	/**
	 * The mode-1 list; each of the other four modes has its own list view below, and only one of
	 * the five is meant to be visible at a time.
	 */
	private PinnedExpandableListView mPinnedExpandableListView;
	private PinnedExpandableListView mDanGuanListView = null;
	private PinnedExpandableListView mScoreListView;
	private PinnedExpandableListView mtotalGuoguanListView;
	private PinnedExpandableListView mtotalDanGuanListView;
	
	private FootBallExpandAdapter mBallExpandAdapter;
	private DanGuanExpandAdapter mDanGuanAdapter;
	private FootBallScoreAdapter mScoreAdapter;
	private DanGuanTotalExpandAdapter mDanGuanTotalExpandAdapter;
	private DanGuanTotalExpandAdapter mTotalGuoGuanExpandAdapter;
	
	private TextView no_ListView;
	private TextView reload_ListView;
	private PopWindowShow popWindowShow;
	private Activity mActivity;
	private String[] competions;
	private String[] mScoreCompetions;
	private String[] mDanGuanCompetions;
	private String[] mTotalDanGuanCompetions;
	private String[] mTotalGuoGuanCompetions;
	/**
	 * The chooseFiveLeague methods match these by exact string equality, so a league name from the
	 * server must be spelled the same way to be picked by the five-league tab.
	 */
	private String[] fiveCompetions = {"英超","西甲","意甲","德甲","法甲"};
	
	/**
	 * Groups for mode 1. The adapter's header rows and its Random method read this outer field
	 * rather than the adapter's own copy, so it must point at the list the adapter was built on.
	 */
	private List<LotteryTakingOnGroup> groupList;
	/**
	 * Rebuilt by FootBallExpandAdapter.setSelectedGroupCount on every pick change;
	 * gotoGuoGuanScreen submits exactly this list.
	 */
	private List<LotteryTakingOn> betList = new ArrayList<LotteryTakingOn>();
	ChoiceFootBallActivity.CompetionAdapter adapter;
	/**
	 * True when the screen was opened to edit an earlier selection. It makes initData use cached
	 * data and makes the submit methods return through setResult instead of starting a new screen.
	 * It is also passed to the other adapters.
	 */
	private boolean is_reslut = false;
	/**
	 * Earlier mode-1 picks read from the intent. initMap copies a match's picks back when its
	 * "group-child" position string matches. It is emptied on every fresh load, so new data starts
	 * with no picks.
	 */
	private List<LotteryTakingOn> betbackList = new ArrayList<LotteryTakingOn>();
	
	private TextView mTitle;
	private String mGuoguanStr = "胜平负(过关)";
	private String mDanguanStr = "胜平负(单关)";
	private String mTotalGuoGuanStr = "总进球(过关)";
	private String mTotalDanGuanString = "总进球(单关)";
	private String mBiFenString = "比分";
	
	private DanGuanCompetionAdapter mDanGuanCompetionAdapter;
	ImageView title_image;
	
	/**
	 * Modes 4, 3 and 5 each keep three lists: their groups, a selected list that their adapter
	 * receives and the submit code reads, and a restore list taken from the intent in edit mode.
	 */
	private List<LotteryTotalTakingGroup> mTotalDanGuanGroups = new ArrayList<LotteryTotalTakingGroup>();
	private List<LotteryTotalTakingOn> mDanGuanTotalBetList = new ArrayList<LotteryTotalTakingOn>();
	private List<LotteryTotalTakingOn> mDanGuanTotalBebacktList = new ArrayList<LotteryTotalTakingOn>();

	private List<LotteryTotalTakingGroup> mTotalGuoGuanGroups= new ArrayList<LotteryTotalTakingGroup>();
	private List<LotteryTotalTakingOn> mGuoGuanTotalBetList= new ArrayList<LotteryTotalTakingOn>();
	private List<LotteryTotalTakingOn> mGuoGuanTotalBebacktList= new ArrayList<LotteryTotalTakingOn>();

	private List<LotteryScoreTakingOn> mScoreBetList = new ArrayList<LotteryScoreTakingOn>();
	private List<LotteryScoreTakingGroup> mScoreGroups = new ArrayList<LotteryScoreTakingGroup>();
	private List<LotteryScoreTakingOn> mScoreBetBackList = new ArrayList<LotteryScoreTakingOn>();
	
	private TextView football_tipView;

	/**
	 * Values 1 to 5. The switchTo methods and several request builders use the bare numbers 3, 4
	 * and 5 instead of these names, so changing a constant also needs those literals changed.
	 */
	public final static int MODE_GUO_GUAN = 1;
	public final static int MODE_DAN_GUAN = 2;
	public final static int MODE_TOTAL_GUO_GUAN = 3;
	public final static int MODE_TOTAL_DAN_GUAN = 4;
	public final static int MODE_BI_FEN = 5;
	/**
	 * Read from the MODE extra only when IS_RESOULT is set; otherwise the first load from onCreate
	 * is for mode 1.
	 */
	private int mMode = 1; //默认为1，过关

	/**
	 * Mode-2 lists: the selected list is filled through DanGuanExpandAdapter and read by
	 * gotoDanGuanScreen, and the restore list comes from the intent in edit mode.
	 */
	private List<LotteryTakingOn> mDanGuanBetList = new ArrayList<LotteryTakingOn>();
	private List<LotteryTakingOn> mDanGuanBetbackList = new ArrayList<LotteryTakingOn>();
	private List<LotteryTakingOnGroup> mDanGuanGroups= new ArrayList<LotteryTakingOnGroup>();
	private TextView numberView;
	private ImageView no_data_image;
	private LinearLayout transfer_tip_main;
	private ImageButton btn_transfer_tip_close;
	/**
	 * Preference key. It is set to true when the tip is dismissed and again in onDestroy, so the
	 * tip overlay shows only until the tip is closed or the screen is first left.
	 */
	private String IS_SHOW_FIRST_TIPS = "is_first_show_tips";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_choice_foot_ball);
		// mActivity is the context used for every manager, dialog, toast and preference call
		// below.
		mActivity = this.getActivity();
		// The sensor manager must be set here, before onResume registers the accelerometer and
		// before onPause or onStop unregister it.
		sensorManager = (SensorManager) mActivity
				.getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) mActivity.getSystemService(VIBRATOR_SERVICE);
		// initUI must run before initData, because initData writes into the title, the tip text
		// and the list views that initUI looks up.
		initUI();
		initData();
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "", "竞彩足球"));
		
	}

	/**
	 * Looks up the views and wires their clicks to this activity. It starts with only the mode-1
	 * list visible; the other four lists stay hidden until a mode switch or a fill method shows
	 * one.
	 */
	private void initUI() {
		randomBall = (Button) findViewById(R.id.random_balls);// 机选按钮
		clearBall = (Button) findViewById(R.id.clear_balls);// 清理按钮
		mTitle = (TextView) findViewById(R.id.comm_title);
		title_image = (ImageView) findViewById(R.id.comm_title_image);
		Button introduce = (Button) findViewById(R.id.comm_help);
		introduce.setVisibility(View.VISIBLE);
		introduce.setBackgroundResource(R.drawable.top_menu);
		mTitle.setText(mGuoguanStr);
		mTitle.setOnClickListener(this);
		title_container = (LinearLayout) findViewById(R.id.title_container);
		title_container.setOnClickListener(this);
		football_tipView = (TextView)findViewById(R.id.football_tip);
		football_tipView.setVisibility(View.VISIBLE);
		numberView = (TextView)findViewById(R.id.calculate_all);
		// Selection counter; each adapter rewrites it whenever picks change.
		numberView.setText("已选择0场");
		
		no_data_image = (ImageView)findViewById(R.id.no_data_image);
		no_ListView = (TextView) findViewById(R.id.no_pinnedListView);
		reload_ListView = (TextView) findViewById(R.id.reload_pinnedListView);
		reload_ListView.setOnClickListener(this);
		
		findViewById(R.id.comm_back).setOnClickListener(this);
		findViewById(R.id.comm_help).setOnClickListener(this);
		findViewById(R.id.comm_help_layout).setOnClickListener(this);
		findViewById(R.id.comm_help_layout1).setOnClickListener(this);

		submit = (Button) findViewById(R.id.bet_submit);// 提交
		submit.setOnClickListener(this);
		randomBall.setOnClickListener(this);
		clearBall.setOnClickListener(this);
		
		popWindowShow = new PopWindowShow();

		mPinnedExpandableListView = (PinnedExpandableListView) this
				.findViewById(R.id.pinnedListView);
		mDanGuanListView = (PinnedExpandableListView) findViewById(R.id.dan_guan_listview);
		mtotalDanGuanListView = (PinnedExpandableListView) findViewById(R.id.total_dan_guan_ListView);
		mtotalGuoguanListView = (PinnedExpandableListView) findViewById(R.id.total_guo_guan_ListView);
		mScoreListView = (PinnedExpandableListView) findViewById(R.id.score_ListView);
		transfer_tip_main = (LinearLayout)findViewById(R.id.transfer_tip_main);
		btn_transfer_tip_close = (ImageButton)findViewById(R.id.btn_transfer_tip_close);
		transfer_tip_main.setOnClickListener(this);
		btn_transfer_tip_close.setOnClickListener(this);
		
		mScoreListView.setVisibility(View.GONE);
		mtotalGuoguanListView.setVisibility(View.GONE);
		mtotalDanGuanListView.setVisibility(View.GONE);
		mDanGuanListView.setVisibility(View.GONE);
		// The tip overlay is visible by default and is hidden only when the preference flag is
		// already true.
		if(PreferenceUtils.getInstance(mActivity).getSettingBool(IS_SHOW_FIRST_TIPS, false)){
			transfer_tip_main.setVisibility(View.GONE);
		}
		
		// The popup is built once here, so the title click cases in onClick can call isShowing on
		// a non-null popup.
		initSwitchPopWindow();
	}
	
	/**
	 * Returns n distinct random integers from min to max inclusive, using a partial Fisher–Yates
	 * shuffle, or null when the range is reversed or narrower than n. For min 3, max 7 and n 5,
	 * the pool is 3..7 and all five values come back in random order. For n 0 it returns an empty
	 * array.
	 */
	public static int[] randomArray(int min, int max, int n) {
		int len = max - min + 1;
		if (max < min || n > len) {
			return null;
		}
		int[] source = new int[len ];
		for (int i = min; i < min + len; i++) {
			source[i - min] = i;
		} 
		int[] result = new int[n];
		Random rd = new Random();
		int index = 0;
		for (int i = 0; i < result.length; i++) {
			// The remainder is taken with len before the decrement, so the index lies in 0..len-1,
			// and Math.abs folds negative remainders into range. The last unused value is then
			// moved into the slot just taken, so the shrinking front of source always holds only
			// unused values.
			index = Math.abs(rd.nextInt() % len--);
			result[i] = source[index];
			source[index] = source[len];
		} 
		return result;
	}
	/**
	 * Either restores a mode from the static caches on TicketHallActivity plus the FOOTBALLBETLIST
	 * extra, or starts a network load for the current mode. The reload button also calls this, so
	 * it must tolerate being repeated; each run also creates a new BeepManager.
	 */
	private void initData() {
		Intent data = getIntent();
		is_reslut = data.getBooleanExtra("IS_RESOULT", false);
		// Edit path: the title popup is disabled, so the user stays in the mode that the bet list
		// came from.
		if (is_reslut) {
			mMode = data.getIntExtra("MODE", 1);
			if(mMode==MODE_GUO_GUAN){
				title_container.setClickable(false);
				mTitle.setClickable(false);
				title_image.setVisibility(View.GONE);
				football_tipView.setText("请至少选择2场比赛");
				mTitle.setText(mGuoguanStr);
				// The cached groups must be the same ones the earlier selection was made on,
				// because picks are matched back by "group-child" position strings, not by match
				// identity.
				groupList = TicketHallActivity.groupListSave;
				competions = TicketHallActivity.competionsSave;
				LotteryTakingOnGroup backgroup = (LotteryTakingOnGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(),
								"FOOTBALLBETLIST");
				betbackList = backgroup.getList();
				setResultData(groupList);
			}else if(mMode==MODE_DAN_GUAN){
				title_container.setClickable(false);
				mTitle.setClickable(false);
				title_image.setVisibility(View.GONE);
				football_tipView.setText("请至少选择1场比赛");
				mTitle.setText(mDanguanStr);
				mDanGuanGroups = TicketHallActivity.danGuanGroupListSave;
				mDanGuanCompetions = TicketHallActivity.danGuanCompetionsSave;
				LotteryTakingOnGroup backgroup = (LotteryTakingOnGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(),
						"FOOTBALLBETLIST");
				mDanGuanBetbackList = backgroup.getList();
				fillDanGuanData();
			}else if(mMode==MODE_TOTAL_DAN_GUAN){
				title_container.setClickable(false);
				mTitle.setClickable(false);
				title_image.setVisibility(View.GONE);
				football_tipView.setText("请至少选择1场比赛");
				mTitle.setText(mTotalDanGuanString);
				mTotalDanGuanGroups = TicketHallActivity.totalDanGuanGroupListSave;
				mTotalDanGuanCompetions = TicketHallActivity.totalDanGuanCompetionsSave;
				LotteryTotalTakingGroup backgroup = (LotteryTotalTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(),
								"FOOTBALLBETLIST");
				// The total-goals and score group types expose their matches through getChild,
				// while the win/draw/lose group uses getList.
				mDanGuanTotalBebacktList = backgroup.getChild();
				fillTotalDanGuanData();
				
			}else if(mMode==MODE_TOTAL_GUO_GUAN){
				title_container.setClickable(false);
				mTitle.setClickable(false);
				title_image.setVisibility(View.GONE);
				football_tipView.setText("请至少选择2场比赛");
				mTitle.setText(mTotalGuoGuanStr);
				mTotalGuoGuanGroups = TicketHallActivity.totalGuoGuanGroupListSave;
				mTotalGuoGuanCompetions = TicketHallActivity.totalGuoGuanCompetionsSave;
				LotteryTotalTakingGroup backgroup = (LotteryTotalTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(),
								"FOOTBALLBETLIST");
				mGuoGuanTotalBebacktList = backgroup.getChild();
				fillTotalGuoGuanData();
				
			}else if(mMode==MODE_BI_FEN){
				title_container.setClickable(false);
				mTitle.setClickable(false);
				title_image.setVisibility(View.GONE);
				football_tipView.setText("请至少选择1场比赛");
				mTitle.setText(mBiFenString);
				mScoreGroups = TicketHallActivity.biFenListSave;
				mScoreCompetions = TicketHallActivity.biFenCompetionsSave;
				LotteryScoreTakingGroup backgroup = (LotteryScoreTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(),
								"FOOTBALLBETLIST");
				mScoreBetBackList = backgroup.getChild();
				fillScoreData();
			}
		} else {
			// Fresh path. On the first call mMode is 1; from the reload button it is whatever mode
			// is showing.
			if(mMode==MODE_GUO_GUAN){
				football_tipView.setText("请至少选择2场比赛");
				getTakingOnData();
			}else if(mMode==MODE_DAN_GUAN){
				football_tipView.setText("请至少选择1场比赛");
				getDanGuan();
			}else if(mMode==MODE_TOTAL_DAN_GUAN){
				football_tipView.setText("请至少选择1场比赛");
				getTotalDanGuan(mMode);
			}else if(mMode==MODE_TOTAL_GUO_GUAN){
				football_tipView.setText("请至少选择2场比赛");
				getTotalDanGuan(mMode);
			}else if(mMode==MODE_BI_FEN){
				football_tipView.setText("请至少选择1场比赛");
				getScore();
			}
		}
		// Created after the data requests; the random button and the shake handler both play its
		// beep.
		beepManager = new BeepManager(getActivity());
		
	}

	/**
	 * Requests the full mode-1 match list with no request body; the answer arrives in
	 * mTakingOnListener.
	 */
	private void getTakingOnData(){
		FootBallBetListManager manager = new FootBallBetListManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/phyLotteryTakingOn.action",0);
		manager.setManagerListener(mTakingOnListener);
		manager.startManager();
	}
	/**
	 * Shows the mode-1 list and replaces its adapter. Picks held by the old adapter are dropped
	 * unless is_reslut lets initMap copy them back from betbackList. All groups start expanded.
	 */
	private void setResultData(List<LotteryTakingOnGroup> list){
		mPinnedExpandableListView.setVisibility(View.VISIBLE);
		mDanGuanListView.setVisibility(View.GONE);
		mtotalDanGuanListView.setVisibility(View.GONE);
		mtotalGuoguanListView.setVisibility(View.GONE);
		mScoreListView.setVisibility(View.GONE);
		mPinnedExpandableListView.setPinnedHeaderView(getLayoutInflater()
				.inflate(R.layout.lottery_football_choose_headeritem, null));
		mPinnedExpandableListView.setGroupIndicator(null);
		mBallExpandAdapter = new FootBallExpandAdapter(mActivity, list);
		mPinnedExpandableListView.setAdapter(mBallExpandAdapter);
		for (int i = 0; i < mBallExpandAdapter.getGroupCount(); i++) {
			mPinnedExpandableListView.expandGroup(i);
		}
	}
	
	/**
	 * Builds the body {"league": leagues}; it returns null only if JSONObject.put throws.
	 */
	private String makeTakingOnByLeague(String leagues) {
		String urlParams = null;
		JSONObject json = new JSONObject();
		try {
			json.put("league", leagues);
			urlParams = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return urlParams;
	}
	
	/**
	 * Reloads mode 1 for only the leagues chosen in showCompetionPicker. The body is plain JSON,
	 * unlike the Des-wrapped bodies of the other modes, and the result goes to the same
	 * mTakingOnListener as the full load.
	 */
	private void getTakingOnByLeagueData(String leagues){
		FootBallBetListManager manager = new FootBallBetListManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/phyLotteryTakingOnByLeague.action",0);
		
		HttpEntity httpEntity = null;
		try {
			httpEntity = new StringEntity(makeTakingOnByLeague(leagues), "UTF-8");
			manager.setManagerListener(mTakingOnListener);
			// The request starts only when the entity was built.
			manager.startManager(httpEntity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shared by the full and the league-filtered mode-1 loads. The loading dialog opened in
	 * OnStart is closed in both OnError and OnPaserComplete.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<LotteryTakingOnGroup>> mTakingOnListener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryTakingOnGroup>>(){

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String error) {
			// An empty error string leaves the loading dialog and the views as they are.
			if(!TextUtils.isEmpty(error)){
				if(!isFinishing()){
					ToolHelper.dissDialog();
					ToolHelper.toast(mActivity, "数据加载失败");
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					no_data_image.setVisibility(View.VISIBLE);
					mPinnedExpandableListView.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void OnPaserComplete(List<LotteryTakingOnGroup> t) {
			// Skipped while the activity is finishing, so a late reply does not touch a closing
			// screen.
			if(!isFinishing()){
				ToolHelper.dissDialog();
				if(t != null && t.size() >0){
					no_ListView.setVisibility(View.GONE);
					reload_ListView.setVisibility(View.GONE);
					no_data_image.setVisibility(View.GONE);
					mPinnedExpandableListView.setVisibility(View.VISIBLE);
					// A fresh list must not restore picks from an earlier edit session, so the
					// restore list is emptied before the new adapter's initMap reads it.
					betbackList.clear();
					setResultData(t);
					
					// Header rows and Random read groupList, so it is pointed at the same list the
					// new adapter holds, and the cache on TicketHallActivity is updated for a
					// later edit session.
					groupList = t;
					TicketHallActivity.groupListSave = groupList;
				}else{
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					no_data_image.setVisibility(View.VISIBLE);
					mPinnedExpandableListView.setVisibility(View.GONE);
					mtotalDanGuanListView.setVisibility(View.GONE);
					mtotalGuoguanListView.setVisibility(View.GONE);
					ToolHelper.toast(mActivity, "暂未获取到可投注的比赛场次信息");
				}
				
				// League names are fetched after every result, empty or not, so the filter dialog
				// can still offer leagues after an empty load.
				getLeaguesData();
			}
		}
		
	};
	/**
	 * Requests mode-1 league names as one comma-separated string, which mLeaguesListener splits.
	 */
	private void getLeaguesData(){
		CompetionChooseManager manager = new CompetionChooseManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/phyLotteryLeague.action");
		
		manager.setManagerListener(mLeaguesListener);
		manager.startManager();
	}
	
	private AbstractWebLoadManager.OnWebLoadListener<String> mLeaguesListener = new AbstractWebLoadManager.OnWebLoadListener<String>(){

		@Override
		public void OnStart() {
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String error) {
		}

		@Override
		public void OnPaserComplete(String t) {
			// A null or empty reply keeps the previous array, so the filter menu still works with
			// older names. A reply of "英超,德甲" gives a two-entry array.
			if(t != null && !t.equals("")){
				competions = t.split(",");
				TicketHallActivity.competionsSave = competions;
			}
		}
		
	};
	/**
	 * Rebuilds the three-entry menu each time a help-area view is tapped.
	 */
	private void setPopWindowItem(){
		Integer[] viewid = {R.id.more_btn1,R.id.more_btn2,R.id.more_btn3};
		popWindowShow.initSortPop(mActivity, R.layout.lottery_football_more_btn,viewid);
	}
	/**
	 * Handles header, bottom-bar, tip-overlay and mode-popup clicks, since initUI and
	 * initSwitchPopWindow register this activity on all of them.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) { // 分别对应点击事件
		case R.id.title_container:
			if(mPopupWindowSwitch.isShowing()){
				mPopupWindowSwitch.dismiss();
			}else{
				ToolHelper.init(mActivity);
				// The drop-down offset is half the screen width minus half the title width: on a
				// 720-pixel screen with a 200-pixel title, xoff is 360 − 100 = 260.
				int xoff=ToolHelper.screenWidth/2-mTitle.getWidth()/2;
				mPopupWindowSwitch.showAsDropDown(findViewById(R.id.comm_title_container), xoff, 0);
			}
			break;

		case R.id.allchoose_tx:
			allchooseTx.setTextColor(getResources().getColor(R.color.lottery_red));
			invertchooseTx.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));
			fivechooseTx.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));
			allchooseImage.setVisibility(View.VISIBLE);
			invertchooseImage.setVisibility(View.GONE);
			fivechooseImage.setVisibility(View.GONE);
			break;

		case R.id.clear_balls:
			clearBalls();
			break;

		case R.id.bet_submit:
			gotoBettingScreen();
			break;

		case R.id.comm_back:
			finish();
			break;

		case R.id.comm_title:
			if(mPopupWindowSwitch.isShowing()){
				mPopupWindowSwitch.dismiss();
			}else{
				ToolHelper.init(mActivity);
				int xoff=ToolHelper.screenWidth/2-mTitle.getWidth()/2;
				mPopupWindowSwitch.showAsDropDown(findViewById(R.id.comm_title_container), xoff, 0);
			}
			break;
		// The three help-area views share one handler. The menu listener is set again on every
		// open, and it routes by the mode showing when an entry is tapped.
		case R.id.comm_help_layout:
		case R.id.comm_help:
		case R.id.comm_help_layout1:
			setPopWindowItem();
			popWindowShow.setListeners(new PopWindowShow.PopListeners() {			
				@Override
				public void onClickItem(Integer index, View v) {
					switch (index) {
					case R.id.more_btn1:
						// The first menu entry opens the results screen for the current mode.
						if(mMode==MODE_GUO_GUAN){
							gotoGuoGuanResult();
						}else if(mMode==MODE_DAN_GUAN){
							gotoDanGuanResult();
						}else if(mMode==MODE_TOTAL_DAN_GUAN){
							gotoTotalDanGuanResult();
						}else if(mMode==MODE_TOTAL_GUO_GUAN){
							gotoTotalGuoGuanResult();
						}else if(mMode==MODE_BI_FEN){
							gotoScoreResult();
						}
						break;

					case R.id.more_btn2:
						Intent i = new Intent(mActivity, FootballDanGuanTicketIntroduceActivity.class);
						startActivity(i);
						
						break;
					case R.id.more_btn3:
						// The league picker opens only after the matching league array has loaded.
						// Mode 1 uses its own dialog and choice map; the other four modes share
						// showDanGuanCompetionPicker.
						if(mMode==MODE_GUO_GUAN){
							if(competions != null && competions.length > 0){
								LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "胜平负(过关)赛事选择界面"));
								showCompetionPicker();	
							}
						}else if(mMode==MODE_DAN_GUAN){
							if(mDanGuanCompetions != null && mDanGuanCompetions.length > 0){
								LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "胜平负（单关） 赛事选择界面"));
								showDanGuanCompetionPicker(mDanGuanCompetions,mMode);	
							}
						}else if(mMode==MODE_TOTAL_DAN_GUAN){
							if(mTotalDanGuanCompetions != null && mTotalDanGuanCompetions.length > 0){
								LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "总进球（单关）赛事选择界面"));
								showDanGuanCompetionPicker(mTotalDanGuanCompetions,mMode);	
							}
						}else if(mMode==MODE_TOTAL_GUO_GUAN){
							if(mTotalGuoGuanCompetions != null && mTotalGuoGuanCompetions.length > 0){
								LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "总进球（过关） 赛事选择界面"));
								showDanGuanCompetionPicker(mTotalGuoGuanCompetions,mMode);	
							}
						}else if(mMode==MODE_BI_FEN){
							if(mScoreCompetions != null && mScoreCompetions.length > 0){
								LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "比分赛事选择界面"));
								showDanGuanCompetionPicker(mScoreCompetions,mMode);	
							}
						}
						
						break;
					}
					
				}
			
			});
			popWindowShow.showPop(v, false);
			
			break;
		case R.id.reload_pinnedListView:
			// Repeats the load for the current mode. In edit mode it re-reads the cached data
			// rather than the network.
			initData();
			break;
		// Tapping the overlay or its close button hides the tip and stores the flag that initUI
		// checks, so the tip stays hidden on later visits.
		case R.id.transfer_tip_main:
			transfer_tip_main.setVisibility(View.GONE);
			PreferenceUtils.getInstance(mActivity).SetSettingBoolean(IS_SHOW_FIRST_TIPS, true);
			break;
		case R.id.btn_transfer_tip_close:
			transfer_tip_main.setVisibility(View.GONE);
			PreferenceUtils.getInstance(mActivity).SetSettingBoolean(IS_SHOW_FIRST_TIPS, true);
			break;
		case R.id.random_balls:
			// randomCompetions does nothing outside modes 1 and 2; the button is shown only in
			// those modes.
			beepManager.playBeepSound();
			randomCompetions();
			break;
		// Entries of the mode-switch popup. Each one logs a page visit and then switches mode.
		case R.id.guo_guan:
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "胜平负（过关） 选号界面"));
			switchToGuoGuan();
			break;
		case R.id.dan_guan:
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "胜平负（单关） 选号界面"));
			switchToDanGuan();
			break;
		case R.id.total_guo_guan:
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "总进球（过关） 选号界面"));
			switchToTotalGuoGuan();
			break;
		case R.id.total_dan_guan:
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "总进球（单关） 选号界面"));
			switchToTotalDanGuan();
			break;
		case R.id.bi_fen:
			LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(getClass().getName(), "", "比分 选号界面"));
			switchToScore();
			break;
			
		case R.id.invertchoose_tx:
			invertchooseTx.setTextColor(getResources().getColor(R.color.lottery_red));
			allchooseTx.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));
			fivechooseTx.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));

			invertchooseImage.setVisibility(View.VISIBLE);
			allchooseImage.setVisibility(View.GONE);
			fivechooseImage.setVisibility(View.GONE);
			break;
		case R.id.fivechoose_tx:
			fivechooseTx.setTextColor(getResources().getColor(R.color.lottery_red));
			allchooseTx.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));
			invertchooseTx.setTextColor(getResources().getColor(
					R.color.lottery_text_gray));
			fivechooseImage.setVisibility(View.VISIBLE);
			allchooseImage.setVisibility(View.GONE);
			invertchooseImage.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Expandable adapter for mode 1. It keeps the user's picks in mFootBallBetChoice, keyed by
	 * "group-child" positions such as "0-2". Each value is a list of the tokens "1", "2" and "3",
	 * for the win, draw and lose cells. Every change rebuilds the outer betList and the counter
	 * through setSelectedGroupCount.
	 */
	class FootBallExpandAdapter extends BaseExpandableListAdapter implements
			PinnedExpandableListView.PinnedExpandableListViewAdapter {
		private Map<String, View> map = new WeakHashMap<String, View>();
		/**
		 * Public and keyed by position, not by match, so a reload that reorders matches has to
		 * rebuild it through initMap.
		 */
		public Map<String, List<String>> mFootBallBetChoice = new HashMap<String, List<String>>();
		/**
		 * Click status per group header for the pinned list view; a group with no entry reads as
		 * 0.
		 */
		private Map<Integer, Integer> saveSelectedGroups;
		private List<LotteryTakingOnGroup> mLotteryTakingOnGroups;
		private LayoutInflater mInflater;

		public FootBallExpandAdapter(Context context,
				List<LotteryTakingOnGroup> lotteryTakingOnGroups) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			saveSelectedGroups = new HashMap<Integer, Integer>();
			// init runs before mLotteryTakingOnGroups is assigned, so initMap must use only its
			// argument and outer fields.
			init(lotteryTakingOnGroups);
			mLotteryTakingOnGroups = lotteryTakingOnGroups;
		}

		private void init(List<LotteryTakingOnGroup> list){
			initMap(list, false);
		}
		/**
		 * Replaces every pick with the given map. Matches missing from the map read as null, which
		 * getChildView draws as unpicked and the click handlers treat as an empty list.
		 * notifyDataSetInvalidated makes the list rebuild all rows.
		 */
		public void Random(Map<String, List<String>> map){
			mFootBallBetChoice.clear();
			mFootBallBetChoice.putAll(map);
			setSelectedGroupCount(groupList);
			notifyDataSetInvalidated();
		}
		
		/**
		 * Gives every match a pick list. When restoring (is_reslut and not clearing), a match
		 * whose position appears in betbackList gets that saved list back. Every other match, and
		 * every match when clearing, gets a new empty list. The clear path also refreshes the list
		 * view, which clearBalls relies on.
		 */
		public void initMap(List<LotteryTakingOnGroup> groupList,boolean isClear){
			for (int i = 0; i < groupList.size(); i++) {
				for (int j = 0; j < groupList.get(i).getList().size(); j++) {
					if(is_reslut && !isClear){
						boolean isHas = false;
						int index = 0;
						for (int l = 0; l < betbackList.size(); l++) {
							// Linear search for each match: 3 groups of 10 matches with 5 saved
							// picks cost at most 150 string comparisons.
							if(betbackList.get(l).getPosition().equals(i+"-"+j)){
								index = l;
								isHas = true;
								break;
							}
						}
						if(isHas){
							// The saved list object itself is reused, so later toggles also change
							// the list held in betbackList.
							mFootBallBetChoice.put(i+"-"+j, betbackList.get(index).getSelectlist());
						}else{
							List<String> matchList = new ArrayList<String>();
							mFootBallBetChoice.put(i+"-"+j, matchList);
						}
					}else{
						List<String> matchList = new ArrayList<String>();
						mFootBallBetChoice.put(i+"-"+j, matchList);
					}
				}
			}
			setSelectedGroupCount(groupList);
			if(isClear){
				notifyDataSetChanged();
			}
		}
		
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return mLotteryTakingOnGroups.get(groupPosition).getList()
					.get(childPosition);
		}

		/**
		 * Ids are all 0 and hasStableIds returns false, so the list does not use ids to keep track
		 * of rows.
		 */
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		/**
		 * Binds one match row and repaints its three cells from the stored picks, because a
		 * recycled row may still show another match's colours. Each call attaches new click
		 * listeners that capture this row's positions.
		 */
		@Override
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			final LotteryTakingOn bean = mLotteryTakingOnGroups
					.get(groupPosition).getList().get(childPosition);
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.lottery_football_choose_item, null);
				ChildHolder childHolder = new ChildHolder();
				childHolder.leagueView = (TextView) convertView
						.findViewById(R.id.textItem);
				childHolder.endtimeView = (TextView) convertView
						.findViewById(R.id.textItem_endtime);

				childHolder.v1View = (TextView) convertView
						.findViewById(R.id.team1_v);
				childHolder.v2View = (TextView) convertView
						.findViewById(R.id.team2_v);
				childHolder.v3View = (TextView) convertView
						.findViewById(R.id.team3_v);

				childHolder.team1View = (TextView) convertView
						.findViewById(R.id.team1);
				childHolder.team2View = (TextView) convertView
						.findViewById(R.id.team2);
				childHolder.team3View = (TextView) convertView
						.findViewById(R.id.team3);
				childHolder.num = (TextView) convertView
						.findViewById(R.id.textItem_item_num);
				childHolder.winLayout = (LinearLayout) convertView
						.findViewById(R.id.win);
				childHolder.drawLayout = (LinearLayout) convertView
						.findViewById(R.id.draw);
				childHolder.loseLayout = (LinearLayout) convertView
						.findViewById(R.id.lose);

				convertView.setTag(childHolder);
			}
			final ChildHolder item = (ChildHolder) convertView.getTag();
			item.leagueView.setText(bean.getLeagueshort());
			item.num.setText(bean.getTeamId());
			String endtime = bean.getEndTime();//格式是yyyy-MM-dd HH:mm:ss
			// Only a full 19-character value is trimmed, to characters 11 to 15: a time part of
			// 20:30:00 shows as "20:30". Any other value is shown whole.
			if(endtime!=null && endtime.length()==19){
				endtime = endtime.substring(11,16);
			}
			item.endtimeView.setText(endtime+"截止");
			// The cells are labelled from V3, V1 and V0, while the stored pick tokens for the same
			// cells are "1", "2" and "3".
			item.v1View.setText("主胜" + bean.getV3());
			item.v2View.setText("平" + bean.getV1());
			item.v3View.setText("主负" + bean.getV0());
			String team = bean.getTeam();
			// Team is split on ":" into home (left cell) and away (right cell); the draw cell's
			// team text is not set here.
			if(team!=null && !"".equals(team)){
				String[] teams = team.split(":");
				item.team1View.setText(teams[0]);
				item.team3View.setText(teams[1]);
			}
			List<String> matchList = mFootBallBetChoice.get(groupPosition + "-"
					+ childPosition);
			// A cell is highlighted when its token is in the match's list. A null list, as after
			// Random, shows all three cells plain.
			if ((matchList != null && matchList.contains("1"))) {
				item.winLayout
						.setBackgroundDrawable(mContext
								.getResources()
								.getDrawable(
										R.drawable.lottery_football_choose_bg_selector));
				item.team1View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_white));
				item.v1View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_white));
			} else {
				item.winLayout
						.setBackgroundDrawable(mContext.getResources()
								.getDrawable(
										R.drawable.lottery_football_choose_bg));
				item.team1View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_black));
				item.v1View
						.setTextColor(mContext.getResources().getColor(
								R.color.lottery_football_text_gray));
			}

			if ((matchList != null && matchList.contains("2"))) {
				item.drawLayout
						.setBackgroundDrawable(mContext
								.getResources()
								.getDrawable(
										R.drawable.lottery_football_choose_bg_selector));
				item.team2View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_white));
				item.v2View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_white));
			} else {
				item.drawLayout
						.setBackgroundDrawable(mContext.getResources()
								.getDrawable(
										R.drawable.lottery_football_choose_bg));
				item.team2View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_black));
				item.v2View
						.setTextColor(mContext.getResources().getColor(
								R.color.lottery_football_text_gray));
			}

			if ((matchList != null && matchList.contains("3"))) {
				item.loseLayout
						.setBackgroundDrawable(mContext
								.getResources()
								.getDrawable(
										R.drawable.lottery_football_choose_bg_selector));
				item.team3View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_white));
				item.v3View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_white));
			} else {
				item.loseLayout
						.setBackgroundDrawable(mContext.getResources()
								.getDrawable(
										R.drawable.lottery_football_choose_bg));
				item.team3View.setTextColor(mContext.getResources().getColor(
						R.color.lottery_black));
				item.v3View
						.setTextColor(mContext.getResources().getColor(
								R.color.lottery_football_text_gray));
			}
			// Toggles token "1". It is removed if present; otherwise it is added, creating the
			// list if missing. The list is stored back, and the bet list and counter are rebuilt.
			// Only this cell is repainted, not the whole list.
			item.winLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					List<String> flag = mFootBallBetChoice.get(groupPosition
							+ "-" + childPosition);
					if (flag != null && flag.contains("1")) {
						if (flag.remove("1")) {
							item.winLayout
									.setBackgroundDrawable(mContext
											.getResources()
											.getDrawable(
													R.drawable.lottery_football_choose_bg));
							item.team1View
									.setTextColor(mContext.getResources()
											.getColor(R.color.lottery_black));
							item.v1View
									.setTextColor(mContext
											.getResources()
											.getColor(
													R.color.lottery_football_text_gray));
						}
					} else {
						if (flag == null) {
							flag = new ArrayList<String>();
						}
						flag.add("1");
						item.winLayout
								.setBackgroundDrawable(mContext
										.getResources()
										.getDrawable(
												R.drawable.lottery_football_choose_bg_selector));
						item.team1View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_white));
						item.v1View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_white));
					}
					mFootBallBetChoice.put(groupPosition + "-" + childPosition,
							flag);
					setSelectedGroupCount(mLotteryTakingOnGroups);
				}
			});

			// The same toggle for the draw cell, with token "2".
			item.drawLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					List<String> flag = mFootBallBetChoice.get(groupPosition
							+ "-" + childPosition);
					if (flag != null && flag.contains("2")) {
						if (flag.remove("2")) {
							item.drawLayout
									.setBackgroundDrawable(mContext
											.getResources()
											.getDrawable(
													R.drawable.lottery_football_choose_bg));
							item.team2View
									.setTextColor(mContext.getResources()
											.getColor(R.color.lottery_black));
							item.v2View
									.setTextColor(mContext
											.getResources()
											.getColor(
													R.color.lottery_football_text_gray));
						}
					} else {
						if (flag == null) {
							flag = new ArrayList<String>();
						}
						flag.add("2");
						item.drawLayout
								.setBackgroundDrawable(mContext
										.getResources()
										.getDrawable(
												R.drawable.lottery_football_choose_bg_selector));
						item.team2View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_white));
						item.v2View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_white));
					}
					mFootBallBetChoice.put(groupPosition + "-" + childPosition,
							flag);
					setSelectedGroupCount(mLotteryTakingOnGroups);
				}
			});

			// The same toggle for the lose cell, with token "3".
			item.loseLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					List<String> flag = mFootBallBetChoice.get(groupPosition
							+ "-" + childPosition);
					if (flag != null && flag.contains("3")) {
						if (flag.remove("3")) {
							item.loseLayout
									.setBackgroundDrawable(mContext
											.getResources()
											.getDrawable(
													R.drawable.lottery_football_choose_bg));
							item.team3View
									.setTextColor(mContext.getResources()
											.getColor(R.color.lottery_black));
							item.v3View
									.setTextColor(mContext
											.getResources()
											.getColor(
													R.color.lottery_football_text_gray));
						}
					} else {
						if (flag == null) {
							flag = new ArrayList<String>();
						}
						flag.add("3");
						item.loseLayout
								.setBackgroundDrawable(mContext
										.getResources()
										.getDrawable(
												R.drawable.lottery_football_choose_bg_selector));
						item.team3View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_white));
						item.v3View.setTextColor(mContext.getResources()
								.getColor(R.color.lottery_white));
					}
					mFootBallBetChoice.put(groupPosition + "-" + childPosition,
							flag);
					setSelectedGroupCount(mLotteryTakingOnGroups);
				}
			});
			return convertView;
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
			final LinearLayout layout;
			// Group rows are reused when the list passes back a previous view; otherwise the
			// header layout is inflated.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout = (LinearLayout) inflater.inflate(
						R.layout.lottery_football_choose_headeritem, null);
			} else {
				layout = (LinearLayout) convertView;
			}

			ImageView icon = (ImageView) layout.findViewById(R.id.textItem_img);
			if (isExpanded) {
				icon.setImageResource(R.drawable.lottery_up);
			} else {
				icon.setImageResource(R.drawable.lottery_down);
			}
			// The header text reads the outer groupList, not the adapter's list.
			String date = ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
			String weekid = groupList.get(groupPosition).getWeekid();
			// weekid is 1-based: "3" reads BaseResqustURL.weeks[2].
			String week = BaseResqustURL.weeks[Integer.parseInt(weekid)-1];
			TextView num = (TextView) layout.findViewById(R.id.textItem_num);
			num.setText(date+week+"  "+groupList.get(groupPosition).getList().size()+"场可投");
			return layout;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		/**
		 * Rows do not select as a whole; each row handles taps on its three cells instead.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		private Context mContext;

		// 0: header hidden, 1: header shown, 2: header pushed up
		@Override
		public int getPinnedHeaderState(int groupPosition, int childPosition) {
			// A group position of -1 means no group is at the top of the list, so the header stays
			// shown.
			if (groupPosition == -1) {
				return 1;
			}
			int childCount = getChildrenCount(groupPosition);
			// When the top row is the group's last child, state 2 lets the next header push this
			// one up.
			if (childPosition == (childCount - 1)) {
				return 2;
			} else if (childPosition == -1
					&& !mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
		           return 0;
		      } else {
		           return 1;
		      }
		}

		@Override
		public void configurePinnedHeader(View header, final int groupPosition,
				int childPosition, int alpha) {
			if (groupPosition == -1) {
				return;
			}
			ImageView icon = (ImageView) header
						.findViewById(R.id.textItem_img);
			if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
					icon.setImageResource(R.drawable.lottery_up);
			} else {
					icon.setImageResource(R.drawable.lottery_down);
			}
			// The one pinned header view serves every group, so its click listener is replaced on
			// each call with the group now at the top.
			icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mPinnedExpandableListView.isGroupExpanded(groupPosition)) {
						mPinnedExpandableListView.collapseGroup(groupPosition);
					} else {
						mPinnedExpandableListView.expandGroup(groupPosition);
					}
				}
			});
			String date = ToolHelper.DateFormat(groupList.get(groupPosition).getGroupdate());
			String weekid = groupList.get(groupPosition).getWeekid();
			// The same 1-based week lookup as in getGroupView.
			String week = BaseResqustURL.weeks[Integer.parseInt(weekid)-1];
			TextView num = (TextView) header
					.findViewById(R.id.textItem_num);
			num.setText(date+week+"  "+groupList.get(groupPosition).getList().size()+"场可投");
		}

		@Override
		public void setGroupClickStatus(int groupPosition, int status) {
			// Stores the status the pinned list reports for a group; getGroupClickStatus hands it
			// back.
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
		 * Builds a new betList of the matches with at least one pick, stamping each bean with its
		 * "i-j" position and its pick list, and shows the count. With picks at 0-1 and 1-0,
		 * betList has two entries and the text reads 已选择2场.
		 */
		private void setSelectedGroupCount(List<LotteryTakingOnGroup> groupList){
			betList = new ArrayList<LotteryTakingOn>();
			int SelectedGroupCount = 0;
			for (int i = 0; i < groupList.size(); i++) {
				for (int j = 0; j < groupList.get(i).getList().size(); j++) {
					List<String> values = mFootBallBetChoice.get(i+"-"+j);
					if (values != null && values.size() != 0) {
						SelectedGroupCount++;
						LotteryTakingOn bean = groupList.get(i).getList().get(j);
						// The position is written onto the bean so a later edit session can match
						// it back through betbackList in initMap.
						bean.setPosition(i+"-"+j);
						bean.setSelectlist(values);
						betList.add(bean);
					}
				}
			}
			numberView.setText("已选择"+ SelectedGroupCount + "场");
		}
		class ChildHolder {
			TextView leagueView;
			TextView endtimeView;
			TextView team1View;
			TextView team2View;
			TextView team3View;
			TextView v1View;
			TextView v2View;
			TextView v3View;
			TextView num;
			LinearLayout winLayout;
			LinearLayout drawLayout;
			LinearLayout loseLayout;
		}
	}

	/**
	 * Only the two win/draw/lose modes have random picks; in any other mode the call does nothing.
	 */
	private void randomCompetions(){
		if(mMode==MODE_GUO_GUAN){
			randomGuoGuan();
		}else if(mMode==MODE_DAN_GUAN){
			randomDanGuan();
		}
	}
	
	/**
	 * Scrolls to a random row and samples up to five rows from the visible window there. If fewer
	 * than two distinct matches come out, it retries once. It then keeps at most two matches, each
	 * with one random outcome, and passes them to the adapter's Random, which replaces all earlier
	 * picks.
	 */
	private void randomGuoGuan(){
		if(!(groupList == null || groupList.size() == 0)){
			for (int i = 0; i < mBallExpandAdapter.getGroupCount(); i++) {
				mPinnedExpandableListView.expandGroup(i);
			}
			// Flat row count: group headers plus matches. Two groups of 3 and 2 matches give 2 + 5
			// = 7, so rnd_size falls in 0..6.
			int size = groupList.size();
			for (int i = 0; i < groupList.size(); i++) {
				List<LotteryTakingOn> lotteryTakingOns = groupList.get(i).getList();
				size = size + lotteryTakingOns.size();
			}
			Random rnd = new Random();
			int rnd_size = rnd.nextInt(size);
			mPinnedExpandableListView.setSelection(rnd_size);
			int first_visable_pos = rnd_size;
			// getGroupChildCount minus the group count is the number of matches, 5 in that
			// example, so a start of 6 is halved to 3 and the sampled window starts inside the
			// list.
			if(first_visable_pos > getGroupChildCount()-groupList.size()){
				first_visable_pos = first_visable_pos/2;
			}
			Map<String, List<String>> map = randPos(first_visable_pos);
			// If fewer than five rows are visible, randomArray returns null and randPos gives an
			// empty map, which also triggers the one retry.
			if(map.size() < 2){
				rnd = new Random();
				rnd_size = rnd.nextInt(size);
				mPinnedExpandableListView.setSelection(rnd_size);
				first_visable_pos = rnd_size;
				if(first_visable_pos > getGroupChildCount()-groupList.size()){
					first_visable_pos = first_visable_pos/2;
				}
				map = randPos(first_visable_pos);
			}
			Map<String, List<String>> rnd_map = new HashMap<String, List<String>>();
			int i = 0;
			// Takes the first two entries in HashMap order, not the two lowest positions. If the
			// retry also gave fewer than two, fewer are applied.
			for (Map.Entry<String, List<String>> me : map.entrySet()) {
				if(i < 2){
					String key = me.getKey();
					List<String> list = me.getValue();
					rnd_map.put(key, list);
					i++;
				}
			}
			mBallExpandAdapter.Random(rnd_map);
		}
	}
	
	/**
	 * The mode-2 version on the single-bet list. A single bet needs only one match, so only one
	 * entry is kept.
	 */
	private void randomDanGuan(){
		if(!(mDanGuanGroups == null || mDanGuanGroups.size() == 0)){
			for (int i = 0; i < mDanGuanAdapter.getGroupCount(); i++) {
				mDanGuanListView.expandGroup(i);
			}
			int size = mDanGuanGroups.size();
			for (int i = 0; i < mDanGuanGroups.size(); i++) {
				List<LotteryTakingOn> lotteryTakingOns = mDanGuanGroups.get(i).getList();
				size = size + lotteryTakingOns.size();
			}
			Random rnd = new Random();
			int rnd_size = rnd.nextInt(size);
			mDanGuanListView.setSelection(rnd_size);
			int first_visable_pos = rnd_size;
			if(first_visable_pos > getDanGuanGroupChildCount()-mDanGuanGroups.size()){
				first_visable_pos = first_visable_pos/2;
			}
			Map<String, List<String>> map = randPosDanGuan(first_visable_pos);
			if(map.size() < 2){
				rnd = new Random();
				rnd_size = rnd.nextInt(size);
				mDanGuanListView.setSelection(rnd_size);
				first_visable_pos = rnd_size;
				if(first_visable_pos > getDanGuanGroupChildCount()-mDanGuanGroups.size()){
					first_visable_pos = first_visable_pos/2;
				}
				map = randPosDanGuan(first_visable_pos);
			}
			Map<String, List<String>> rnd_map = new HashMap<String, List<String>>();
			int i = 0;
			for (Map.Entry<String, List<String>> me : map.entrySet()) {
				if(i < 1){
					String key = me.getKey();
					List<String> list = me.getValue();
					rnd_map.put(key, list);
					i++;
				}
			}
			mDanGuanAdapter.Random(rnd_map);
		}
	}
	
	/**
	 * Empties all picks of the current mode through its adapter's initMap with clearing on, which
	 * also refreshes the list. The size check also keeps the call away from an adapter that no
	 * fill method has built yet.
	 */
	private void clearBalls() {
		if(mMode==MODE_GUO_GUAN){
				if(groupList != null && groupList.size() > 0){
					mBallExpandAdapter.initMap(groupList,true);
				}
		}else if(mMode==MODE_DAN_GUAN){
				if(mDanGuanGroups !=null && mDanGuanGroups.size() >0){
					mDanGuanAdapter.initMap(mDanGuanGroups,true);
				}
		}else if(mMode==MODE_TOTAL_DAN_GUAN){
				if(mTotalDanGuanGroups !=null && mTotalDanGuanGroups.size() >0){
					mDanGuanTotalExpandAdapter.initMap(mTotalDanGuanGroups,true);
				}
		}else if(mMode==MODE_TOTAL_GUO_GUAN){
				if(mTotalGuoGuanGroups !=null && mTotalGuoGuanGroups.size() >0){
					mTotalGuoGuanExpandAdapter.initMap(mTotalGuoGuanGroups,true);
				}
		}else if(mMode==MODE_BI_FEN){
				if(mScoreGroups !=null && mScoreGroups.size() >0){
					mScoreAdapter.initMap(mScoreGroups,true);
				}
		}
		
	}

	/**
	 * Samples five distinct flat rows from first_visable_pos through the last visible row, and
	 * clamps any row past the end to the final row. Each row is mapped to "group-child", skipping
	 * headers, and each new match gets one random token of "1", "2" or "3". With a start of 3 and
	 * 6 visible rows, the range is 3..8. Duplicate keys, such as two clamped rows, count once.
	 */
	private Map<String, List<String>> randPos(int first_visable_pos){
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		int[] arr = ChoiceFootBallActivity.randomArray(first_visable_pos, first_visable_pos + mPinnedExpandableListView.getVisibleItemCount() - 1, 5);
		if(null != arr){
			// Sorting only orders the inserts; a HashMap does not keep insertion order.
			Arrays.sort(arr);
			for (int i = 0; i < arr.length; i++) {
				int pos = arr[i];
				if(pos >= getGroupChildCount()){
					pos = getGroupChildCount() - 1;
				}
				int[] rnd_pos = getGroupChildId(pos);
				String key = rnd_pos[0] + "-" + rnd_pos[1];
				if(!map.containsKey(key)){
					Random random = new Random();
					String[] matchs = {"1","2","3"}; 
					List<String> rnd_list = new ArrayList<String>();
					rnd_list.add(matchs[random.nextInt(matchs.length)]);
					map.put(key, rnd_list);
				}
			}
		}
		return map;
	}
	
	/**
	 * The same sampling as randPos, on the mode-2 list view and groups.
	 */
	private Map<String, List<String>> randPosDanGuan(int first_visable_pos){
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		int[] arr = ChoiceFootBallActivity.randomArray(first_visable_pos, first_visable_pos + mDanGuanListView.getVisibleItemCount() - 1, 5);
		if(null != arr){
			Arrays.sort(arr);
			for (int i = 0; i < arr.length; i++) {
				int pos = arr[i];
				if(pos >= getDanGuanGroupChildCount()){
					pos = getDanGuanGroupChildCount() - 1;
				}
				int[] rnd_pos = getDanGuanGroupChildId(pos);
				String key = rnd_pos[0] + "-" + rnd_pos[1];
				if(!map.containsKey(key)){
					Random random = new Random();
					String[] matchs = {"1","2","3"}; 
					List<String> rnd_list = new ArrayList<String>();
					rnd_list.add(matchs[random.nextInt(matchs.length)]);
					map.put(key, rnd_list);
				}
			}
		}
		return map;
	}
	
	// a flat position that hits a group header moves on to the next row
	private int[] getGroupChildId(int rnd_pos){
		// Groups of 3 and 2 matches lay out as 0 header, 1–3 matches, 4 header, 5–6 matches.
		// Position 4 recurses to 5 and returns {1, 0}; position 2 returns {0, 1}. Null comes back
		// only for a position past the last row.
		int[] group_child = new int[2];
		int size = 0;
		for (int i = 0; i < groupList.size(); i++) {
			size++;
			if((size-1) == rnd_pos){
				group_child = getGroupChildId(++rnd_pos);
				return group_child;
			}
			List<LotteryTakingOn> lotteryTakingOns = groupList.get(i).getList();
			for (int j = 0; j < lotteryTakingOns.size(); j++) {
				size++;
				if((size-1) == rnd_pos){
					group_child[0] = i;
					group_child[1] = j;
					return group_child;
				}
			}
		}
		return null;
	}
	/**
	 * The mode-2 counterpart of getGroupChildId, walking mDanGuanGroups with the same
	 * header-skipping rule.
	 */
	private int[] getDanGuanGroupChildId(int rnd_pos){
		int[] group_child = new int[2];
		int size = 0;
		for (int i = 0; i < mDanGuanGroups.size(); i++) {
			size++;
			if((size-1) == rnd_pos){
				group_child = getDanGuanGroupChildId(++rnd_pos);
				return group_child;
			}
			List<LotteryTakingOn> lotteryTakingOns = mDanGuanGroups.get(i).getList();
			for (int j = 0; j < lotteryTakingOns.size(); j++) {
				size++;
				if((size-1) == rnd_pos){
					group_child[0] = i;
					group_child[1] = j;
					return group_child;
				}
			}
		}
		return null;
	}
	
	/**
	 * Counts headers plus matches, the same layout that getGroupChildId walks. This equals the
	 * list's row count only while every group is expanded, which both random methods ensure first.
	 */
	private int getGroupChildCount(){
		int size = 0;
		for (int i = 0; i < groupList.size(); i++) {
			size++;
			List<LotteryTakingOn> lotteryTakingOns = groupList.get(i).getList();
			for (int j = 0; j < lotteryTakingOns.size(); j++) {
				size++;
			}
		}
		return size;
	}
	
	private int getDanGuanGroupChildCount(){
		int size = 0;
		for (int i = 0; i < mDanGuanGroups.size(); i++) {
			size++;
			List<LotteryTakingOn> lotteryTakingOns = mDanGuanGroups.get(i).getList();
			for (int j = 0; j < lotteryTakingOns.size(); j++) {
				size++;
			}
		}
		return size;
	}
	
	
	/**
	 * The results screens, one per mode, are opened with no extras.
	 */
	private void gotoGuoGuanResult(){
		Intent intent = new Intent(mActivity, FootBallResultActivity.class);
		startActivity(intent);
	}
	private void gotoDanGuanResult(){
		Intent intent = new Intent(mActivity, FootBallDanGuanResultActivity.class);
		startActivity(intent);
	}
	private void gotoTotalGuoGuanResult(){
		Intent intent = new Intent(mActivity, FootBallTotalGuoGuanResultActivity.class);
		startActivity(intent);
	}
	private void gotoTotalDanGuanResult(){
		Intent intent = new Intent(mActivity, FootBallTotalDanGuanResultActivity.class);
		startActivity(intent);
	}
	private void gotoScoreResult(){
		Intent intent = new Intent(mActivity, FootBallScoreResultActivity.class);
		startActivity(intent);
	}
	/**
	 * Both total-goals modes go through gotoTotalDanGuanScreen, which checks mMode again to apply
	 * that mode's minimum count; mode 5 goes through gotoScoreScreen.
	 */
	private void gotoBettingScreen() {
		if(mMode==MODE_GUO_GUAN){
			gotoGuoGuanScreen();
		}else if(mMode==MODE_DAN_GUAN){
			gotoDanGuanScreen();
		}else if(mMode==MODE_TOTAL_DAN_GUAN){
			gotoTotalDanGuanScreen();
		}else if(mMode==MODE_TOTAL_GUO_GUAN){
			gotoTotalDanGuanScreen();
		}
		else if(mMode==MODE_BI_FEN){
			gotoScoreScreen();
		}
	}

	/**
	 * Needs at least two picked matches. Each one is checked in order, and the first with sale
	 * flag "1", or with an end time earlier than its service time, blocks the submit and is named
	 * in the toast. On success the list is wrapped in a group under FOOTBALLBETLIST and either
	 * returned to the caller (edit mode) or opened in the bet list screen; this screen closes in
	 * both cases.
	 */
	private void gotoGuoGuanScreen() {
		if (betList.size() > 1) {
			boolean isCanbet = true;
			String cannotItem = "";
			for (LotteryTakingOn item : betList) {
				String saleflag = item.getSaleFlag();
				if ("1".equals(saleflag)) {
					isCanbet = false;
					cannotItem = item.getLeague() + item.getTeamId();
					break;
				}else{
					// Times are compared in whole seconds. An end time of 20:30:00 against a
					// service time of 20:31:00 on the same day blocks the match; equal times do
					// not. A value that fails to parse leaves the match allowed.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						Date server = sdf.parse(item.getServiceTime());
						Date endTime = sdf.parse(item.getEndTime());
						long ser = server.getTime()/1000 ;
						long end = endTime.getTime()/1000;
						if(end<ser){
							isCanbet = false;
							cannotItem = item.getLeague() + item.getTeamId();
							break;
						}
				
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
				}
			}
			if(isCanbet){
				Intent intent = new Intent(mActivity, FootBallBetListActivity.class);
				LotteryTakingOnGroup mLotteryTakingOnGroup = new LotteryTakingOnGroup();
				mLotteryTakingOnGroup.setList(betList);
				EncodeSerializableObject.putExtra(intent,
						"FOOTBALLBETLIST", mLotteryTakingOnGroup);
				// In edit mode the bet list screen that started this one receives the new list
				// through setResult.
				if (is_reslut) {
					mActivity.setResult(RESULT_OK, intent);
				} else {
					ProxyActivity.getRemoteActivity(mActivity).startActivity(
							intent);
				}
				finish();
			}else{
				ToolHelper.toast(mActivity, "您选择的" + cannotItem + "场次已停售，请更换场次选择");
			}
		} else {
			ToolHelper.toast(mActivity, "请至少选择2场比赛");
		}
	}
	/**
	 * The mode-2 version with a minimum of one match. mDanGuanBetList is the list instance handed
	 * to DanGuanExpandAdapter in fillDanGuanData.
	 */
	private void gotoDanGuanScreen() {
		if (mDanGuanBetList.size() >= 1) {
			boolean isCanbet = true;
			String cannotItem = "";
			for (LotteryTakingOn item : mDanGuanBetList) {
				String saleflag = item.getSaleFlag();
				if ("1".equals(saleflag)) {
					isCanbet = false;
					cannotItem = item.getLeague() + item.getTeamId();
					break;
				}else{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						Date server = sdf.parse(item.getServiceTime());
						Date endTime = sdf.parse(item.getEndTime());
						long ser = server.getTime()/1000 ;
						long end = endTime.getTime()/1000;
						if(end<ser){
							isCanbet = false;
							cannotItem = item.getLeague() + item.getTeamId();
							break;
						}
				
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
				}
			}
			if(isCanbet){
				Intent intent = new Intent(mActivity, FootBallDanGuanBetListActivity.class);
				LotteryTakingOnGroup mLotteryTakingOnGroup = new LotteryTakingOnGroup();
				mLotteryTakingOnGroup.setList(mDanGuanBetList);
				Log.d(TAG, mLotteryTakingOnGroup.getList().toString());
				EncodeSerializableObject.putExtra(intent,
						"FOOTBALLBETLIST", mLotteryTakingOnGroup);
				if (is_reslut) {
					mActivity.setResult(RESULT_OK, intent);
				} else {
					ProxyActivity.getRemoteActivity(mActivity).startActivity(
							intent);
				}
				finish();
			}else{
				ToolHelper.toast(mActivity, "您选择的" + cannotItem + "场次已停售，请更换场次选择");
			}
		} else {
			ToolHelper.toast(mActivity, "请至少选择1场比赛");
		}
	}

	/**
	 * League grid for the mode-1 filter dialog. The selection lives in the outer mRedBallChoice,
	 * keyed by array index, with true meaning chosen. Building the adapter marks every league as
	 * chosen.
	 */
	private class CompetionAdapter extends ArrayAdapter<String> {
		LayoutInflater mInflater;
		public CompetionAdapter(Context context,String[] competion) {
			super(context, 0, competion);
			mInflater = LayoutInflater.from(context);
			initMap(competion, false);
		}
		
		public void initMap(String[] objects,boolean isReAll){
			for (int i = 0; i < objects.length; i++) {
				mRedBallChoice.put(i, true);
			}
			if(isReAll){
				notifyDataSetChanged();
			}
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			String bean = getItem(position);
			HolderView holderView;
            if (convertView == null) {
            	convertView = mInflater.inflate(R.layout.competionchoose_item, null);
            	holderView = new HolderView();
            	holderView.title = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(holderView);
            }else{
                holderView = (HolderView) convertView.getTag();
            }
            holderView.title.setText(bean);
            setRedBallBackground(holderView.title, position,false);
			holderView.title.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    setRedBallBackground(view, position);
                }
            });
			return convertView;
		}
		
		/**
		 * Only paints the stored state: chosen is red with white text, unchosen is white with
		 * black text.
		 */
		private void setRedBallBackground(View view, int position,boolean is) {
            boolean flag = mRedBallChoice.get(position);
            TextView tv = (TextView) view;
            if (!flag) {
            	tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_pop_white));
				tv.setTextColor(getResources().getColor(R.color.lottery_black));
            } else {
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.lottery_pop_red));
				tv.setTextColor(getResources().getColor(R.color.lottery_white));
            }
        }
		/**
		 * Used on tap: it paints the opposite of the stored state and then flips the stored value,
		 * so paint and state agree after the tap.
		 */
		private void setRedBallBackground(View view, int position) {
            boolean flag = mRedBallChoice.get(position);
            TextView tv = (TextView) view;
            if (flag) {
            	tv.setBackgroundResource(R.drawable.lottery_pop_white);
				tv.setTextColor(getResources().getColor(R.color.lottery_black));
            } else {
                tv.setBackgroundResource(R.drawable.lottery_pop_red);
				tv.setTextColor(getResources().getColor(R.color.lottery_white));
            }
            mRedBallChoice.put(position, !flag);
        }
		/**
		 * Inverts every stored choice, so {true, false, true} becomes {false, true, false}, then
		 * redraws.
		 */
		public void updateRedBallColor(String[] objects) {
			for (int i = 0; i < objects.length; i++) {
				boolean flag = mRedBallChoice.get(i);
				mRedBallChoice.put(i, !flag);
			}
			notifyDataSetChanged();
		}
		/**
		 * Chooses exactly the leagues named in fiveCompetions and clears all others.
		 */
		public void chooseFiveLeague(String[] objects) {
			for (int i = 0; i < objects.length; i++) {
				boolean isFive = false;
				for (int j = 0; j < fiveCompetions.length; j++) {
					if(objects[i].equals(fiveCompetions[j])){
						isFive = true;
						break;
					}
				}
				mRedBallChoice.put(i, isFive);
			}
			notifyDataSetChanged();
		}
		
		class HolderView{
			TextView title;
		}
		
	}

	
	/**
	 * Shared between CompetionAdapter and the confirm handler of showCompetionPicker. Its indexes
	 * must line up with the competions array that the dialog was built from.
	 */
	public Map<Integer, Boolean> mRedBallChoice = new HashMap<Integer, Boolean>();
	private BeepManager beepManager;
	private Vibrator vibrator;
	private static final int SENSOR_SHAKE = 10;
	private PopupWindow mPopupWindowSwitch;
	private SensorManager sensorManager;
	/**
	 * Created together with the activity, so it runs on the main thread, and shake messages reach
	 * randomCompetions where the list views can be touched.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SENSOR_SHAKE:
				randomCompetions();
				break;
			}
		}
	};

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		float x = values[0];
		float y = values[1];
		float z = values[2];
		// The threshold is in the accelerometer's units (m/s²). Gravity alone is about 9.8 on one
		// axis, so a phone at rest stays below 16.
		int medumValue = 16;
		if (Math.abs(x) > medumValue || Math.abs(y) > medumValue
				|| Math.abs(z) > medumValue) {
			// Every event above the threshold vibrates for 500 ms, beeps and posts a message. No
			// minimum gap is kept between events, so one shake can trigger several random picks.
			vibrator.vibrate(500);
			beepManager.playBeepSound();
			Message msg = new Message();
			msg.what = SENSOR_SHAKE;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The accelerometer is registered at UI rate here; onPause and onStop both unregister it.
		if (sensorManager != null) {
			sensorManager.registerListener(this, sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The tip flag is also stored on exit, so the overlay shows only on the first visit.
		PreferenceUtils.getInstance(mActivity).SetSettingBoolean(IS_SHOW_FIRST_TIPS, true);
	}
	@Override
	public void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}

	@Override
	public void onPause() {
		sensorManager.unregisterListener(this);
		super.onPause();
	}
	
	/**
	 * Shows the mode-1 league filter with all leagues chosen and the "all" tab marked. The tabs
	 * reset, invert or pick the five leagues. Confirm joins the chosen names and reloads mode 1
	 * for them, or shows the empty state when none is chosen. Cancel closes without a request but
	 * leaves mRedBallChoice as edited.
	 */
	public void showCompetionPicker() {
		final Dialog dialog = new Dialog(mActivity, R.style.LotteryTradeDialog);
		dialog.setContentView(R.layout.lottery_footballcompetition_choose);
		GridView gribView = (GridView) dialog.findViewById(R.id.gridview);
		adapter = new CompetionAdapter(mActivity,competions);
		gribView.setAdapter(adapter);
		
		FrameLayout allLayout = (FrameLayout)dialog.findViewById(R.id.allchoose);
        FrameLayout invertchooseLayout = (FrameLayout)dialog.findViewById(R.id.invertchoose);
        FrameLayout fivechooseLayout = (FrameLayout)dialog.findViewById(R.id.fivechoose);
        
		final TextView allchoose_tx = (TextView)dialog.findViewById(R.id.allchoose_tx);
		final TextView invertchoose_tx = (TextView)dialog.findViewById(R.id.invertchoose_tx);
		final TextView fivechoose_tx = (TextView)dialog.findViewById(R.id.fivechoose_tx);
		
		final ImageView allchoose_img = (ImageView)dialog.findViewById(R.id.allchoose_img);
		final ImageView invertchoose_img = (ImageView)dialog.findViewById(R.id.invertchoose_img);
		final ImageView fivechoose_img = (ImageView)dialog.findViewById(R.id.fivechoose_img);
		
		allchoose_tx.setTextColor(getResources().getColor(R.color.lottery_red));
		invertchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
		fivechoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
		
		allchoose_img.setVisibility(View.VISIBLE);
		invertchoose_img.setVisibility(View.GONE);
		fivechoose_img.setVisibility(View.GONE);

		allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	allchoose_tx.setTextColor(getResources().getColor(R.color.lottery_red));
		        invertchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
				fivechoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
				
				allchoose_img.setVisibility(View.VISIBLE);
				invertchoose_img.setVisibility(View.GONE);
				fivechoose_img.setVisibility(View.GONE);
                // Marks every league chosen again and redraws the grid.
                adapter.initMap(competions, true);
            }
        });
        invertchooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	invertchoose_tx.setTextColor(getResources().getColor(R.color.lottery_red));
		        allchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
				fivechoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
				
				allchoose_img.setVisibility(View.GONE);
				invertchoose_img.setVisibility(View.VISIBLE);
				fivechoose_img.setVisibility(View.GONE);
                adapter.updateRedBallColor(competions);
            }
        });
        fivechooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	fivechoose_tx.setTextColor(getResources().getColor(R.color.lottery_red));
		        allchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
				invertchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
				
				allchoose_img.setVisibility(View.GONE);
				invertchoose_img.setVisibility(View.GONE);
				fivechoose_img.setVisibility(View.VISIBLE);
                adapter.chooseFiveLeague(competions);
            }
        });
		Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
		Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String chooseLeague = "";
				// Walks the array by index and reads the choice map with the same index, so the
				// two must have matching sizes.
				for (int i = 0; i < competions.length; i++) {
					boolean isChoice = mRedBallChoice.get(i);
					if(isChoice){
						chooseLeague = chooseLeague+ competions[i] +",";
					}
				}
				if("".equals(chooseLeague)){
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					no_data_image.setVisibility(View.VISIBLE);
					mPinnedExpandableListView.setVisibility(View.GONE);
					mDanGuanListView.setVisibility(View.GONE);
					mScoreListView.setVisibility(View.GONE);
					mtotalDanGuanListView.setVisibility(View.GONE);
					mtotalGuoguanListView.setVisibility(View.GONE);
				}else{
					// Chosen 英超 and 德甲 build "英超,德甲,", and the trailing comma is cut before the
					// request.
					chooseLeague = chooseLeague.substring(0,chooseLeague.length()-1);
					getTakingOnByLeagueData(chooseLeague);
				}
				dialog.dismiss();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		// Not cancelable, so back presses and outside taps do not close it; only the two buttons
		// do.
		dialog.setCancelable(false);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		getWindowManager().getDefaultDisplay();
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(params);
		dialog.show();
	}
	/**
	 * Popup holding the five mode buttons, each routed to onClick. A background drawable, here
	 * transparent, is set so the popup reacts to outside touches, and the interceptor dismisses it
	 * on ACTION_OUTSIDE.
	 */
	private void initSwitchPopWindow(){
		View view = LayoutInflater.from(mActivity).inflate(R.layout.lottery_football_switch, null);
		view.findViewById(R.id.guo_guan).setOnClickListener(this);
		view.findViewById(R.id.dan_guan).setOnClickListener(this);
		view.findViewById(R.id.total_dan_guan).setOnClickListener(this);
		view.findViewById(R.id.total_guo_guan).setOnClickListener(this);
		view.findViewById(R.id.bi_fen).setOnClickListener(this);
		ToolHelper.init(mActivity);
		mPopupWindowSwitch = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		mPopupWindowSwitch.setFocusable(true);
		mPopupWindowSwitch.setOutsideTouchable(true);
		mPopupWindowSwitch.setBackgroundDrawable(new ColorDrawable(0));

		mPopupWindowSwitch.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					mPopupWindowSwitch.dismiss();
					return true;
				}
				return false;
			}
		});
	}
	/**
	 * Shows the mode-1 list as it is, without loading. Mode-1 data comes only from initData, the
	 * reload button or the league filter.
	 */
	private void switchToGuoGuan(){
		football_tipView.setText("请至少选择2场比赛");
		closePopupWindowSwitch();
		mMode = 1;
		mTitle.setText(mGuoguanStr);
		randomBall.setVisibility(View.VISIBLE);
		mDanGuanListView.setVisibility(View.GONE);
		mtotalDanGuanListView.setVisibility(View.GONE);
		mtotalGuoguanListView.setVisibility(View.GONE);
		mScoreListView.setVisibility(View.GONE);
		mPinnedExpandableListView.setVisibility(View.VISIBLE);
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
	}
	
	/**
	 * Switching keeps each mode's loaded groups and picks. A request is sent only while that
	 * mode's group list is still empty, which is the first switch unless a load failed.
	 */
	private void switchToDanGuan(){
		football_tipView.setText("请至少选择1场比赛");
		closePopupWindowSwitch();
		mMode = 2;
		mTitle.setText(mDanguanStr);
		randomBall.setVisibility(View.VISIBLE);
		mtotalDanGuanListView.setVisibility(View.GONE);
		mtotalGuoguanListView.setVisibility(View.GONE);
		mPinnedExpandableListView.setVisibility(View.GONE);
		mDanGuanListView.setVisibility(View.VISIBLE);
		mScoreListView.setVisibility(View.GONE);
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
		if(mDanGuanGroups.isEmpty()){
			getDanGuan();
		}
	}
	
	private void switchToScore(){
		football_tipView.setText("请至少选择1场比赛");
		closePopupWindowSwitch();
		mMode = 5;
		mTitle.setText(mBiFenString);
		mtotalDanGuanListView.setVisibility(View.GONE);
		mtotalGuoguanListView.setVisibility(View.GONE);
		mPinnedExpandableListView.setVisibility(View.GONE);
		mDanGuanListView.setVisibility(View.GONE);
		mScoreListView.setVisibility(View.VISIBLE);
		randomBall.setVisibility(View.GONE);
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
		if(mScoreGroups.isEmpty()){
			getScore();
		}
	}
	
	/**
	 * 比分
	 */
	private void getScore(){
		// The body is JSON with service_name score_takingOn plus the stored user id and token,
		// empty when absent. It is passed through Des.encryptDES with Base64.desKey and sent as a
		// UTF-8 entity, and the reply goes to mScoreistener. These user settings come from the
		// core PreferenceUtils, not the lottery one imported above.
		FootBallScoreManager scoreManager = new FootBallScoreManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/football.action",0);
		JSONObject jObject = new JSONObject();
		try {

		        jObject.put("service_name", "score_takingOn");
		        jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
		        jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpEntity httpEntity = null;
		try {
			String source = Des.encryptDES(jObject.toString(), Base64.desKey);
			httpEntity = new StringEntity(source, "UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		scoreManager.setManagerListener(mScoreistener);
		scoreManager.startManager(httpEntity);
	}
	/**
	 * Shared by the full and the league-filtered score loads.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<LotteryScoreTakingGroup>> mScoreistener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryScoreTakingGroup>>(){

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String error) {
			if(!TextUtils.isEmpty(error)){
				if(!isFinishing()){
					ToolHelper.dissDialog();
					ToolHelper.toast(mActivity, "数据加载失败");
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					mPinnedExpandableListView.setVisibility(View.GONE);
					mDanGuanListView.setVisibility(View.GONE);
					mtotalDanGuanListView.setVisibility(View.GONE);
					mtotalGuoguanListView.setVisibility(View.GONE);
					mScoreListView.setVisibility(View.GONE);
					no_data_image.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void OnPaserComplete(List<LotteryScoreTakingGroup> t) {
			if(!isFinishing()){
				ToolHelper.dissDialog();
				if(t != null && t.size() >0){
					no_ListView.setVisibility(View.GONE);
					reload_ListView.setVisibility(View.GONE);
					mPinnedExpandableListView.setVisibility(View.GONE);
					mtotalDanGuanListView.setVisibility(View.GONE);
					mtotalGuoguanListView.setVisibility(View.GONE);
					no_data_image.setVisibility(View.GONE);
					mDanGuanListView.setVisibility(View.GONE);
					mScoreListView.setVisibility(View.VISIBLE);
					randomBall.setVisibility(View.GONE);
					
					// Picks are position-based, so old ones cannot carry over to new data: the
					// restore list is emptied and fillScoreData builds a new adapter over t.
					mScoreGroups.clear();
					mScoreGroups = t;
					mScoreBetBackList.clear();
					fillScoreData();
					
					TicketHallActivity.biFenListSave = mScoreGroups;
				}else{
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					no_data_image.setVisibility(View.VISIBLE);
					mPinnedExpandableListView.setVisibility(View.GONE);
					mDanGuanListView.setVisibility(View.GONE);
					mtotalDanGuanListView.setVisibility(View.GONE);
					mtotalGuoguanListView.setVisibility(View.GONE);
					mScoreListView.setVisibility(View.GONE);
					ToolHelper.toast(mActivity, "暂未获取到可投注的比赛场次信息");
				}
				// League names are fetched after every score result. That request picks its
				// service name from mMode, which is 5 here unless the user switched mode while
				// waiting.
				geTotaltDanGuanLeaguesData();
			}
		}
	};
	
	/**
	 * Builds a new FootBallScoreAdapter from the score groups, the edit flag, the selected list
	 * that gotoScoreScreen reads, the restore list, the list view and the counter, then expands
	 * all groups. The random button is hidden because randomCompetions has no score branch.
	 */
	private void fillScoreData(){
		mPinnedExpandableListView.setVisibility(View.GONE);
		mtotalDanGuanListView.setVisibility(View.GONE);
		mtotalGuoguanListView.setVisibility(View.GONE);
		mDanGuanListView.setVisibility(View.GONE);
		mScoreListView.setVisibility(View.VISIBLE);
		randomBall.setVisibility(View.GONE);
		mScoreListView.setPinnedHeaderView(getLayoutInflater()
				.inflate(R.layout.lottery_football_choose_headeritem, null));
		mScoreListView.setGroupIndicator(null);
		mScoreAdapter = new FootBallScoreAdapter(mActivity, mScoreGroups,is_reslut,mScoreBetList,mScoreBetBackList,mScoreListView,numberView);
		mScoreListView.setAdapter(mScoreAdapter);
		for (int i = 0; i < mScoreAdapter.getGroupCount(); i++) {
			mScoreListView.expandGroup(i);
		}
	}
	
	/**
	 * Full mode-2 load with service selectTakingOn_single. The body is handled like getScore's but
	 * without user id or token, and both the plain and the encoded body are logged. The reply goes
	 * to mDanGuanistener.
	 */
	private void getDanGuan(){
		FootBallQueryTakingOnManager manager = new FootBallQueryTakingOnManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/phyLotterySingle.action",0);
		JSONObject jObject = new JSONObject();
		try {

		        jObject.put("service_name", "selectTakingOn_single");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpEntity httpEntity = null;
		Log.d(TAG, jObject.toString());
		try {
			String source = Des.encryptDES(jObject.toString(), Base64.desKey);
			Log.d(TAG, source);
			httpEntity = new StringEntity(source, "UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		manager.setManagerListener(mDanGuanistener);
		manager.startManager(httpEntity);
	}
	
	private void closePopupWindowSwitch(){
		// The popup is built in initUI; the check only guards against a call made before that.
		if(mPopupWindowSwitch!=null){
			mPopupWindowSwitch.dismiss();
		}
	}
	
	/**
	 * Shows the mode-2 list and builds a new DanGuanExpandAdapter. The mode-2 selected and restore
	 * lists, the list view and the counter are handed to it, so selection counting for this mode
	 * happens inside that adapter.
	 */
	private void fillDanGuanData() {
		mPinnedExpandableListView.setVisibility(View.GONE);
		mtotalDanGuanListView.setVisibility(View.GONE);
		mtotalGuoguanListView.setVisibility(View.GONE);
		mScoreListView.setVisibility(View.GONE);
		mDanGuanListView.setVisibility(View.VISIBLE);
		mDanGuanListView.setPinnedHeaderView(getLayoutInflater()
				.inflate(R.layout.lottery_football_choose_headeritem, null));
		mDanGuanListView.setGroupIndicator(null);
		mDanGuanAdapter = new DanGuanExpandAdapter(mActivity, mDanGuanGroups,is_reslut,mDanGuanBetList,mDanGuanBetbackList,mDanGuanListView,numberView);
		mDanGuanListView.setAdapter(mDanGuanAdapter);
		for (int i = 0; i < mDanGuanAdapter.getGroupCount(); i++) {
			mDanGuanListView.expandGroup(i);
		}
	}

	/**
	 * Shared by the full and the league-filtered mode-2 loads.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<LotteryTakingOnGroup>> mDanGuanistener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryTakingOnGroup>>(){

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String error) {
			if(!TextUtils.isEmpty(error)){
				if(!isFinishing()){
					ToolHelper.dissDialog();
					ToolHelper.toast(mActivity, "数据加载失败");
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					mPinnedExpandableListView.setVisibility(View.GONE);
					mDanGuanListView.setVisibility(View.GONE);
					mScoreListView.setVisibility(View.GONE);
					mtotalDanGuanListView.setVisibility(View.GONE);
					mtotalGuoguanListView.setVisibility(View.GONE);
					no_data_image.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void OnPaserComplete(List<LotteryTakingOnGroup> t) {
			if(!isFinishing()){
				ToolHelper.dissDialog();
				if(t != null && t.size() >0){
					no_ListView.setVisibility(View.GONE);
					reload_ListView.setVisibility(View.GONE);
					mPinnedExpandableListView.setVisibility(View.GONE);
					mtotalDanGuanListView.setVisibility(View.GONE);
					mtotalGuoguanListView.setVisibility(View.GONE);
					no_data_image.setVisibility(View.GONE);
					mScoreListView.setVisibility(View.GONE);
					mDanGuanListView.setVisibility(View.VISIBLE);
					
					// As with the other loads, picks are position-based, so the restore list is
					// emptied before fillDanGuanData builds the new adapter.
					mDanGuanGroups.clear();
					mDanGuanGroups = t;
					mDanGuanBetbackList.clear();
					fillDanGuanData();
					
					TicketHallActivity.danGuanGroupListSave = mDanGuanGroups;
				}else{
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					no_data_image.setVisibility(View.VISIBLE);
					mPinnedExpandableListView.setVisibility(View.GONE);
					mDanGuanListView.setVisibility(View.GONE);
					mScoreListView.setVisibility(View.GONE);
					mtotalDanGuanListView.setVisibility(View.GONE);
					mtotalGuoguanListView.setVisibility(View.GONE);
					ToolHelper.toast(mActivity, "暂未获取到可投注的比赛场次信息");
				}
				// League names are fetched after every result, so the filter dialog has names even
				// after an empty load.
				getDanGuanLeaguesData();
			}
		}
		
	};
	
	/**
	 * Requests mode-2 league names from the same endpoint as the match load, with service
	 * selectLeague_single; the reply goes to mDanGuanLeaguesListener.
	 */
	private void getDanGuanLeaguesData(){
		FootBallDanGuanCompetitionManager manager = new FootBallDanGuanCompetitionManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/phyLotterySingle.action");
		
		manager.setManagerListener(mDanGuanLeaguesListener);
		JSONObject jObject = new JSONObject();
		try {

		        jObject.put("service_name", "selectLeague_single");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpEntity httpEntity = null;
		Log.d(TAG, jObject.toString());
		try {
			String source = Des.encryptDES(jObject.toString(), Base64.desKey);
			Log.d(TAG, source);
			httpEntity = new StringEntity(source, "UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		manager.startManager(httpEntity);
	}
	
	private AbstractWebLoadManager.OnWebLoadListener<String> mDanGuanLeaguesListener = new AbstractWebLoadManager.OnWebLoadListener<String>(){

		@Override
		public void OnStart() {
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String error) {
		}

		@Override
		public void OnPaserComplete(String t) {
			// A null or empty reply keeps the previous mode-2 league array.
			if(t != null && !t.equals("")){
				mDanGuanCompetions = t.split(",");
				TicketHallActivity.danGuanCompetionsSave = mDanGuanCompetions;
			}
		}
		
	};
	
	
	// 单关联赛赛事选择Adapter
	private class DanGuanCompetionAdapter extends ArrayAdapter<String> {
		/**
		 * Works like CompetionAdapter but is backed by mDanGuanRedBallChoice, which the filter
		 * dialogs of modes 2 to 5 share.
		 */
		LayoutInflater mInflater;
		
		public DanGuanCompetionAdapter(Context context, String[] competion) {
			super(context, 0, competion);
			mInflater = LayoutInflater.from(context);
			initMap(competion, false);
		}
		
		public void initMap(String[] objects, boolean isReAll) {
			for (int i = 0; i < objects.length; i++) {
				mDanGuanRedBallChoice.put(i, true);
			}
			if (isReAll) {
				notifyDataSetChanged();
			}
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			String bean = getItem(position);
			HolderView holderView;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.competionchoose_item, null);
				holderView = new HolderView();
				holderView.title = (TextView) convertView
						.findViewById(R.id.title);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			holderView.title.setText(bean);
			// Paints the stored state only; the tap handler below flips it.
			setRedBallBackground(holderView.title, position, false);
			holderView.title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					setRedBallBackground(view, position);
				}
			});
			return convertView;
		}

		private void setRedBallBackground(View view, int position, boolean is) {
			boolean flag = mDanGuanRedBallChoice.get(position);
			TextView tv = (TextView) view;
			if (!flag) {
				tv.setBackgroundResource(R.drawable.lottery_pop_white);
				tv.setTextColor(getResources().getColor(R.color.lottery_black));
			} else {
				tv.setBackgroundResource(R.drawable.lottery_pop_red);
				tv.setTextColor(getResources().getColor(R.color.lottery_white));
			}
		}

		/**
		 * Paints the opposite of the stored state, then flips it, so the tile and the map agree
		 * after each tap.
		 */
		private void setRedBallBackground(View view, int position) {
			boolean flag = mDanGuanRedBallChoice.get(position);
			TextView tv = (TextView) view;
			if (flag) {
				tv.setBackgroundResource(R.drawable.lottery_pop_white);
				tv.setTextColor(getResources().getColor(R.color.lottery_black));
			} else {
				tv.setBackgroundResource(R.drawable.lottery_pop_red);
				tv.setTextColor(getResources().getColor(R.color.lottery_white));
			}
			mDanGuanRedBallChoice.put(position, !flag);
		}

		/**
		 * Inverts every stored choice and redraws.
		 */
		public void updateRedBallColor(String[] objects) {
			for (int i = 0; i < objects.length; i++) {
				boolean flag = mDanGuanRedBallChoice.get(i);
				mDanGuanRedBallChoice.put(i, !flag);
			}
			notifyDataSetChanged();
		}

		/**
		 * Chooses exactly the leagues named in fiveCompetions and clears the rest.
		 */
		public void chooseFiveLeague(String[] objects) {
			for (int i = 0; i < objects.length; i++) {
				boolean isFive = false;
				for (int j = 0; j < fiveCompetions.length; j++) {
					if (objects[i].equals(fiveCompetions[j])) {
						isFive = true;
						break;
					}
				}
				mDanGuanRedBallChoice.put(i, isFive);
			}
			notifyDataSetChanged();
		}

		class HolderView {
			TextView title;
		}

	}
	
	/**
	 * Reset to all chosen whenever a picker opens, because each open builds a new
	 * DanGuanCompetionAdapter.
	 */
	public Map<Integer, Boolean> mDanGuanRedBallChoice = new HashMap<Integer, Boolean>();
	
	// 赛事选择
		public void showDanGuanCompetionPicker(final String[] mDanGuanCompetions,int mode) {
			// League filter for modes 2 to 5. The array parameter shadows the mode-2 field, so
			// every handler below uses the array passed in. mode is copied to a final local for
			// the confirm handler, which sends the chosen leagues to that mode's loader. Both
			// total-goals modes share one loader; modes 2 and 5 have their own, and any other mode
			// sends nothing.
			final Dialog dialog = new Dialog(mActivity, R.style.LotteryTradeDialog);
			final int mode_num = mode;
			dialog.setContentView(R.layout.lottery_footballcompetition_choose);
			GridView gribView = (GridView) dialog.findViewById(R.id.gridview);
			mDanGuanCompetionAdapter = new DanGuanCompetionAdapter(mActivity,mDanGuanCompetions);
			gribView.setAdapter(mDanGuanCompetionAdapter);

			FrameLayout allLayout = (FrameLayout) dialog.findViewById(R.id.allchoose);
			FrameLayout invertchooseLayout = (FrameLayout) dialog.findViewById(R.id.invertchoose);
			FrameLayout fivechooseLayout = (FrameLayout) dialog.findViewById(R.id.fivechoose);

			final TextView allchoose_tx = (TextView) dialog.findViewById(R.id.allchoose_tx);
			final TextView invertchoose_tx = (TextView) dialog.findViewById(R.id.invertchoose_tx);
			final TextView fivechoose_tx = (TextView) dialog.findViewById(R.id.fivechoose_tx);

			final ImageView allchoose_img = (ImageView) dialog.findViewById(R.id.allchoose_img);
			final ImageView invertchoose_img = (ImageView) dialog.findViewById(R.id.invertchoose_img);
			final ImageView fivechoose_img = (ImageView) dialog.findViewById(R.id.fivechoose_img);

			allchoose_tx.setTextColor(getResources().getColor(R.color.lottery_red));
			invertchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
			fivechoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));

			allchoose_img.setVisibility(View.VISIBLE);
			invertchoose_img.setVisibility(View.GONE);
			fivechoose_img.setVisibility(View.GONE);

			allLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					allchoose_tx.setTextColor(getResources().getColor(R.color.lottery_red));
					invertchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
					fivechoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));

					allchoose_img.setVisibility(View.VISIBLE);
					invertchoose_img.setVisibility(View.GONE);
					fivechoose_img.setVisibility(View.GONE);
					mDanGuanCompetionAdapter.initMap(mDanGuanCompetions, true);
				}
			});
			invertchooseLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					invertchoose_tx.setTextColor(getResources().getColor(R.color.lottery_red));
					allchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
					fivechoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));

					allchoose_img.setVisibility(View.GONE);
					invertchoose_img.setVisibility(View.VISIBLE);
					fivechoose_img.setVisibility(View.GONE);
					mDanGuanCompetionAdapter.updateRedBallColor(mDanGuanCompetions);
				}
			});
			fivechooseLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fivechoose_tx.setTextColor(getResources().getColor(R.color.lottery_red));
					allchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));
					invertchoose_tx.setTextColor(getResources().getColor(R.color.lottery_text_gray));

					allchoose_img.setVisibility(View.GONE);
					invertchoose_img.setVisibility(View.GONE);
					fivechoose_img.setVisibility(View.VISIBLE);
					mDanGuanCompetionAdapter.chooseFiveLeague(mDanGuanCompetions);
				}
			});
			Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
			Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
			btn_sure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					String chooseLeague = "";
					// The passed-in array and the shared choice map are read with the same index.
					for (int i = 0; i < mDanGuanCompetions.length; i++) {
						boolean isChoice = mDanGuanRedBallChoice.get(i);
						if (isChoice) {
							chooseLeague = chooseLeague
									+ mDanGuanCompetions[i] + ",";
						}
					}
					if ("".equals(chooseLeague)) {
						no_ListView.setVisibility(View.VISIBLE);
						reload_ListView.setVisibility(View.VISIBLE);
						no_data_image.setVisibility(View.VISIBLE);
						mPinnedExpandableListView.setVisibility(View.GONE);
						mDanGuanListView.setVisibility(View.GONE);
						mtotalDanGuanListView.setVisibility(View.GONE);
						mtotalGuoguanListView.setVisibility(View.GONE);
						mScoreListView.setVisibility(View.GONE);
					} else {
						// Chosen "英超" and "德甲" become "英超,德甲" after the trailing comma is cut.
						chooseLeague = chooseLeague.substring(0, chooseLeague.length() - 1);
						if(mode_num==MODE_TOTAL_DAN_GUAN){
							getTotalDanGuanTakingOnByLeagueData(chooseLeague,mode_num);
						}else if(mode_num==MODE_DAN_GUAN){
							getDanGuanTakingOnByLeagueData(chooseLeague);
						}else if(mode_num==MODE_TOTAL_GUO_GUAN){
							getTotalDanGuanTakingOnByLeagueData(chooseLeague,mode_num);
						}else if(mode_num==MODE_BI_FEN){
							getScoreTakingOnByLeagueData(chooseLeague);
						}
						
					}
					dialog.dismiss();
				}
			});
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			dialog.setCancelable(false);
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams params = dialogWindow.getAttributes();
			dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			dialogWindow.setGravity(Gravity.CENTER);
			dialogWindow.setAttributes(params);
			dialog.show();
		}
		
		/**
		 * Mode-2 reload with service selectTakingOnByLeague_single and the chosen leagues. The
		 * reply goes to mDanGuanistener, which handles it like a full load.
		 */
		private void getDanGuanTakingOnByLeagueData(String chooseLeague){
			Log.d(TAG, "getDanGuanTakingOnByLeagueData:"+chooseLeague);
			FootBallQueryTakingOnManager manager = new FootBallQueryTakingOnManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/phyLotterySingle.action",0);
			JSONObject jObject = new JSONObject();
			try {

			        jObject.put("service_name", "selectTakingOnByLeague_single");
			        jObject.put("league", chooseLeague);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			HttpEntity httpEntity = null;
			Log.d(TAG, jObject.toString());
			try {
				String source = Des.encryptDES(jObject.toString(), Base64.desKey);
				Log.d(TAG, source);
				httpEntity = new StringEntity(source, "UTF-8");
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			manager.setManagerListener(mDanGuanistener);
			manager.startManager(httpEntity);
		}
		
		/**
		 * Switches to mode 4. The random button is hidden, and a load is sent only while the
		 * mode-4 groups are still empty.
		 */
		private void switchToTotalDanGuan(){
			football_tipView.setText("请至少选择1场比赛");
			closePopupWindowSwitch();
			mMode = 4;
			mTitle.setText(mTotalDanGuanString);
			randomBall.setVisibility(View.GONE);
			mPinnedExpandableListView.setVisibility(View.GONE);
			mDanGuanListView.setVisibility(View.GONE);
			mScoreListView.setVisibility(View.GONE);
			mtotalDanGuanListView.setVisibility(View.VISIBLE);
			mtotalGuoguanListView.setVisibility(View.GONE);
			no_ListView.setVisibility(View.GONE);
			reload_ListView.setVisibility(View.GONE);
			no_data_image.setVisibility(View.GONE);
			if(mTotalDanGuanGroups.isEmpty()){
				getTotalDanGuan(mMode);
			}
		}
		/**
		 * Switches to mode 3, with the same load-once rule on the mode-3 groups.
		 */
		private void switchToTotalGuoGuan(){
			football_tipView.setText("请至少选择2场比赛");
			closePopupWindowSwitch();
			mMode = 3;
			mTitle.setText(mTotalGuoGuanStr);
			mPinnedExpandableListView.setVisibility(View.GONE);
			mDanGuanListView.setVisibility(View.GONE);
			mtotalDanGuanListView.setVisibility(View.GONE);
			mtotalGuoguanListView.setVisibility(View.VISIBLE);
			mScoreListView.setVisibility(View.GONE);
			randomBall.setVisibility(View.GONE);
			no_ListView.setVisibility(View.GONE);
			reload_ListView.setVisibility(View.GONE);
			no_data_image.setVisibility(View.GONE);
			if(mTotalGuoGuanGroups.isEmpty()){
				getTotalDanGuan(mMode);
			}
		}
		
		/**
		 * 总进球 单关 ，总进球 过关
		 */
		private void getTotalDanGuan(int mode){
			// One loader for both total-goals modes: 4 asks for goal_takingOn_single and 3 for
			// goal_takingOn. Any other mode sends no service_name. The reply goes to
			// mTotalDanGuanistener.
			FootBallTotalTalkingManager manager = new FootBallTotalTalkingManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/football.action",0);
			JSONObject jObject = new JSONObject();
			try {
				if(mode == 4){
					jObject.put("service_name", "goal_takingOn_single");
				}else if(mode == 3){
					jObject.put("service_name", "goal_takingOn");
				}
		        jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
		        jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
		
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HttpEntity httpEntity = null;
			try {
				String source = Des.encryptDES(jObject.toString(), Base64.desKey);
				httpEntity = new StringEntity(source, "UTF-8");
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			manager.setManagerListener(mTotalDanGuanistener);
			manager.startManager(httpEntity);
		}
		/**
		 * Decides where the groups go by mMode when the reply arrives, not by the mode that sent
		 * the request. When mMode is neither total-goals mode, the groups are not stored, though
		 * the empty-state views are still hidden.
		 */
		private AbstractWebLoadManager.OnWebLoadListener<List<LotteryTotalTakingGroup>> mTotalDanGuanistener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryTotalTakingGroup>>(){

			@Override
			public void OnStart() {
				ToolHelper.showDialog(mActivity, "加载数据...");
			}

			@Override
			public void OnCancel() {
			}

			@Override
			public void OnError(String error) {
				if(!TextUtils.isEmpty(error)){
					if(!isFinishing()){
						ToolHelper.dissDialog();
						ToolHelper.toast(mActivity, "数据加载失败");
						no_ListView.setVisibility(View.VISIBLE);
						reload_ListView.setVisibility(View.VISIBLE);
						mPinnedExpandableListView.setVisibility(View.GONE);
						mDanGuanListView.setVisibility(View.GONE);
						mtotalDanGuanListView.setVisibility(View.GONE);
						mtotalGuoguanListView.setVisibility(View.GONE);
						mScoreListView.setVisibility(View.GONE);
						no_data_image.setVisibility(View.VISIBLE);
						
					}
				}
			}

			@Override
			public void OnPaserComplete(List<LotteryTotalTakingGroup> t) {
				if(!isFinishing()){
					ToolHelper.dissDialog();
					if(t != null && t.size() >0){
						no_ListView.setVisibility(View.GONE);
						reload_ListView.setVisibility(View.GONE);
						mPinnedExpandableListView.setVisibility(View.GONE);
						no_data_image.setVisibility(View.GONE);
						mDanGuanListView.setVisibility(View.GONE);
						if(mMode==MODE_TOTAL_DAN_GUAN){
							mtotalDanGuanListView.setVisibility(View.VISIBLE);
							mtotalGuoguanListView.setVisibility(View.GONE);
							mScoreListView.setVisibility(View.GONE);
							randomBall.setVisibility(View.GONE);
							
							// Picks are position-based, so the mode-4 restore list is emptied
							// before a new adapter is built over t.
							mTotalDanGuanGroups.clear();
							mTotalDanGuanGroups = t;
							mDanGuanTotalBebacktList.clear();
							fillTotalDanGuanData();
							
							TicketHallActivity.totalDanGuanGroupListSave = mTotalDanGuanGroups;
						}else if(mMode==MODE_TOTAL_GUO_GUAN){
							mtotalDanGuanListView.setVisibility(View.GONE);
							mtotalGuoguanListView.setVisibility(View.VISIBLE);
							mScoreListView.setVisibility(View.GONE);
							randomBall.setVisibility(View.GONE);
							
							// The same rule for mode 3: new groups, empty restore list, new
							// adapter.
							mTotalGuoGuanGroups.clear();
							mTotalGuoGuanGroups = t;
							mGuoGuanTotalBebacktList.clear();
							fillTotalGuoGuanData();
							
							TicketHallActivity.totalGuoGuanGroupListSave = mTotalGuoGuanGroups;
						}
					}else{
						no_ListView.setVisibility(View.VISIBLE);
						reload_ListView.setVisibility(View.VISIBLE);
						no_data_image.setVisibility(View.VISIBLE);
						mPinnedExpandableListView.setVisibility(View.GONE);
						mDanGuanListView.setVisibility(View.GONE);
						mtotalDanGuanListView.setVisibility(View.GONE);
						mtotalGuoguanListView.setVisibility(View.GONE);
						mScoreListView.setVisibility(View.GONE);
						ToolHelper.toast(mActivity, "暂未获取到可投注的比赛场次信息");
					}
					// Fetches league names for the mode that is current when the reply arrives.
					geTotaltDanGuanLeaguesData();
				}
			}
			
		};
		
		/**
		 * League-filtered version of getTotalDanGuan: mode 4 asks for goal_takingOnByLeague_single
		 * and mode 3 for goal_takingOnByLeague, with the same user fields and encoding.
		 */
		private void getTotalDanGuanTakingOnByLeagueData(String chooseLeague,int mode){
			FootBallTotalTalkingManager manager = new FootBallTotalTalkingManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/football.action",0);
			JSONObject jObject = new JSONObject();
			try {
				if(mode == 4){
					jObject.put("service_name", "goal_takingOnByLeague_single");
				}else if(mode ==3){
					jObject.put("service_name", "goal_takingOnByLeague");
				}
			        jObject.put("league", chooseLeague);
			        jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			        jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HttpEntity httpEntity = null;
			try {
				String source = Des.encryptDES(jObject.toString(), Base64.desKey);
				httpEntity = new StringEntity(source, "UTF-8");
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			manager.setManagerListener(mTotalDanGuanistener);
			manager.startManager(httpEntity);
		}
	
		/**
		 * Shows the mode-4 list and builds a new DanGuanTotalExpandAdapter with the mode-4 groups,
		 * selected list, restore list, list view and counter, then expands all groups.
		 */
		private void fillTotalDanGuanData(){
			mPinnedExpandableListView.setVisibility(View.GONE);
			mDanGuanListView.setVisibility(View.GONE);
			mtotalGuoguanListView.setVisibility(View.GONE);
			mtotalDanGuanListView.setVisibility(View.VISIBLE);
			mScoreListView.setVisibility(View.GONE);
			randomBall.setVisibility(View.GONE);
			mtotalDanGuanListView.setPinnedHeaderView(getLayoutInflater()
					.inflate(R.layout.lottery_football_choose_headeritem, null));
			mtotalDanGuanListView.setGroupIndicator(null);
			mDanGuanTotalExpandAdapter = new DanGuanTotalExpandAdapter(mActivity, mTotalDanGuanGroups,is_reslut,mDanGuanTotalBetList,mDanGuanTotalBebacktList,mtotalDanGuanListView,numberView);
			mtotalDanGuanListView.setAdapter(mDanGuanTotalExpandAdapter);
			for (int i = 0; i < mDanGuanTotalExpandAdapter.getGroupCount(); i++) {
				mtotalDanGuanListView.expandGroup(i);
			}
		}
		
		/**
		 * Uses the same adapter class as mode 4, given mode 3's groups and lists. The two modes
		 * differ only in which lists are passed and, at submit, in the minimum count.
		 */
		private void fillTotalGuoGuanData(){
			mPinnedExpandableListView.setVisibility(View.GONE);
			mDanGuanListView.setVisibility(View.GONE);
			mtotalGuoguanListView.setVisibility(View.GONE);
			mtotalDanGuanListView.setVisibility(View.GONE);
			mtotalGuoguanListView.setVisibility(View.VISIBLE);
			mScoreListView.setVisibility(View.GONE);
			randomBall.setVisibility(View.GONE);
			mtotalGuoguanListView.setPinnedHeaderView(getLayoutInflater()
					.inflate(R.layout.lottery_football_choose_headeritem, null));
			mtotalGuoguanListView.setGroupIndicator(null);
			mTotalGuoGuanExpandAdapter = new DanGuanTotalExpandAdapter(mActivity, mTotalGuoGuanGroups,is_reslut,mGuoGuanTotalBetList,mGuoGuanTotalBebacktList,mtotalGuoguanListView,numberView);
			mtotalGuoguanListView.setAdapter(mTotalGuoGuanExpandAdapter);
			for (int i = 0; i < mTotalGuoGuanExpandAdapter.getGroupCount(); i++) {
				mtotalGuoguanListView.expandGroup(i);
			}
		}
		
		/**
		 * Mode 4 needs at least one match; mode 3 needs more than one, that is at least two.
		 */
		private void gotoTotalDanGuanScreen() {
			if(mMode==MODE_TOTAL_DAN_GUAN){
				if (mDanGuanTotalBetList.size() >= 1) {
					gotoTotalScreen(mMode,mDanGuanTotalBetList);
				} else {
					ToolHelper.toast(mActivity, "请至少选择1场比赛");
				}
			}else if(mMode==MODE_TOTAL_GUO_GUAN){
				if (mGuoGuanTotalBetList.size() > 1) {
					gotoTotalScreen(mMode,mGuoGuanTotalBetList);
				} else {
					ToolHelper.toast(mActivity, "请至少选择2场比赛");
				}
			}
		}
		
		private void gotoScoreScreen() {
			if (mScoreBetList.size() >= 1) {
				gotoScore(mScoreBetList);
			} else {
				ToolHelper.toast(mActivity, "请至少选择1场比赛");
			}
		}
		
		/**
		 * Applies the same sale-flag and end-time checks as gotoGuoGuanScreen to the score picks,
		 * then returns them or opens the score bet list under FOOTBALLBETLIST.
		 */
		private void gotoScore(List<LotteryScoreTakingOn> mScoreBetList) {
			boolean isCanbet = true;
			String cannotItem = "";
			for (LotteryScoreTakingOn item : mScoreBetList) {
				String saleflag = item.getSaleFlag();
				if ("1".equals(saleflag)) {
					isCanbet = false;
					cannotItem = item.getLeague() + item.getTeamId();
					break;
				}else{
					// End and service times are compared in whole seconds; a value that fails to
					// parse leaves the match allowed.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						Date server = sdf.parse(item.getServiceTime());
						Date endTime = sdf.parse(item.getEndTime());
						long ser = server.getTime()/1000 ;
						long end = endTime.getTime()/1000;
						if(end<ser){
							isCanbet = false;
							cannotItem = item.getLeague() + item.getTeamId();
							break;
						}
				
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
				}
			}
			if(isCanbet){
				Intent intent = new Intent(mActivity, FootBallScoreBetListActivity.class);
				LotteryScoreTakingGroup mLotteryTakingOnGroup = new LotteryScoreTakingGroup();
				mLotteryTakingOnGroup.setChild(mScoreBetList);
				Log.d(TAG, mLotteryTakingOnGroup.getChild().toString());
				EncodeSerializableObject.putExtra(intent,
						"FOOTBALLBETLIST", mLotteryTakingOnGroup);
				if (is_reslut) {
					mActivity.setResult(RESULT_OK, intent);
				} else {
					ProxyActivity.getRemoteActivity(mActivity).startActivity(
							intent);
				}
				finish();
			}else{
				ToolHelper.toast(mActivity, "您选择的" + cannotItem + "场次已停售，请更换场次选择");
			}
		}
		
		/**
		 * Mode 4 opens FootBallTotalDanGuanBetListActivity and mode 3 opens
		 * FootBallTotalGuoGuanBetListActivity. The only caller passes mMode from inside its mode-3
		 * or mode-4 branch.
		 */
		private void gotoTotalScreen(int mode,List<LotteryTotalTakingOn> betList) {
			boolean isCanbet = true;
			String cannotItem = "";
			for (LotteryTotalTakingOn item : betList) {
				String saleflag = item.getSaleFlag();
				if ("1".equals(saleflag)) {
					isCanbet = false;
					cannotItem = item.getLeague() + item.getTeamId();
					break;
				}else{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					try {
						Date server = sdf.parse(item.getServiceTime());
						Date endTime = sdf.parse(item.getEndTime());
						long ser = server.getTime()/1000 ;
						long end = endTime.getTime()/1000;
						if(end<ser){
							isCanbet = false;
							cannotItem = item.getLeague() + item.getTeamId();
							break;
						}
				
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
				}
			}
			if(isCanbet){
				Intent intent = null;
				
				if(mode == 4){
					intent = new Intent(mActivity, FootBallTotalDanGuanBetListActivity.class);
				}else if(mode == 3){
					intent = new Intent(mActivity, FootBallTotalGuoGuanBetListActivity.class);
				}
				LotteryTotalTakingGroup mLotteryTakingOnGroup = new LotteryTotalTakingGroup();
				mLotteryTakingOnGroup.setChild(betList);
				Log.d(TAG, mLotteryTakingOnGroup.getChild().toString());
				EncodeSerializableObject.putExtra(intent,
						"FOOTBALLBETLIST", mLotteryTakingOnGroup);
				if (is_reslut) {
					mActivity.setResult(RESULT_OK, intent);
				} else {
					ProxyActivity.getRemoteActivity(mActivity).startActivity(
							intent);
				}
				finish();
			}else{
				ToolHelper.toast(mActivity, "您选择的" + cannotItem + "场次已停售，请更换场次选择");
			}
		}
		/**
		 * League names for the total-goals and score modes. The service is chosen by mMode: 4 asks
		 * for goal_league_single, 3 for goal_league and 5 for score_league. Both the total-goals
		 * and the score listeners call this.
		 */
		private void geTotaltDanGuanLeaguesData(){
			FootBallDanGuanCompetitionManager manager = new FootBallDanGuanCompetitionManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/football.action");
			
			manager.setManagerListener(mTotalDanGuanLeaguesListener);
			JSONObject jObject = new JSONObject();
			try {
				if(mMode == 4){
					jObject.put("service_name", "goal_league_single");
				}else if(mMode == 3){
					jObject.put("service_name", "goal_league");
				}else if(mMode == 5){
					jObject.put("service_name", "score_league");
				}
			        jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			        jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HttpEntity httpEntity = null;
			try {
				String source = Des.encryptDES(jObject.toString(), Base64.desKey);
				httpEntity = new StringEntity(source, "UTF-8");
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			manager.startManager(httpEntity);
		}
		
		private AbstractWebLoadManager.OnWebLoadListener<String> mTotalDanGuanLeaguesListener = new AbstractWebLoadManager.OnWebLoadListener<String>(){

			@Override
			public void OnStart() {
			}

			@Override
			public void OnCancel() {
			}

			@Override
			public void OnError(String error) {
			}

			@Override
			public void OnPaserComplete(String t) {
				// Stores the names for whichever of modes 4, 3 or 5 is current when the reply
				// arrives; a null or empty reply keeps the old array.
				if(t != null && !t.equals("")){
					if(mMode==MODE_TOTAL_DAN_GUAN){
						mTotalDanGuanCompetions = t.split(",");
						TicketHallActivity.totalDanGuanCompetionsSave = mTotalDanGuanCompetions;
					}else if(mMode==MODE_TOTAL_GUO_GUAN){
						mTotalGuoGuanCompetions = t.split(",");
						TicketHallActivity.totalGuoGuanCompetionsSave = mTotalGuoGuanCompetions;
					}
					else if(mMode==MODE_BI_FEN){
						mScoreCompetions = t.split(",");
						TicketHallActivity.biFenCompetionsSave = mScoreCompetions;
					}
				}
			}
			
		};
		/**
		 * League-filtered score load with service score_takingOnByLeague, the chosen leagues and
		 * the user fields. The reply goes to mScoreistener like a full score load.
		 */
		private void getScoreTakingOnByLeagueData(String chooseLeague){
			FootBallScoreManager scoreManager = new FootBallScoreManager(mActivity,"http://203.0.113.1:8090/cqCityAppFM/phylottery/football.action",0);
			JSONObject jObject = new JSONObject();
			try {

			        jObject.put("service_name", "score_takingOnByLeague");
					jObject.put("league", chooseLeague);
			        jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			        jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));

			} catch (JSONException e) {
				e.printStackTrace();
			}
			HttpEntity httpEntity = null;
			try {
				String source = Des.encryptDES(jObject.toString(), Base64.desKey);
				httpEntity = new StringEntity(source, "UTF-8");
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
			scoreManager.setManagerListener(mScoreistener);
			scoreManager.startManager(httpEntity);
		}
}
