/*
 * Runs the basketball odds-selection screen. It loads match odds for one of six bet modes, shows
 * them in one of six pinned expandable lists, lets the user filter by league, and passes the
 * picked matches to a betting screen or back to the caller. mMode holds the active mode, and every
 * request builder, callback, switch and submit branch reads it. Each mode owns four lists: a bet
 * list shared by the adapter and the submit path, a display list, a base list that is forwarded,
 * and a back list of earlier picks. Each odds reply triggers a league request, and its result
 * fills that mode's league array for the picker.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.PreferenceUtils;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.adapter.BasketBalDXFAdapter;
import com.cmcc.wificity.lotteryticket.ticket.adapter.BasketBallSFCAdapter;
import com.cmcc.wificity.lotteryticket.ticket.adapter.BasketballCompetionAdapter;
import com.cmcc.wificity.lotteryticket.ticket.adapter.LotteryBasketBallAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryBasketBallTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingGroup;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotterySFCTakingOn;
import com.cmcc.wificity.lotteryticket.ticket.manager.BasketBallSFCManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.BasketBallTakingOnManager;
import com.cmcc.wificity.lotteryticket.ticket.manager.CompetionChooseManager;
import com.cmcc.wificity.lotteryticket.views.PinnedExpandableListView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.views.PopWindowShow;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.utils.EncodeSerializableObject;
import com.cylalix.afinal.manager.AbstractWebLoadManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceBasketBallActivity  extends BaseFragmentActivity implements View.OnClickListener {
	private static final String TAG = ChoiceBasketBallActivity.class.getSimpleName();
	/**
	 * Preference key for whether the first-visit tip has been dismissed. initView hides
	 * transfer_tip_main when the stored value is true, and tapping the tip or its close button
	 * writes true.
	 */
	private String IS_SHOW_FIRST_BASKETBALL_TIPS = "is_first_show_basketball_tips";	//是否显示第一次进入篮彩页面时的提示
	/**
	 * Title drop-down holding the mode switch entries. It is built once in initSwitchPopWindow,
	 * and taps on title_container show or hide it.
	 */
	private PopupWindow mPopupWindowSwitch;
	private TextView mTitle;
	private Button submit;
	private Button clear_balls;
	private PopWindowShow popWindowShow;       // 右上角查询菜单
	private Button mMoreButton;
	private TextView football_tipView;
	/**
	 * The same view is passed to every adapter built in setResultData and setSFCResultData, and
	 * initView sets its starting text to zero matches.
	 */
	private TextView numberView;		//页面底部已选比赛场数

	private LinearLayout title_container;
	private ImageView comm_title_image;
	/**
	 * no_ListView, reload_ListView and no_data_image together form the empty/error state. They are
	 * shown together when a load fails or returns nothing and hidden together when data arrives or
	 * the mode is switched. Tapping reload_ListView runs initData again.
	 */
	private TextView no_ListView;
	private TextView reload_ListView;
	private ImageView no_data_image;
	
	/**
	 * First-visit tip banner. Tapping the banner or btn_transfer_tip_close hides it and stores the
	 * preference flag, so later visits start without it.
	 */
	private LinearLayout transfer_tip_main;
	private ImageButton btn_transfer_tip_close;

//	 篮彩 胜负单关
	private PinnedExpandableListView SfDanGuanListView;
	// 篮彩 胜负过关
	private PinnedExpandableListView SfGuoGuanListView;
	// 篮彩让分胜负单关
	private PinnedExpandableListView RFSfDanGuanListView;
	// 篮彩让分胜负过关
	private PinnedExpandableListView RFSfGuoGuanListView;
    // 篮彩胜分差过关
    private PinnedExpandableListView SFCguoguanListView;
	// 篮彩大小分过关
    private PinnedExpandableListView DXFGuoGuanListView;
    


	/**
	 * One adapter per mode, created again each time that mode's data is rendered. clearBalls calls
	 * initMap on whichever one matches mMode. SFC and DXF use their own adapter classes, and the
	 * other four modes share LotteryBasketBallAdapter.
	 */
	private LotteryBasketBallAdapter mSFDGAdapter; 
	private LotteryBasketBallAdapter mSFGGAdapter; 
	private LotteryBasketBallAdapter mRFSFDGAdapter; 
	private LotteryBasketBallAdapter mRFSFGGAdapter;
    private BasketBallSFCAdapter mSFCGGAdapter;
    private BasketBalDXFAdapter mDXFGGAdapter;

    //篮球比赛联赛赛事列表
	private String[] competionSFDG;
	/**
	 * These arrays hold league names per mode, filled by mLeaguesListener by splitting the
	 * comma-separated reply. Each stays null until its reply arrives, and the league picker is
	 * offered only for a mode whose array is non-null and non-empty.
	 */
	private String[] competionSFGG;
	private String[] competionRFSFDG;
	private String[] competionRFSFGG;
    private String[] competionSFCGG;
	private String[] competionDXFGG;
	/**
	 * Set in initView from getActivity() and used as the Context for dialogs, adapters, managers,
	 * intents and toasts. initView must therefore run before anything that reads it.
	 */
	private Activity mActivity;
	
	/**
	 * Titles shown in mTitle for each mode. initView starts with sfgg because mMode defaults to 2,
	 * MODE_SF_GUO_GUAN.
	 */
	private String sfdg = "胜负（单关）";
	private String sfgg = "胜负";
	private String rfsfdg = "让分胜负（单关）";
	private String rfsfgg = "让分胜负";	
	private String sfcggString = "胜分差";
	private String dxfggString = "大小分";	
    //默认是胜负 赔率
	private int mMode =2;
	// 是否以返回结果的方式打开本页面（带回已选数据，确认时用 setResult 返回）
	private boolean is_reslut = false;
	// 胜负单关投注的用于计算注数的对话列表
	private List<LotteryBasketBallTakingOn> mSfDGBasketBetList = new ArrayList<LotteryBasketBallTakingOn>();
	// 胜负单关的用于界面显示的对象
	private List<LotteryBasketBallTakingGroup> mSFDGBasketGroups = new ArrayList<LotteryBasketBallTakingGroup>();
	// 胜负单关的用于传递到投注页面的对象
	private List<LotteryBasketBallTakingGroup> mSFDGBasketGroupsBase = new ArrayList<LotteryBasketBallTakingGroup>();
	// 胜负单关的查询结果对话列表
	private List<LotteryBasketBallTakingOn>  mSFDGBackList = new ArrayList<LotteryBasketBallTakingOn>();

	// 胜负过关投注的用于计算注数的对阵列表
	private List<LotteryBasketBallTakingOn> mSfGGBasketBetList = new ArrayList<LotteryBasketBallTakingOn>();
	// 胜负过关的用于界面显示的阵列表
	private List<LotteryBasketBallTakingGroup> mSFGGBasketGroups = new ArrayList<LotteryBasketBallTakingGroup>();
	// 胜负过关的用于传递到投注页面的对象
	private List<LotteryBasketBallTakingGroup> mSFGGBasketGroupsBase = new ArrayList<LotteryBasketBallTakingGroup>();
	// 胜负过关的查询结果对话列表
	private List<LotteryBasketBallTakingOn>  mSFGGBackList = new ArrayList<LotteryBasketBallTakingOn>();
	
	// 让分胜负单关投注的用于计算注数的对阵列表
	private List<LotteryBasketBallTakingOn> mRFSFDGBasketBetList = new ArrayList<LotteryBasketBallTakingOn>();
	// 让分胜负单关的用于界面显示的阵列表
	private List<LotteryBasketBallTakingGroup> mRFSFDGBasketGroups = new ArrayList<LotteryBasketBallTakingGroup>();
	// 让分胜负单关的用于传递到投注页面的对象
	private List<LotteryBasketBallTakingGroup> mRFSFDGBasketGroupsBase = new ArrayList<LotteryBasketBallTakingGroup>();
	// 让分胜负单关的查询结果对阵列表
	private List<LotteryBasketBallTakingOn>  mRFSFDGBackList = new ArrayList<LotteryBasketBallTakingOn>();

	// 让分胜负过关投注的用于计算注数的阵列表
	private List<LotteryBasketBallTakingOn> mRFSFGGBasketBetList = new ArrayList<LotteryBasketBallTakingOn>();
	// 让分胜负过关的用于界面显示的阵列表
	private List<LotteryBasketBallTakingGroup> mRFSFGGBasketGroups = new ArrayList<LotteryBasketBallTakingGroup>();
	// 让分胜负过关的用于传递到投注页面的对象
	private List<LotteryBasketBallTakingGroup> mRFSFGGBasketGroupsBase = new ArrayList<LotteryBasketBallTakingGroup>();
	// 让分胜负过关的查询结果对阵列表
	private List<LotteryBasketBallTakingOn>  mRFSFGGBackList = new ArrayList<LotteryBasketBallTakingOn>();

	// 胜分差过关投注的用于计算注数的对阵列表
	private List<LotterySFCTakingOn> mSFCGGBasketBetList = new ArrayList<LotterySFCTakingOn>();
	// 胜分差过关的用于界面显示的阵列表
	private List<LotterySFCTakingGroup> mSFCGGBasketGroups = new ArrayList<LotterySFCTakingGroup>();
	// 胜分差过关的用于传递到投注页面的对象
	private List<LotterySFCTakingGroup> mSFCGGBasketGroupsBase = new ArrayList<LotterySFCTakingGroup>();
	// 胜分差过关的查询结果对阵列表
	private List<LotterySFCTakingOn>  mSFCGGBackList = new ArrayList<LotterySFCTakingOn>();
	
	// 大小分过关投注的用于计算注数的对阵列表
	private List<LotteryBasketBallTakingOn> mDXFGGBasketBetList = new ArrayList<LotteryBasketBallTakingOn>();
	// 大小分过关的用于界面显示的阵列表
	private List<LotteryBasketBallTakingGroup> mDXFGGBasketGroups = new ArrayList<LotteryBasketBallTakingGroup>();
	// 大小分过关的用于传递到投注页面的对象
	private List<LotteryBasketBallTakingGroup> mDXFGGBasketGroupsBase = new ArrayList<LotteryBasketBallTakingGroup>();
	// 大小分过关的查询结果对阵列表
	private List<LotteryBasketBallTakingOn>  mDXFGGBackList = new ArrayList<LotteryBasketBallTakingOn>();
	
	/*
	 * 底注投注模式
	 */
	// 胜负单关	
	public static final int MODE_SF_DAN_GUAN = 1;
	// 让分胜负单关
	public static final int MODE_RFSF_DAN_GUAN = 3;
	// 胜负过关
	public static final int MODE_SF_GUO_GUAN = 2;
	// 让分胜负过关
	public static final int MODE_RFSF_GUO_GUAN = 4;
	// 胜分差过关
	public static final int MODE_SFC_GUO_GUAN = 6;	
	// 大小分过关	
	public static final int MODE_DXF_GUO_GUAN = 8;

    // 篮彩SCM赔率布局显示赔率数据的回调
	private AbstractWebLoadManager.OnWebLoadListener<List<LotteryBasketBallTakingGroup>> mTakingOnListener =
			new AbstractWebLoadManager.OnWebLoadListener<List<LotteryBasketBallTakingGroup>>() {

		// mTakingOnListener receives every odds reply parsed into LotteryBasketBallTakingGroup
		// lists. That covers full loads from getTakingOnDate and league-filtered loads from
		// getTakingOnByLeagueData, for every mode except SFC. OnStart shows a loading dialog,
		// which OnError or OnPaserComplete dismisses.
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");
		}

		@Override
		public void OnCancel() {
			
		}

		@Override
		public void OnError(String error) {
			// Acts only when error text is present and the activity is not finishing, so a reply
			// arriving for a closing screen touches no views. It hides all six lists and shows the
			// no-data and reload views.
			if(!TextUtils.isEmpty(error) && !ChoiceBasketBallActivity.this.isFinishing()) {
				ToolHelper.dissDialog();
				ToolHelper.toast(mActivity,"数据加载失败");
				no_ListView.setVisibility(View.VISIBLE);
				reload_ListView.setVisibility(View.VISIBLE);
				no_data_image.setVisibility(View.VISIBLE);
				SfDanGuanListView.setVisibility(View.GONE);
				SfGuoGuanListView.setVisibility(View.GONE);
				RFSfDanGuanListView.setVisibility(View.GONE);
				RFSfGuoGuanListView.setVisibility(View.GONE);
				SFCguoguanListView.setVisibility(View.GONE);
				DXFGuoGuanListView.setVisibility(View.GONE);
			}
		}

		@Override
		public void OnPaserComplete(final List<LotteryBasketBallTakingGroup> result) {
			// The request can return after the user has left, so views are updated only while the
			// activity is not finishing.
			if(!ChoiceBasketBallActivity.this.isFinishing()) {
				ToolHelper.dissDialog();
				// 获取数据成功
				if (result != null && result.size() > 0) {
					no_ListView.setVisibility(View.GONE);
					reload_ListView.setVisibility(View.GONE);
					no_data_image.setVisibility(View.GONE);
					// Back lists are cleared before rendering, so the adapter built for a fresh
					// load starts with no earlier picks. setResultData then uses mMode to decide
					// which list view and adapter get the result.
					mSFDGBackList.clear();
					mSFGGBackList.clear();
					mRFSFDGBackList.clear();
					mRFSFGGBackList.clear();
					mDXFGGBackList.clear();
					setResultData(mMode, result);
				}else {
					// A null or empty reply gets the same empty-state layout as a failure, but a
					// different toast.
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					no_data_image.setVisibility(View.VISIBLE);
					SfDanGuanListView.setVisibility(View.GONE);
					SfGuoGuanListView.setVisibility(View.GONE);
					RFSfDanGuanListView.setVisibility(View.GONE);
					RFSfGuoGuanListView.setVisibility(View.GONE);
					SFCguoguanListView.setVisibility(View.GONE);
					DXFGuoGuanListView.setVisibility(View.GONE);
					ToolHelper.toast(mActivity,"暂未获取到可投注的比赛场次信息");
				}
				// Runs on both branches, so every odds load is followed by a league request for
				// the current mode. That request is what fills the league array the menu picker
				// needs.
				getLeaguesData(mMode);
			}
		}
	};
	
	/**
	 * Renders a LotteryBasketBallTakingGroup result for one of the five non-SFC modes. The result
	 * is stored as both display list and base list, which are the same reference and not a copy.
	 * Only that mode's list view is shown, a new adapter is attached and every group is expanded.
	 * Any other mode value, including MODE_SFC_GUO_GUAN, hits default and changes nothing; SFC
	 * data goes through setSFCResultData.
	 */
	private void setResultData(int mode, List<LotteryBasketBallTakingGroup> result) {
		switch (mode) {
			case MODE_SF_DAN_GUAN:// 胜负单关
				mSFDGBasketGroups = result;
				mSFDGBasketGroupsBase = result;
				SfDanGuanListView.setVisibility(View.VISIBLE);
				SfGuoGuanListView.setVisibility(View.GONE);
				RFSfDanGuanListView.setVisibility(View.GONE);
				RFSfGuoGuanListView.setVisibility(View.GONE);
				DXFGuoGuanListView.setVisibility(View.GONE);
				SFCguoguanListView.setVisibility(View.GONE);
				
				// Each render inflates a fresh pinned header from the shared header layout and
				// turns off the default group arrow before the adapter is attached.
				SfDanGuanListView
						.setPinnedHeaderView(getLayoutInflater()
								.inflate(R.layout.lottery_football_choose_headeritem,
										null));
				SfDanGuanListView.setGroupIndicator(null);
				// The adapter receives the mode's bet list, which is the same object
				// gotoBettingScreen later counts and forwards. It also receives the back list of
				// earlier picks, the list view and numberView, and is_reslut tells it whether the
				// screen was opened for a result.
				mSFDGAdapter = new LotteryBasketBallAdapter(mActivity,
						mSFDGBasketGroups, is_reslut, mSfDGBasketBetList,
						mSFDGBackList, SfDanGuanListView, numberView,mode);
				SfDanGuanListView.setAdapter(mSFDGAdapter);
				// Expands every group so all matches are visible at once. With three groups,
				// indexes 0, 1 and 2 are expanded in turn.
				for (int i = 0; i < mSFDGAdapter.getGroupCount(); i++) {
					SfDanGuanListView.expandGroup(i);
				}
				break;
			case MODE_SF_GUO_GUAN:// 胜负过关
				mSFGGBasketGroups = result;
				mSFGGBasketGroupsBase = result;
				SfDanGuanListView.setVisibility(View.GONE);
				SfGuoGuanListView.setVisibility(View.VISIBLE);
				RFSfDanGuanListView.setVisibility(View.GONE);
				RFSfGuoGuanListView.setVisibility(View.GONE);
				DXFGuoGuanListView.setVisibility(View.GONE);
				SFCguoguanListView.setVisibility(View.GONE);
				
				SfGuoGuanListView
						.setPinnedHeaderView(getLayoutInflater()
								.inflate(R.layout.lottery_football_choose_headeritem,
										null));
				SfGuoGuanListView.setGroupIndicator(null);
				mSFGGAdapter = new LotteryBasketBallAdapter(mActivity,
						mSFGGBasketGroups, is_reslut, mSfGGBasketBetList,
						mSFGGBackList, SfGuoGuanListView, numberView, mode);
				SfGuoGuanListView.setAdapter(mSFGGAdapter);
				for (int i = 0; i < mSFGGAdapter.getGroupCount(); i++) {
					SfGuoGuanListView.expandGroup(i);
				}
				break;
			case MODE_RFSF_DAN_GUAN:// 让分胜负单关
				mRFSFDGBasketGroups = result;
				mRFSFDGBasketGroupsBase = result;
				SfDanGuanListView.setVisibility(View.GONE);
				SfGuoGuanListView.setVisibility(View.GONE);
				RFSfDanGuanListView.setVisibility(View.VISIBLE);
				RFSfGuoGuanListView.setVisibility(View.GONE);
				DXFGuoGuanListView.setVisibility(View.GONE);
				SFCguoguanListView.setVisibility(View.GONE);
				
				RFSfDanGuanListView
						.setPinnedHeaderView(getLayoutInflater()
								.inflate(R.layout.lottery_football_choose_headeritem,
										null));
				RFSfDanGuanListView.setGroupIndicator(null);
				mRFSFDGAdapter = new LotteryBasketBallAdapter(mActivity,
						mRFSFDGBasketGroups, is_reslut, mRFSFDGBasketBetList,
						mRFSFDGBackList, RFSfDanGuanListView, numberView, mode);
				RFSfDanGuanListView.setAdapter(mRFSFDGAdapter);
				for (int i = 0; i < mRFSFDGAdapter.getGroupCount(); i++) {
					RFSfDanGuanListView.expandGroup(i);
				}
				break;
			case MODE_RFSF_GUO_GUAN:// 让分胜负过关
				mRFSFGGBasketGroups = result;
				mRFSFGGBasketGroupsBase = result;
				SfDanGuanListView.setVisibility(View.GONE);
				SfGuoGuanListView.setVisibility(View.GONE);
				RFSfDanGuanListView.setVisibility(View.GONE);
				RFSfGuoGuanListView.setVisibility(View.VISIBLE);
				DXFGuoGuanListView.setVisibility(View.GONE);
				SFCguoguanListView.setVisibility(View.GONE);
				RFSfGuoGuanListView
						.setPinnedHeaderView(getLayoutInflater()
								.inflate(R.layout.lottery_football_choose_headeritem,
										null));
				RFSfGuoGuanListView.setGroupIndicator(null);
				mRFSFGGAdapter = new LotteryBasketBallAdapter(mActivity,
						mRFSFGGBasketGroups, is_reslut, mRFSFGGBasketBetList,
						mRFSFGGBackList, RFSfGuoGuanListView, numberView, mode);
				RFSfGuoGuanListView.setAdapter(mRFSFGGAdapter);
				for (int i = 0; i < mRFSFGGAdapter.getGroupCount(); i++) {
					RFSfGuoGuanListView.expandGroup(i);
				}
				break;
			case MODE_DXF_GUO_GUAN:
				mDXFGGBasketGroups = result;
				mDXFGGBasketGroupsBase = result;
				SfDanGuanListView.setVisibility(View.GONE);
				SfGuoGuanListView.setVisibility(View.GONE);
				RFSfDanGuanListView.setVisibility(View.GONE);
				RFSfGuoGuanListView.setVisibility(View.GONE);
				DXFGuoGuanListView.setVisibility(View.VISIBLE);
				SFCguoguanListView.setVisibility(View.GONE);
				
				DXFGuoGuanListView
						.setPinnedHeaderView(getLayoutInflater()
								.inflate(R.layout.lottery_football_choose_headeritem,
										null));
				DXFGuoGuanListView.setGroupIndicator(null);
				
				// DXF uses BasketBalDXFAdapter but passes the same arguments, in the same order,
				// as the four LotteryBasketBallAdapter modes.
				mDXFGGAdapter = new BasketBalDXFAdapter(mActivity, mDXFGGBasketGroups, is_reslut, mDXFGGBasketBetList, mDXFGGBackList, DXFGuoGuanListView, numberView, mode);
				DXFGuoGuanListView.setAdapter(mDXFGGAdapter);
				for (int i = 0; i < mDXFGGAdapter.getGroupCount(); i++) {
					DXFGuoGuanListView.expandGroup(i);
				}
				break;
			default:
				break;
		}		
	}
	// 胜分差 赔率布局显示赔率数据的回调
	private AbstractWebLoadManager.OnWebLoadListener<List<LotterySFCTakingGroup>> mSFCTakingOnListener =
			new AbstractWebLoadManager.OnWebLoadListener<List<LotterySFCTakingGroup>>() {

		// mSFCTakingOnListener is the SFC counterpart of mTakingOnListener. It handles replies
		// from both getSFCTakingOnDate and getSFCTakingOnByLeagueData, whose elements are
		// LotterySFCTakingGroup.
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "加载数据...");
		}

		@Override
		public void OnCancel() {
			
		}

		@Override
		public void OnError(String error) {
			// Same guard and empty-state layout as the general odds listener: it acts only when
			// error text is present and the activity is still alive.
			if(!TextUtils.isEmpty(error) && !ChoiceBasketBallActivity.this.isFinishing()) {
				ToolHelper.dissDialog();
				ToolHelper.toast(mActivity,"数据加载失败");
				no_ListView.setVisibility(View.VISIBLE);
				reload_ListView.setVisibility(View.VISIBLE);
				no_data_image.setVisibility(View.VISIBLE);
				SfDanGuanListView.setVisibility(View.GONE);
				SfGuoGuanListView.setVisibility(View.GONE);
				RFSfDanGuanListView.setVisibility(View.GONE);
				RFSfGuoGuanListView.setVisibility(View.GONE);
				SFCguoguanListView.setVisibility(View.GONE);
				DXFGuoGuanListView.setVisibility(View.GONE);
			}
		}

		@Override
		public void OnPaserComplete(final List<LotterySFCTakingGroup> result) {
			if(!ChoiceBasketBallActivity.this.isFinishing()) {
				ToolHelper.dissDialog();
				// 获取数据成功
				if (result != null && result.size() > 0) {
					no_ListView.setVisibility(View.GONE);
					reload_ListView.setVisibility(View.GONE);
					no_data_image.setVisibility(View.GONE);
					// Clears the SFC back list, then renders inline with the same steps as
					// setSFCResultData. A fresh SFC load therefore starts its new adapter with no
					// carried-over picks.
					mSFCGGBackList.clear();
					mSFCGGBasketGroups = result;
					mSFCGGBasketGroupsBase = result;
					SfDanGuanListView.setVisibility(View.GONE);
					SfGuoGuanListView.setVisibility(View.GONE);
					RFSfDanGuanListView.setVisibility(View.GONE);
					RFSfGuoGuanListView.setVisibility(View.GONE);
					DXFGuoGuanListView.setVisibility(View.GONE);
					SFCguoguanListView.setVisibility(View.VISIBLE);
					
					SFCguoguanListView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.lottery_football_choose_headeritem,null));
					SFCguoguanListView.setGroupIndicator(null);
					
					mSFCGGAdapter = new BasketBallSFCAdapter(mActivity,
							mSFCGGBasketGroups, is_reslut, mSFCGGBasketBetList,
							mSFCGGBackList, SFCguoguanListView, numberView);
					SFCguoguanListView.setAdapter(mSFCGGAdapter);
					for (int i = 0; i < mSFCGGAdapter.getGroupCount(); i++) {
						SFCguoguanListView.expandGroup(i);
					}
					
					
				}else {
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					no_data_image.setVisibility(View.VISIBLE);
					SfDanGuanListView.setVisibility(View.GONE);
					SfGuoGuanListView.setVisibility(View.GONE);
					RFSfDanGuanListView.setVisibility(View.GONE);
					RFSfGuoGuanListView.setVisibility(View.GONE);
					SFCguoguanListView.setVisibility(View.GONE);
					DXFGuoGuanListView.setVisibility(View.GONE);
					ToolHelper.toast(mActivity,"暂未获取到可投注的比赛场次信息");
				}
				// As in the general odds listener, a league request follows whether or not data
				// came back.
				getLeaguesData(mMode);
			}
		}
	};
	
	/*
	 * 联赛赛事回调
	 */
	private AbstractWebLoadManager.OnWebLoadListener<String> mLeaguesListener = 
			new AbstractWebLoadManager.OnWebLoadListener<String>() {

				// mLeaguesListener has no loading UI of its own, so OnStart does nothing. The
				// other callbacks still dismiss any dialog that is showing.
				@Override
				public void OnStart() {
					
				}

				@Override
				public void OnCancel() {
					
				}

				@Override
				public void OnError(String error) {
					// A failed league request leaves the mode's array as it was, so a picker that
					// was already available stays available.
					if(!TextUtils.isEmpty(error) && !ChoiceBasketBallActivity.this.isFinishing()) {
						ToolHelper.dissDialog();
						ToolHelper.toast(mActivity,"赛事数据加载失败");
					}
				}

				@Override
				public void OnPaserComplete(String result) {
					if(!ChoiceBasketBallActivity.this.isFinishing()) {
						ToolHelper.dissDialog();
						
						if(result != null && !result.equals("")){
							// The reply is stored under the mode current when it arrives.
							// split(",") turns "L1,L2,L3" into three names and drops trailing
							// empty strings, so "L1,L2," still gives two.
							if (mMode == MODE_SF_DAN_GUAN) {
								competionSFDG = result.split(",");
							}else if (mMode == MODE_SF_GUO_GUAN) {
								competionSFGG = result.split(",");
							}else if (mMode == MODE_RFSF_DAN_GUAN) {
								competionRFSFDG = result.split(",");
							}else if (mMode == MODE_RFSF_GUO_GUAN) {
								competionRFSFGG = result.split(",");
							}else if (mMode == MODE_SFC_GUO_GUAN) {
								competionSFCGG = result.split(",");
							}else if (mMode == MODE_DXF_GUO_GUAN) {
								competionDXFGG = result.split(",");
							}
							
						}else {
							ToolHelper.toast(mActivity,"未获取到联赛数据");
						}
					}
				}
			};


    /**
     * initView must run first, because initData and the callbacks use mActivity and the bound
     * views. initData receives the field default mMode, which is MODE_SF_GUO_GUAN unless the
     * intent supplies another mode. A page-visit record with this screen's label is then sent
     * through LocalPageCountUtil.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_choice_basket_ball_activity);
		initView();
		initData(mMode);
		LocalPageCountUtil.sendLocalPage(
				mActivity,
				BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass()
						.getName(), "", "竞彩篮球"));
	}

	/**
	 * Binds all views and sets the initial title and selected-count text. It registers this
	 * activity as the click listener for the menu, submit, reload, clear, back, title and tip
	 * views, hides the tip if it was dismissed before, and builds the title drop-down.
	 */
	private void initView() {
		mActivity = getActivity();
		
		popWindowShow = new PopWindowShow();
		mMoreButton = (Button) findViewById(R.id.comm_help);
		football_tipView = (TextView) findViewById(R.id.football_tip);
		numberView = (TextView) findViewById(R.id.calculate_all);

		// 右上角MENU
		mMoreButton.setBackgroundResource(R.drawable.top_menu);

		mTitle = (TextView) findViewById(R.id.comm_title);
		submit = (Button) findViewById(R.id.bet_submit);
		clear_balls = (Button) findViewById(R.id.clear_balls);

		no_data_image = (ImageView) findViewById(R.id.no_data_image);
		no_ListView = (TextView) findViewById(R.id.no_pinnedListView);
		reload_ListView = (TextView) findViewById(R.id.reload_pinnedListView);

		title_container = (LinearLayout) findViewById(R.id.title_container);
		comm_title_image = (ImageView) findViewById(R.id.comm_title_image);


		SfDanGuanListView = (PinnedExpandableListView) findViewById(R.id.sfDanGuanListView);
		SfGuoGuanListView = (PinnedExpandableListView) findViewById(R.id.sfGuoGuanListView);
		RFSfDanGuanListView = (PinnedExpandableListView) findViewById(R.id.rfsfDanGuanListView);
		RFSfGuoGuanListView = (PinnedExpandableListView) findViewById(R.id.rfsfGuoGuanListView);
        SFCguoguanListView = (PinnedExpandableListView) findViewById(R.id.sfcguoguanListView);
		DXFGuoGuanListView = (PinnedExpandableListView) findViewById(R.id.dxfGuoGuanListView);
        
		transfer_tip_main = (LinearLayout) this.findViewById(R.id.transfer_tip_main);
		btn_transfer_tip_close = (ImageButton) this.findViewById(R.id.btn_transfer_tip_close);
		
		
		football_tipView.setVisibility(View.VISIBLE);
		mMoreButton.setVisibility(View.VISIBLE);
		// 顶部选项框状态初始化
		mTitle.setText(sfgg);
		//底部已选择x场比赛初始化
		numberView.setText("已选择0场");
		
		//监听
		mMoreButton.setOnClickListener(this);
		submit.setOnClickListener(this);
		reload_ListView.setOnClickListener(this);
		clear_balls.setOnClickListener(this);
		findViewById(R.id.comm_back).setOnClickListener(this);// 返回按钮
		findViewById(R.id.title_container).setOnClickListener(this);
		transfer_tip_main.setOnClickListener(this);
		btn_transfer_tip_close.setOnClickListener(this);
		
		// Only hides the tip. When the stored flag is false or absent, the tip keeps the
		// visibility the layout gives it.
		if(PreferenceUtils.getInstance(getApplicationContext()).getSettingBool(IS_SHOW_FIRST_BASKETBALL_TIPS, false)){//如果已经显示过转让提示了 就隐藏
			transfer_tip_main.setVisibility(View.GONE);
		}
		// 初始化顶部下拉框
		initSwitchPopWindow();
	}

	/**
	 * Builds the title drop-down once. Its four entries all route to onClick, where each switches
	 * to its mode. ToolHelper.init is called here and again before each show in onClick, which
	 * reads ToolHelper.screenWidth.
	 */
	private void initSwitchPopWindow() {
		View mView = LayoutInflater.from(mActivity).inflate(
				R.layout.lottery_basketball_switch, null);

		mView.findViewById(R.id.sf_guo_guan).setOnClickListener(this);
		mView.findViewById(R.id.rfsf_guo_guan).setOnClickListener(this);
		mView.findViewById(R.id.sfc_guo_guan).setOnClickListener(this);
        mView.findViewById(R.id.dxf_guo_guan).setOnClickListener(this);

		ToolHelper.init(mActivity);

		mPopupWindowSwitch = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// A focusable popup takes key and touch focus while shown, and outside-touchable lets
		// touches outside it reach the interceptor below.
		mPopupWindowSwitch.setFocusable(true);
		// 设置PopupWindow之外的地方是可以点击取消的
		mPopupWindowSwitch.setOutsideTouchable(true);
		// Colour 0 gives the popup a fully transparent background drawable.
		mPopupWindowSwitch.setBackgroundDrawable(new ColorDrawable(0));
		// ACTION_OUTSIDE events close the popup and are consumed. Every other touch returns false,
		// so the popup's own entries still receive it.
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
	 * The null check lets the switch methods call this even before initSwitchPopWindow has created
	 * the popup.
	 */
	private void closePopupWindowSwitch() {
		if (mPopupWindowSwitch != null) {
			mPopupWindowSwitch.dismiss();
		}
	}

	/**
	 * Rebuilds the top-right menu with its three item ids on every menu tap. onClick attaches the
	 * item listener afterwards and then shows it.
	 */
	private void setPopWindowItem() {
		// 右上角弹出菜单popwindow
		Integer[] viewid = { R.id.more_btn1, R.id.more_btn2, R.id.more_btn3 };
			
		popWindowShow.initSortPop(mActivity,R.layout.lottery_football_more_btn, viewid);
	}

	// 初始化页面Adapter别
	private void initData(int mode) {
		// Has two start-up paths. With IS_RESOULT true, the mode, full groups and earlier picks
		// come from the intent, no odds request is made, mode switching is locked, and only the
		// league list may be fetched. Otherwise the tip text is set and odds for the mode are
		// requested. Reload also calls this with mMode, so each reload re-reads the intent.
		Intent data = getIntent();
		is_reslut = data.getBooleanExtra("IS_RESOULT", false);

		if (is_reslut) {
			// MODE falls back to MODE_SF_GUO_GUAN, the same as the field default. Overwriting
			// mMode here makes the menu, submit and clear actions follow the caller's mode.
			int intExtra = data.getIntExtra("MODE", MODE_SF_GUO_GUAN);
			mMode = intExtra;
			if (intExtra == MODE_SF_GUO_GUAN) {
				// 恢复参数形式
				// 不能点击切换
				title_container.setClickable(false);
				mTitle.setClickable(false);
				comm_title_image.setVisibility(View.GONE);

				football_tipView.setText("请至少选择2场比赛");
				mTitle.setText(sfgg);
				// BASKETBALLGROUP holds the full group list, and BASKETBETLIST holds one group
				// whose item list is the earlier pick. Both are read through
				// EncodeSerializableObject and cast to the mode's entity types.
				mSFGGBasketGroups = (List<LotteryBasketBallTakingGroup>) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBALLGROUP");
				
				// 获取联赛信息
				if(competionSFGG == null || competionSFGG.length<=0) {
					// The league arrays are still null on first creation, so this request runs
					// then. Because mMode already equals intExtra, mLeaguesListener stores the
					// reply in this mode's array.
					getLeaguesData(intExtra);
				}
				
				LotteryBasketBallTakingGroup backgroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBETLIST");
				mSFGGBackList = backgroup.getItemList();
				// Renders using the back list assigned just above, so the new adapter receives the
				// earlier picks.
				setResultData(intExtra, mSFGGBasketGroups);
			}else if(intExtra == MODE_SF_DAN_GUAN) {
				// 不能点击切换
				title_container.setClickable(false);
				mTitle.setClickable(false);
				comm_title_image.setVisibility(View.GONE);

				football_tipView.setText("请至少选择1场比赛");
				mTitle.setText(sfdg);
				mSFDGBasketGroups = (List<LotteryBasketBallTakingGroup>) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBALLGROUP");
				
				// 获取联赛信息
				if(competionSFDG == null || competionSFDG.length<=0) {
					getLeaguesData(intExtra);
				}
				
				LotteryBasketBallTakingGroup backgroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBETLIST");
				mSFDGBackList = backgroup.getItemList();
				setResultData(intExtra, mSFDGBasketGroups);
			}else if(intExtra == MODE_RFSF_DAN_GUAN) {
				// 不能点击切换
				title_container.setClickable(false);
				mTitle.setClickable(false);
				comm_title_image.setVisibility(View.GONE);

				football_tipView.setText("请至少选择1场比赛");
				mTitle.setText(rfsfdg);
				mRFSFDGBasketGroups = (List<LotteryBasketBallTakingGroup>) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBALLGROUP");
				
				// 获取联赛信息
				if(competionRFSFDG == null || competionRFSFDG.length<=0) {
					getLeaguesData(intExtra);
				}
				
				LotteryBasketBallTakingGroup backgroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBETLIST");
				mRFSFDGBackList = backgroup.getItemList();
				setResultData(intExtra, mRFSFDGBasketGroups);
			}else if(intExtra == MODE_RFSF_GUO_GUAN) {
				// 不能点击切换
				title_container.setClickable(false);
				mTitle.setClickable(false);
				comm_title_image.setVisibility(View.GONE);

				football_tipView.setText("请至少选择2场比赛");
				mTitle.setText(rfsfgg);
				mRFSFGGBasketGroups = (List<LotteryBasketBallTakingGroup>) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBALLGROUP");
				
				// 获取联赛信息
				if(competionRFSFGG == null || competionRFSFGG.length<=0) {
					getLeaguesData(intExtra);
				}
				
				LotteryBasketBallTakingGroup backgroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBETLIST");
				mRFSFGGBackList = backgroup.getItemList();
				setResultData(intExtra, mRFSFGGBasketGroups);
			}else if(intExtra == MODE_SFC_GUO_GUAN) {
				// 不能点击切换
				title_container.setClickable(false);
				mTitle.setClickable(false);
				comm_title_image.setVisibility(View.GONE);

				football_tipView.setText("请至少选择1场比赛");
				mTitle.setText(sfcggString);
				mSFCGGBasketGroups = (List<LotterySFCTakingGroup>) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBALLGROUP");
				
				// 获取联赛信息
				if(competionSFCGG == null || competionSFCGG.length<=0) {
					getLeaguesData(intExtra);
				}
				
				LotterySFCTakingGroup backgroup = (LotterySFCTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBETLIST");
				mSFCGGBackList = backgroup.getItemList();
				// SFC needs its own renderer because its data are LotterySFCTakingGroup lists
				// rather than LotteryBasketBallTakingGroup.
				setSFCResultData(intExtra, mSFCGGBasketGroups);
			}else  if(intExtra == MODE_DXF_GUO_GUAN) {
				title_container.setClickable(false);
				mTitle.setClickable(false);
				comm_title_image.setVisibility(View.GONE);

				football_tipView.setText("请至少选择2场比赛");
				mTitle.setText(dxfggString);
				mDXFGGBasketGroups = (List<LotteryBasketBallTakingGroup>) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBALLGROUP");
				if(competionDXFGG == null || competionDXFGG.length<=0) {
					getLeaguesData(intExtra);
				}
				
				LotteryBasketBallTakingGroup backgroup = (LotteryBasketBallTakingGroup) EncodeSerializableObject
						.getSerializableExtra(getIntent(), "BASKETBETLIST");
				mDXFGGBackList = backgroup.getItemList();
				setResultData(intExtra, mDXFGGBasketGroups);
			}
		}else {
			// Branches test mMode while the requests use the mode argument; onCreate and reload
			// both pass mMode, so they match. Each tip states the minimum pick count the submit
			// path enforces: two for the SF, RFSF and DXF parlay modes, one for the single modes
			// and SFC.
			if (mMode == MODE_SF_GUO_GUAN) {
				football_tipView.setText("请至少选择2场比赛");
				// 加载默认的赔率数据
				getTakingOnDate(mode);
			}else if(mMode == MODE_SF_DAN_GUAN) {
				football_tipView.setText("请至少选择1场比赛");
				// 加载默认的赔率数据
				getTakingOnDate(mode);
			}else if(mMode == MODE_RFSF_DAN_GUAN) {
				football_tipView.setText("请至少选择1场比赛");
				// 加载默认的赔率数据
				getTakingOnDate(mode);
			}else if(mMode == MODE_RFSF_GUO_GUAN) {
				football_tipView.setText("请至少选择2场比赛");
				// 加载默认的赔率数据
				getTakingOnDate(mode);
			}else if(mMode == MODE_SFC_GUO_GUAN) {
				football_tipView.setText("请至少选择1场比赛");
				// 胜分差使用单独的接口加载赔率数据
				getSFCTakingOnDate(mode);
			}else if(mMode == MODE_DXF_GUO_GUAN) {
				football_tipView.setText("请至少选择2场比赛");
				// 加载默认的赔率数据
				getTakingOnDate(mode);
			}
		}
	}
	
	/*
	 * 显示联赛选择器
	 */
	private void showCompetionPicker(final String[] competion) {
		// Shows a league dialog over the given names that the back key and outside taps cannot
		// close. Confirm gathers the checked names into one comma-separated string and requests
		// odds filtered by it; cancel just closes. The all-choose and reverse buttons swap their
		// highlight and call the adapter with the same name array.
		final Dialog dialog = new Dialog(mActivity, R.style.LotteryTradeDialog);// 首先自定义一个样式
		dialog.setContentView(R.layout.lottery_basketball_competition_picker);

		GridView gridView = (GridView) dialog.findViewById(R.id.gridview);
		final BasketballCompetionAdapter competionAdapter = new BasketballCompetionAdapter(mActivity,competion);

		// 全选
		final TextView allChoose = (TextView) dialog.findViewById(R.id.allchoose_tx);
		// 反选
		final TextView reseverChoose = (TextView) dialog.findViewById(R.id.reverse_choose_tx);

		TextView sure = (TextView) dialog.findViewById(R.id.btn_sure);
		TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
		setRedbackground(allChoose);
		setWriteBg(reseverChoose);

		gridView.setAdapter(competionAdapter);
		// initMap is called with true while all-choose is painted red, so the dialog opens with
		// the all-choose toggle highlighted.
		competionAdapter.initMap(competion, true);
		
		cancel.setOnClickListener(new View.OnClickListener() {//取消
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the request starts. For example, names [L1, L2,
				// L3] with L1 and L3 checked build "L1,L3,", and the trailing comma is cut to give
				// "L1,L3".
				dialog.dismiss();
				String chooseLeague = "";
				for (int i = 0; i < competion.length; i++) {
					boolean isChoice = competionAdapter.getmRedBallChoice().get(i);
					if (isChoice) {
						chooseLeague += competion[i] + ",";
					}
				}
				
				// With nothing checked, no request is sent; the empty state is shown and setGone
				// hides all six lists.
				if ("".equals(chooseLeague)) {
					no_ListView.setVisibility(View.VISIBLE);
					reload_ListView.setVisibility(View.VISIBLE);
					no_data_image.setVisibility(View.VISIBLE);

					setGone(View.GONE);
				} else {
					chooseLeague = chooseLeague.substring(0,
							chooseLeague.length() - 1);
					// SFC replies need the SFC manager and listener, while all other modes share
					// the general ones. Both paths build their body through makeTakingOnByLeague
					// with mMode.
					if(mMode == MODE_SFC_GUO_GUAN) {
						getSFCTakingOnByLeagueData(chooseLeague);
					}else {
						getTakingOnByLeagueData(chooseLeague);
					}
					
				}
			}
		});

		allChoose.setOnClickListener(new View.OnClickListener() {//全选

					@Override
					public void onClick(View v) {
						// 改变背景
						setRedbackground(allChoose);
						setWriteBg(reseverChoose);

						competionAdapter.chooseAllLeague(competion);
					}
				});

		reseverChoose.setOnClickListener(new View.OnClickListener() {//反选

					@Override
					public void onClick(View v) {
						// 改变背景
						setRedbackground(reseverChoose);
						setWriteBg(allChoose);

						competionAdapter.updateRedBallColor(competion);
					}
				});
		// 点击外面和返回键不消失
		dialog.setCancelable(false);
		// 将属性设置给窗体
		// 获取对话框当前的参数值
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); 

		WindowManager m = mActivity.getWindowManager();
		m.getDefaultDisplay();
		dialogWindow.setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(p);

		dialog.show();
	}

	/**
	 * Highlighted style for whichever of all-choose and reverse is active; setWriteBg applies the
	 * inactive style to the other.
	 */
	private void setRedbackground(TextView txt) {
		txt.setTextColor(getResources().getColor(R.color.lottery_white));
		txt.setBackgroundResource(R.drawable.lottery_football_red_bg);
	}

	private void setWriteBg(TextView txt) {
		txt.setTextColor(getResources().getColor(R.color.lottery_text_gray));
		txt.setBackgroundResource(R.drawable.lottery_football_white_bg);
	}
	
	@Override
	public void onClick(View view) {
		// Routes clicks for the title, the four drop-down entries, clear, submit, back, menu,
		// reload and the tip. Each drop-down entry first sends a page-visit record naming its
		// mode, then calls its switch method.
		switch (view.getId()) {
			case R.id.title_container:// 页面转换
				// Tapping the title toggles the drop-down: it is closed if showing, otherwise
				// opened below comm_title_container.
				if(mPopupWindowSwitch.isShowing())
					mPopupWindowSwitch.dismiss();
				else {
					ToolHelper.init(mActivity);
					// The x offset is the screen midpoint minus half the title width. On a 1080 px
					// screen with a 300 px title that is 540 - 150 = 390 px from the anchor's left
					// edge.
					int width = ToolHelper.screenWidth / 2 - mTitle.getWidth()/2;
					
					mPopupWindowSwitch.showAsDropDown(findViewById(R.id.comm_title_container),width,0);
				}
				break;
			case R.id.sf_guo_guan:
				LocalPageCountUtil.sendLocalPage(
						mActivity,
						BaseResqustURL.CPTAppId,
						LocalPageCountUtil.getUrlData(mActivity.getClass()
								.getName(), "", "竞彩篮球-胜负过关"));
				
				switchToSFguoguan();
				break;
			case R.id.rfsf_guo_guan:
				LocalPageCountUtil.sendLocalPage(
						mActivity,
						BaseResqustURL.CPTAppId,
						LocalPageCountUtil.getUrlData(mActivity.getClass()
								.getName(), "", "竞彩篮球-让分胜负过关"));
				
				switchToRFSFguoguan();
				break;
			case R.id.sfc_guo_guan:
				LocalPageCountUtil.sendLocalPage(
						mActivity,
						BaseResqustURL.CPTAppId,
						LocalPageCountUtil.getUrlData(mActivity.getClass()
								.getName(), "", "竞彩篮球-胜分差"));
				
				switchToSFCguoguan();
				break;
			case R.id.dxf_guo_guan:
				LocalPageCountUtil.sendLocalPage(
						mActivity,
						BaseResqustURL.CPTAppId,
						LocalPageCountUtil.getUrlData(mActivity.getClass()
								.getName(), "", "竞彩篮球-大小分"));
				
				switchToDXFguoguan();
				break;
			case R.id.clear_balls:
				clearBalls();
				break;
			case R.id.bet_submit:
				// Submit forwards the current mode's picks; gotoBettingScreen applies the count
				// and sale checks before anything is sent.
				gotoBettingScreen(mMode);
				break;
			case R.id.comm_back:
				finish();
				break;
			case R.id.comm_help:
				setPopWindowItem();
				// A new listener is attached on every menu tap, and each item reads mMode when
				// tapped, so the actions always follow the mode currently shown.
				popWindowShow.setListeners(new PopWindowShow.PopListeners() {
					
					@Override
					public void onClickItem(Integer index, View v) {
						switch (index) {
						case R.id.more_btn1:
								// Opens the results screen that matches the current mode.
								gotoBasketResult(mMode);
							break;
						case R.id.more_btn2:
							Intent mIntent = new Intent(mActivity,BasketballIntroduceActivity.class);
							startActivity(mIntent);
							break;
						case R.id.more_btn3:
							  // The league picker opens only when the current mode's league array
							  // has arrived and is non-empty; otherwise the tap does nothing. A
							  // page-visit record is sent just before it opens.
							  if(mMode == MODE_SF_DAN_GUAN) {
									if(competionSFDG != null && competionSFDG.length>0) {
										LocalPageCountUtil.sendLocalPage(
												mActivity,
												BaseResqustURL.CPTAppId,
												LocalPageCountUtil.getUrlData(mActivity.getClass()
														.getName(), "", "竞彩篮球-赛事选择"));
										
										showCompetionPicker(competionSFDG);
									}
							  }else if(mMode == MODE_SF_GUO_GUAN) {
									if(competionSFGG != null && competionSFGG.length>0) {
										LocalPageCountUtil.sendLocalPage(
												mActivity,
												BaseResqustURL.CPTAppId,
												LocalPageCountUtil.getUrlData(mActivity.getClass()
														.getName(), "", "竞彩篮球-赛事选择"));
										
										showCompetionPicker(competionSFGG);
									}
							  }else if(mMode == MODE_RFSF_DAN_GUAN) {
									if(competionRFSFDG != null && competionRFSFDG.length>0) {
										LocalPageCountUtil.sendLocalPage(
												mActivity,
												BaseResqustURL.CPTAppId,
												LocalPageCountUtil.getUrlData(mActivity.getClass()
														.getName(), "", "竞彩篮球-赛事选择"));
										
										showCompetionPicker(competionRFSFDG);
									}
							  }else if(mMode == MODE_RFSF_GUO_GUAN ) {
									if(competionRFSFGG != null && competionRFSFGG.length>0) {
										LocalPageCountUtil.sendLocalPage(
												mActivity,
												BaseResqustURL.CPTAppId,
												LocalPageCountUtil.getUrlData(mActivity.getClass()
														.getName(), "", "竞彩篮球-赛事选择"));
										
										showCompetionPicker(competionRFSFGG);
									}
							  }else if(mMode == MODE_SFC_GUO_GUAN) {
								  if(competionSFCGG != null && competionSFCGG.length>0) {
										LocalPageCountUtil.sendLocalPage(mActivity,
												BaseResqustURL.CPTAppId,
												LocalPageCountUtil.getUrlData(mActivity.getClass()
														.getName(), "", "竞彩篮球-赛事选择"));
										
								  		showCompetionPicker(competionSFCGG);
				        		  }
							  }else if(mMode == MODE_DXF_GUO_GUAN) {
								  if(competionDXFGG != null && competionDXFGG.length>0) {
									  LocalPageCountUtil.sendLocalPage(mActivity,
												BaseResqustURL.CPTAppId,
												LocalPageCountUtil.getUrlData(mActivity.getClass()
														.getName(), "", "竞彩篮球-赛事选择"));
										
									  showCompetionPicker(competionDXFGG);
				        		  }
							  }
							  
							
							break;
						}
					}
				});
				
				popWindowShow.showPop(view, false);
				break;
			case R.id.reload_pinnedListView:
					// Reload runs initData for the current mode. Outside IS_RESOULT mode that
					// requests odds again through the matching manager.
					initData(mMode);
				break;
				
			case R.id.transfer_tip_main:
			// Tapping either the tip body or its close button hides the tip and stores the flag,
			// so initView hides it on later visits.
			case R.id.btn_transfer_tip_close:
				transfer_tip_main.setVisibility(View.GONE);
				PreferenceUtils.getInstance(mActivity).SetSettingBoolean(IS_SHOW_FIRST_BASKETBALL_TIPS, true);
				break;
			default:
				
				break;
		}
	}

	// 切换胜负单关列表
	private void switchToSFdanguan() {
		closePopupWindowSwitch();
		mTitle.setText(sfdg);
		// 恢复选择的列表为胜负单关的界面列表
		mMode = MODE_SF_DAN_GUAN;
		// 显示下提示
		football_tipView.setText("请至少选择1场比赛");
		// 显示胜负单关列表
		SfDanGuanListView.setVisibility(View.VISIBLE);
		SfGuoGuanListView.setVisibility(View.GONE);
		RFSfDanGuanListView.setVisibility(View.GONE);
		RFSfGuoGuanListView.setVisibility(View.GONE);
		SFCguoguanListView.setVisibility(View.GONE);
		DXFGuoGuanListView.setVisibility(View.GONE);
		//重新加载时将异常提示隐藏
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
		// 如果用于界面选择显示的阵列表为空
		if(mSFDGBasketGroups.isEmpty()) {
			// 重新加载数据
			getTakingOnDate(mMode);
		}
	}

	// 切换胜负过关列表
	private void switchToSFguoguan() {
		// Closes the drop-down, sets the title, mode and tip text, shows only this mode's list and
		// hides any error state. Odds are requested only if this mode's display list is still
		// empty; otherwise the list built earlier is shown again with its existing adapter.
		closePopupWindowSwitch();
		mTitle.setText(sfgg);
		// 恢复选择的列表为胜负过关的界面列表
		mMode = MODE_SF_GUO_GUAN;
		// 显示下提示
		football_tipView.setText("请至少选择2场比赛");
		// 显示胜负过关列表
		SfDanGuanListView.setVisibility(View.GONE);
		SfGuoGuanListView.setVisibility(View.VISIBLE);
		RFSfDanGuanListView.setVisibility(View.GONE);
		RFSfGuoGuanListView.setVisibility(View.GONE);
		SFCguoguanListView.setVisibility(View.GONE);
		DXFGuoGuanListView.setVisibility(View.GONE);
		//重新加载时将异常提示隐藏
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
		// 如果用于界面选择显示的阵列表为空
		if(mSFGGBasketGroups.isEmpty()) {
			// 重新加载数据
			getTakingOnDate(mMode);
		}
	}

	// 切换让分胜负单关列表
	private void switchToRFSFdanguan() {
		closePopupWindowSwitch();
		mTitle.setText(rfsfdg);
		// 恢复选择的列表为让分胜负单关的界面列表
		mMode = MODE_RFSF_DAN_GUAN;
		// 显示下提示
		football_tipView.setText("请至少选择1场比赛");
		// 显示让分胜负单关列表
		SfDanGuanListView.setVisibility(View.GONE);
		SfGuoGuanListView.setVisibility(View.GONE);
		RFSfDanGuanListView.setVisibility(View.VISIBLE);
		RFSfGuoGuanListView.setVisibility(View.GONE);
		SFCguoguanListView.setVisibility(View.GONE);
		DXFGuoGuanListView.setVisibility(View.GONE);
		//重新加载时将异常提示隐藏
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
		// 如果用于界面选择显示的阵列表为空
		if(mRFSFDGBasketGroups.isEmpty()) {
			// 重新加载数据
			getTakingOnDate(mMode);
		}
	}

	// 切换让分胜负过关列表
	private void switchToRFSFguoguan() {
		closePopupWindowSwitch();
		mTitle.setText(rfsfgg);
		// 恢复选择的列表为让分胜负过关的界面列表
		mMode = MODE_RFSF_GUO_GUAN;
		// 显示下提示
		football_tipView.setText("请至少选择2场比赛");
		// 显示让分胜负过关列表
		SfDanGuanListView.setVisibility(View.GONE);
		SfGuoGuanListView.setVisibility(View.GONE);
		RFSfDanGuanListView.setVisibility(View.GONE);
		RFSfGuoGuanListView.setVisibility(View.VISIBLE);
		SFCguoguanListView.setVisibility(View.GONE);
		DXFGuoGuanListView.setVisibility(View.GONE);
		//重新加载时将异常提示隐藏
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
		// 如果用于界面选择显示的阵列表为空
		if(mRFSFGGBasketGroups.isEmpty()) {
			// 重新加载数据
			getTakingOnDate(mMode);
		}
	}
 
	// 切换胜分差列表
	private void switchToSFCguoguan() {
		// Follows the same steps as the other switches, but an empty SFC list is loaded through
		// getSFCTakingOnDate and its SFC listener.
		closePopupWindowSwitch();
		mTitle.setText(sfcggString);
		// 恢复选择的列表为胜分差过关的界面列表
		mMode = MODE_SFC_GUO_GUAN;
		// 显示下提示
		football_tipView.setText("请至少选择1场比赛");
		// 显示胜分差过关列表
		SfDanGuanListView.setVisibility(View.GONE);
		SfGuoGuanListView.setVisibility(View.GONE);
		RFSfDanGuanListView.setVisibility(View.GONE);
		RFSfGuoGuanListView.setVisibility(View.GONE);
		SFCguoguanListView.setVisibility(View.VISIBLE);
		DXFGuoGuanListView.setVisibility(View.GONE);
		//重新加载时将异常提示隐藏
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
		// 如果用于界面选择显示的阵列表为空
		if(mSFCGGBasketGroups.isEmpty()) {
			// 重新加载数据
			getSFCTakingOnDate(mMode);
		}
	}

	private void switchToDXFguoguan() {
		// Same steps for DXF. Because getTakingOnDate maps MODE_DXF_GUO_GUAN to its own service
		// name, the general loader serves this mode.
		closePopupWindowSwitch();
		mTitle.setText(dxfggString);
		mMode = MODE_DXF_GUO_GUAN;
		football_tipView.setText("请至少选择2场比赛");
		
		// 显示大小分过关列表
		SfDanGuanListView.setVisibility(View.GONE);
		SfGuoGuanListView.setVisibility(View.GONE);
		RFSfDanGuanListView.setVisibility(View.GONE);
		RFSfGuoGuanListView.setVisibility(View.GONE);
		SFCguoguanListView.setVisibility(View.GONE);
		DXFGuoGuanListView.setVisibility(View.VISIBLE);
		no_ListView.setVisibility(View.GONE);
		reload_ListView.setVisibility(View.GONE);
		no_data_image.setVisibility(View.GONE);
		
		//如果用于界面选择显示的阵列表为空
		if(mDXFGGBasketGroups.isEmpty()) {
			//重新加载大小分赔率数据
			getTakingOnDate(mMode);
		}
	}
	
	
	/**
	 * Picks the current mode's bet list and base list for submission. SFC takes its own path
	 * because its lists hold LotterySFCTakingOn and LotterySFCTakingGroup.
	 */
	private void gotoBettingScreen(int mode) {
		// 胜负单关
		if(mode == MODE_SF_DAN_GUAN) {
			gotoBettingScreen(mSfDGBasketBetList, mode, mSFDGBasketGroupsBase);
		}else if(mode == MODE_SF_GUO_GUAN) {
			gotoBettingScreen(mSfGGBasketBetList, mode, mSFGGBasketGroupsBase);
		}else if(mode == MODE_RFSF_DAN_GUAN) {
			gotoBettingScreen(mRFSFDGBasketBetList, mode, mRFSFDGBasketGroupsBase);
		}else if(mode == MODE_RFSF_GUO_GUAN) {
			gotoBettingScreen(mRFSFGGBasketBetList, mode, mRFSFGGBasketGroupsBase);
		}else if(mode == MODE_SFC_GUO_GUAN) {
			gotoSFCBettingScreen(mSFCGGBasketBetList, mSFCGGBasketGroupsBase);
		}else if( mode== MODE_DXF_GUO_GUAN) {
			gotoBettingScreen(mDXFGGBasketBetList, mode, mDXFGGBasketGroupsBase);
		}
	}
	
	//篮彩赛果
	private void gotoBasketResult(int mode){
		Intent intent;
		// SFC and DXF results open BasketBallSFCResultActivity, and the other modes open
		// BasketBallResultActivity. The mode is passed as the Mode extra.
		if (mode == MODE_SFC_GUO_GUAN || mode == MODE_DXF_GUO_GUAN) {
			intent = new Intent(mActivity, BasketBallSFCResultActivity.class);
		}else {
			intent = new Intent(mActivity, BasketBallResultActivity.class);
		} 
		intent.putExtra("Mode", mode);
		startActivity(intent);
	}
	
	/**
	 * Enforces the minimum pick count per mode: the SF, RFSF and DXF parlay modes need two picks,
	 * and the SF and RFSF single modes need one. With a single pick in MODE_SF_GUO_GUAN the toast
	 * appears and nothing is sent.
	 */
	private void gotoBettingScreen(List<LotteryBasketBallTakingOn> list, int mode, List<LotteryBasketBallTakingGroup> listBase) {
		// 过关
		if (mode == MODE_SF_GUO_GUAN || mode == MODE_RFSF_GUO_GUAN || mode == MODE_DXF_GUO_GUAN) {
			// 选择两场才进行跳转
			if (list.size() >= 2) {
				gotoBettingScreenbase(list,listBase, mode);
			} else {
				ToolHelper.toast(mActivity, "请至少选择2场比赛");
			}
		}
		// 单关
		if (mode == MODE_SF_DAN_GUAN || mode == MODE_RFSF_DAN_GUAN) {
			// 选择一场才进行跳转
			if (list.size() >= 1) {
				gotoBettingScreenbase(list,listBase, mode);
			} else {
				ToolHelper.toast(mActivity,"请至少选择1场比赛");
			}
		}
	}
	
	//跳转到投注界面
	private void gotoBettingScreenbase(List<LotteryBasketBallTakingOn> list,List<LotteryBasketBallTakingGroup> listBase, int mode) {
		// 判断是否点击的都是有效的赔率
		boolean isCanbet = true;
		// Scans the picks in order and stops at the first that cannot be bet on: either its
		// saleFlag is "1" or its end time is earlier than the server time. cannotItem keeps that
		// match's league plus team id for the toast.
		String cannotItem = "";
		for (LotteryBasketBallTakingOn item : list) {
			String saleflag = item.getSaleFlag();
			if ("1".equals(saleflag)) {
				// 场次不在销售期
				cannotItem = item.getLeague() + item.getTeamId();
				isCanbet = false;
				break;
			} else {
				// 时间判断场次是否截止
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss and compared in whole
				// seconds, so an end time equal to the server time still passes. If either string
				// fails to parse, the exception is printed and the match is not rejected.
				try {
					// 获取系统时间
					Date server = sdf.parse(item.getServiceTime());
					// 获取当前场次销售截止时间
					Date endTime = sdf.parse(item.getEndTime());

					// 系统时间
					long ser = server.getTime() / 1000;
					// 截止时间
					long end = endTime.getTime() / 1000;

					if (end >= ser) {
						// 点击的场次未到销售截止时间
					} else {
						// 场次已经销售截止
						cannotItem = item.getLeague() + item.getTeamId();
						isCanbet = false;
						break;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}

		// 如果选择的数据有效
		if (isCanbet) {
			// Single modes go to LotteryBasketBetActivity, SF and RFSF parlay go to
			// LotteryBasketGGBetActivity, and DXF goes to LotteryBasketDXFGGBetActivity.
			Intent intent = null;
			// 带赔率跳转到带赔率的投注页面
			if (mode == MODE_RFSF_DAN_GUAN || mode == MODE_SF_DAN_GUAN) {// 单关
				intent = new Intent(mActivity, LotteryBasketBetActivity.class);
			} else if (mode == MODE_RFSF_GUO_GUAN || mode == MODE_SF_GUO_GUAN) {// 过关
				intent = new Intent(mActivity, LotteryBasketGGBetActivity.class);
            }else if (mode == MODE_DXF_GUO_GUAN) {
            	intent = new Intent(mActivity, LotteryBasketDXFGGBetActivity.class);
            }

			// The picks are wrapped in a new group so they travel as one serializable extra, next
			// to the full base list and the Mode extra.
			LotteryBasketBallTakingGroup mLotteryTakingOnGroup = new LotteryBasketBallTakingGroup();

			// 已选择的对阵
			mLotteryTakingOnGroup.setItemList(list);
			Log.d(TAG, mLotteryTakingOnGroup.getItemList().toString());

			EncodeSerializableObject.putExtra(intent, "BASKETBALLBETLIST", mLotteryTakingOnGroup);
			EncodeSerializableObject.putExtra(intent, "BASKETBALLGROUP", (Serializable) listBase);
			intent.putExtra("Mode", mMode);

            //根据判断是否是以返回结果的方式打开的
            if (is_reslut) {
				// When the screen was opened for a result, the intent goes back to the caller
				// through setResult instead of being launched. Otherwise it is started through
				// ProxyActivity.getRemoteActivity(mActivity). Either way this screen then
				// finishes.
				mActivity.setResult(RESULT_OK, intent);
			} else {
				ProxyActivity.getRemoteActivity(mActivity).startActivity(intent);
			}

			finish();
		} else {
			ToolHelper.toast(mActivity,"您选择的"+ cannotItem + "场次已停售，请更换场次选择");
		}
	}
	
	//胜负单关/胜负过关/让分胜负单关/让分胜负过关/大小分过关  获取赔率数据
	private void getTakingOnDate(int mode){
		
		// Sends a request to the basketball endpoint whose encrypted JSON body names the service
		// for the mode, plus userId and token. These come from the core PreferenceUtils, written
		// in full because the lottery PreferenceUtils is imported under the same simple name.
		// Absent preferences give empty strings, and the reply goes to mTakingOnListener.
		BasketBallTakingOnManager manager = new BasketBallTakingOnManager(
				mActivity,"http://203.0.113.10:8090/cqCityAppFM/phylottery/basketball.action", 0);
		
		JSONObject jObject = new JSONObject();
		
		try {
			if (mode == MODE_SF_DAN_GUAN) {
				jObject.put("service_name", "vs_takingOn_single");
			}else if (mode == MODE_SF_GUO_GUAN) {
				jObject.put("service_name", "vs_takingOn");
			} else if (mode == MODE_RFSF_DAN_GUAN) {
				jObject.put("service_name", "letVs_takingOn_single");
			} else if(mode == MODE_RFSF_GUO_GUAN) {
				// 让分胜负过关
				jObject.put("service_name", "letVs_takingOn");
			} else if(mode == MODE_DXF_GUO_GUAN) {
				jObject.put("service_name", "bs_takingOn");
				
			}
			jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The JSON text is encrypted with Des.encryptDES using Base64.desKey and sent as a UTF-8
		// StringEntity. If the charset is rejected, the exception is printed and the entity stays
		// null, yet it is still passed to startManager.
		StringEntity httpEntity = null;
		try {
			String source = Des.encryptDES(jObject.toString(), Base64.desKey);
			httpEntity = new StringEntity(source,"UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		
		// The listener is set before startManager so that OnStart and the reply reach it.
		manager.setManagerListener(mTakingOnListener);
		manager.startManager(httpEntity);
	}
	
	private void gotoSFCBettingScreen(List<LotterySFCTakingOn> list, List<LotterySFCTakingGroup> listBase) {
		// 选择一场才进行跳转
		if (list.size() >= 1) {
			gotoSFCBettingScreenbase(list,listBase);
		} else {
			ToolHelper.toast(mActivity,"请至少选择1场比赛");
		}
	}
	
	//胜分差过关跳转到投注界面
	private void gotoSFCBettingScreenbase(List<LotterySFCTakingOn> list,List<LotterySFCTakingGroup> listBase) {
		// 判断是否点击的都是有效的赔率
		boolean isCanbet = true;
		// Runs the same saleFlag and deadline checks as gotoBettingScreenbase, over
		// LotterySFCTakingOn items, and names the first failing match in the toast.
		String cannotItem = "";
		for (LotterySFCTakingOn item : list) {
			String saleflag = item.getSaleFlag();
			if ("1".equals(saleflag)) {
				// 场次不在销售期
				cannotItem = item.getLeague() + item.getTeamId();
				isCanbet = false;
				break;
			} else {
				// 时间判断场次是否截止
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					// 获取系统时间
					Date server = sdf.parse(item.getServiceTime());
					// 获取当前场次销售截止时间
					Date endTime = sdf.parse(item.getEndTime());

					// 系统时间
					long ser = server.getTime() / 1000;
					// 截止时间
					long end = endTime.getTime() / 1000;

					if (end >= ser) {
						// 点击的场次未到销售截止时间
					} else {
						// 场次已经销售截止
						cannotItem = item.getLeague() + item.getTeamId();
						isCanbet = false;
						break;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}

		// 如果选择的数据有效
		if (isCanbet) {
			// Always opens BasketBallSFCBetActivity, carrying the same two serialized extras as
			// the general path, then returns it or launches it depending on is_reslut.
			Intent intent = null;
			// 带赔率跳转到带赔率的投注页面
			intent = new Intent(mActivity, BasketBallSFCBetActivity.class);

			LotterySFCTakingGroup mLotteryTakingOnGroup = new LotterySFCTakingGroup();

			// 已选择的对阵
			mLotteryTakingOnGroup.setItemList(list);

			EncodeSerializableObject.putExtra(intent, "BASKETBALLBETLIST",mLotteryTakingOnGroup);
			EncodeSerializableObject.putExtra(intent, "BASKETBALLGROUP", (Serializable) listBase);

			if (is_reslut) {
				mActivity.setResult(RESULT_OK, intent);
			} else {
				ProxyActivity.getRemoteActivity(mActivity).startActivity(intent);
			}

			finish();
		} else {
			ToolHelper.toast(mActivity,"您选择的" + cannotItem + "场次已停售，请更换场次选择");
		}
	}
	
	//篮彩胜分差过关获取赔率数据
	private void getSFCTakingOnDate(int mode){
		// SFC counterpart of getTakingOnDate. It uses the same endpoint, body layout and
		// encryption with the service name diff_takingOn, and sends the request through
		// BasketBallSFCManager so the reply reaches mSFCTakingOnListener.
		BasketBallSFCManager manager = new BasketBallSFCManager(
				mActivity,"http://203.0.113.10:8090/cqCityAppFM/phylottery/basketball.action", 0);
		
		JSONObject jObject = new JSONObject();
		
		try {
			if (mode == MODE_SFC_GUO_GUAN) {
				jObject.put("service_name","diff_takingOn");
			}	
			jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		StringEntity httpEntity = null;
		try {
			String source = Des.encryptDES(jObject.toString(), Base64.desKey);
			httpEntity = new StringEntity(source,"UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
			
		manager.setManagerListener(mSFCTakingOnListener);	
		manager.startManager(httpEntity);
	}
	
	//篮彩获取/刷新赛事数据
	private void getLeaguesData(int mode){
		// Requests the league names for a mode, with the same encrypted body layout as the odds
		// requests. mLeaguesListener stores the reply under mMode as it stands when the reply
		// arrives, not under the mode passed here.
		CompetionChooseManager manager = new CompetionChooseManager(
				mActivity,"http://203.0.113.10:8090/cqCityAppFM/phylottery/basketball.action");
		manager.setManagerListener(mLeaguesListener);
		
		JSONObject jObject = new JSONObject();
		
		try {
			if (mode == MODE_SF_DAN_GUAN) {
				jObject.put("service_name", "vs_league_single");
			} else if (mode == MODE_SF_GUO_GUAN) {
				jObject.put("service_name", "vs_league");
			} else if (mode == MODE_RFSF_DAN_GUAN) {
				jObject.put("service_name", "letVs_league_single");
			} else if (mode == MODE_RFSF_GUO_GUAN) {
				jObject.put("service_name", "letVs_league");
			} else if (mode == MODE_SFC_GUO_GUAN) {
				jObject.put("service_name", "diff_league");
			} else if (mode == MODE_DXF_GUO_GUAN) {
				jObject.put("service_name", "bs_league");
			}
			jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		StringEntity httpEntity = null;
		try {
			String source = Des.encryptDES(jObject.toString(), Base64.desKey);
			httpEntity = new StringEntity(source,"UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		
		manager.startManager(httpEntity);
	}
	
	/**
	 * 根据选择赛事后重新请求数据
	 * @param mode
	 * @param leagues
	 */
	private StringEntity makeTakingOnByLeague(String leagues,int mode) {
		// Builds the encrypted body for a league-filtered odds request. The league field carries
		// the comma-joined names from the picker, such as "L1,L3". It returns null if the JSON
		// cannot be built, and the entity is also null if the UTF-8 entity cannot be created.
		JSONObject jObject = new JSONObject();
		try {
			if (mode == MODE_SF_DAN_GUAN) {
				jObject.put("service_name", "vs_takingOnByLeague_single");
			} else if (mode == MODE_SF_GUO_GUAN) {
				jObject.put("service_name", "vs_takingOnByLeague");
			} else if (mode == MODE_RFSF_DAN_GUAN) {
				jObject.put("service_name", "letVs_takingOnByLeague_single");
			} else if (mode == MODE_RFSF_GUO_GUAN) {
				jObject.put("service_name", "letVs_takingOnByLeague");
			} else if (mode == MODE_SFC_GUO_GUAN) {
				jObject.put("service_name", "diff_takingOnByLeague");
			} else if (mode == MODE_DXF_GUO_GUAN) {
				jObject.put("service_name", "bs_takingOnByLeague");
			}
			jObject.put("league", leagues);
			jObject.put("userId", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			jObject.put("token", com.cmcc.wificity.plus.core.utils.PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		StringEntity httpEntity = null;
		try {
			String source = Des.encryptDES(jObject.toString(), Base64.desKey);
			httpEntity = new StringEntity(source,"UTF-8");
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		
		return httpEntity;
	}
	
	/*
	 * 根据联赛信息重新获取胜分差赔率数据
	 */
	private void getSFCTakingOnByLeagueData(String leagues) {
		// Uses the SFC manager and listener because a filtered SFC reply parses into
		// LotterySFCTakingGroup lists.
		BasketBallSFCManager manager = new BasketBallSFCManager(mActivity, "http://203.0.113.10:8090/cqCityAppFM/phylottery/basketball.action", 0);
		manager.setManagerListener(mSFCTakingOnListener);

		StringEntity httpEntity = makeTakingOnByLeague(leagues, mMode);
		manager.startManager(httpEntity);		
	}
	
	//篮彩根据赛事数据重新获取赔率数据
	private void getTakingOnByLeagueData(String leagues){
		// League-filtered odds for every non-SFC mode share the general manager and
		// mTakingOnListener; makeTakingOnByLeague picks the service name from mMode.
		BasketBallTakingOnManager manager = new BasketBallTakingOnManager(
				mActivity,"http://203.0.113.10:8090/cqCityAppFM/phylottery/basketball.action", 0);
		manager.setManagerListener(mTakingOnListener);
		
		StringEntity httpEntity = makeTakingOnByLeague(leagues, mMode);
		manager.startManager(httpEntity);		
	}
	
	// 胜分差过关显示数据
	private void setSFCResultData(int mode, List<LotterySFCTakingGroup> result) {
		// Renders SFC data from the IS_RESOULT path with the same steps setResultData uses for the
		// other modes. It stores one list as both display and base, shows only the SFC list,
		// builds a BasketBallSFCAdapter over the SFC bet and back lists and expands every group.
		mSFCGGBasketGroups = result;
		mSFCGGBasketGroupsBase = result;
		SfDanGuanListView.setVisibility(View.GONE);
		SfGuoGuanListView.setVisibility(View.GONE);
		RFSfDanGuanListView.setVisibility(View.GONE);
		RFSfGuoGuanListView.setVisibility(View.GONE);
		DXFGuoGuanListView.setVisibility(View.GONE);
		SFCguoguanListView.setVisibility(View.VISIBLE);
		
		SFCguoguanListView
				.setPinnedHeaderView(getLayoutInflater()
						.inflate(R.layout.lottery_football_choose_headeritem,
								null));
		SFCguoguanListView.setGroupIndicator(null);
		mSFCGGAdapter = new BasketBallSFCAdapter(mActivity,
				mSFCGGBasketGroups, is_reslut, mSFCGGBasketBetList,
				mSFCGGBackList, SFCguoguanListView, numberView);
		SFCguoguanListView.setAdapter(mSFCGGAdapter);
		for (int i = 0; i < mSFCGGAdapter.getGroupCount(); i++) {
			SFCguoguanListView.expandGroup(i);
		}
	}
	
	//隐藏所有列表
	private void setGone(int gone){
		// Applies one visibility value to all six mode lists. The league picker uses it to hide
		// them all when no league is checked.
		SfDanGuanListView.setVisibility(gone);
		SfGuoGuanListView.setVisibility(gone);
		RFSfDanGuanListView.setVisibility(gone);
		RFSfGuoGuanListView.setVisibility(gone);
		DXFGuoGuanListView.setVisibility(gone);
		SFCguoguanListView.setVisibility(gone);
	}
	
	// 清空已选的按钮数据
	private void clearBalls(){
		// Resets the current mode's adapter by calling initMap with its display list and true. The
		// non-empty check also guarantees the adapter exists, because a display list becomes
		// non-empty only in the step that builds its adapter.
		if (mMode == MODE_SF_DAN_GUAN) {
			if (mSFDGBasketGroups != null && mSFDGBasketGroups.size() > 0) {
				mSFDGAdapter.initMap(mSFDGBasketGroups, true);
			}
		} else if (mMode == MODE_SF_GUO_GUAN) {
			if (mSFGGBasketGroups != null && mSFGGBasketGroups.size() > 0) {
				mSFGGAdapter.initMap(mSFGGBasketGroups, true);
			}
		} else if (mMode == MODE_RFSF_DAN_GUAN) {
			if (mRFSFDGBasketGroups != null && mRFSFDGBasketGroups.size() > 0) {
				mRFSFDGAdapter.initMap(mRFSFDGBasketGroups, true);
			}
		} else if (mMode == MODE_RFSF_GUO_GUAN) {
			if (mRFSFGGBasketGroups != null && mRFSFGGBasketGroups.size() > 0) {
				mRFSFGGAdapter.initMap(mRFSFGGBasketGroups, true);
			}
		} else if (mMode == MODE_SFC_GUO_GUAN) {
			if (mSFCGGBasketGroups != null && mSFCGGBasketGroups.size() > 0) {
				mSFCGGAdapter.initMap(mSFCGGBasketGroups, true);
			}
		} else if (mMode == MODE_DXF_GUO_GUAN) {
			if (mDXFGGBasketGroups != null && mDXFGGBasketGroups.size() > 0) {
				mDXFGGAdapter.initMap(mDXFGGBasketGroups, true);
			}
		}
	}

}
