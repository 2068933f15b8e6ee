/*
 * Runs a community screen with three tabs: a "new" topic list, a "hot" topic list and a "mine"
 * fragment. Checking a tab's radio button switches which views are visible and loads that tab's
 * content the first time. loadList sends the page request, and its listener then shows or hides
 * the progress dialog, installs a fresh adapter and broadcasts unread counts. A receiver,
 * registered in onCreate and unregistered in onDestroy, hands every intent to the mine fragment
 * and edits matching topics in both adapters in place. Static Tools flags mark a tab as stale;
 * onResume and tab switches check them, and each flag is cleared before the reload it triggers.
 */
package com.cmcc.wificity.busplusnew;

import java.util.List;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Adapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.cmcc.wificity.busplusnew.adapter.CygcTopicListAdapter;
import com.cmcc.wificity.busplusnew.bean.CygcTopic;
import com.cmcc.wificity.busplusnew.bean.CygcTopicPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcTopicReplyBean;
import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.fragment.SmartBusCygcMineFragment;
import com.cmcc.wificity.busplusnew.manager.CygcTopicListManager;
import com.cmcc.wificity.busplusnew.manager.CygcUserInfoManager;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BusRefreshableView;
import com.cmcc.wificity.busplusnew.views.BusRefreshableView.RefreshListener;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.device.DateFormatUtil;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.AutoLoadPostListView;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.FragmentManager;

/**
 * 车友广场Activity.
 */
public class SmartBusCYGCMainActivity extends BaseFragmentActivity implements
		OnClickListener, OnCheckedChangeListener {
	private ImageButton btn_publish, btn_home, btn_back, btn_top_alarm,
			btn_alarm_tip_close;
	/**
	 * Holds the seven actions that onCreate registers mBroadcastReceiver for.
	 */
	private IntentFilter mintentFliter;
	private FragmentManager mFragmentManager;
	/**
	 * Stays null until the mine tab is opened while logged in, so refreshData and the receiver
	 * both check for null before calling it.
	 */
	SmartBusCygcMineFragment mineFragment = null;
	/**
	 * Selected tab: 0 is new, 1 is hot, 2 is mine. onCheckedChanged and onActivityResult write it,
	 * and refreshData and onActivityResult read it.
	 */
	private int currIndex = 0;
	/**
	 * Cached copy of the "is_login" setting, read again each time the mine tab is checked or a
	 * login result arrives.
	 */
	private boolean isLogin = false;
	// 可刷新的list最新跟热门
	BusRefreshableView rv_new, rv_hot;
	// list最新跟热门
	AutoLoadPostListView lv_new, lv_hot;
	// 最新热门跟我的Layout
	private LinearLayout smart_bus_cygc_new_line, smart_bus_cygc_hot_line,
			smart_bus_cygc_mine_line;
	// 最新热门跟我的RadioButton
	private RadioButton smart_bus_cygc_new_rb, smart_bus_cygc_hot_rb,
			smart_bus_cygc_mine_rb;
	private LinearLayout smart_bus_cygc_mine_ll;
	// 最新newAdapter跟热门hotAdapter
	CygcTopicListAdapter newAdapter, hotAdapter;
	//闹铃提醒
	private LinearLayout alarm_tip_main;
	//go bus引导用户去坐车
	private FrameLayout go_bus_tip_main;
	private ImageView go_bus_tip,mine_dot;
	// 是不是第一次加载，如果是，需要加载dialog
	boolean isNewFirst = true;
	boolean isHotFirst = true;
	/**
	 * Only the most recently shown dialog is kept, because each showDialog call overwrites this
	 * field.
	 */
	private ProgressDialog mProgressDialog;

	private ImageView back_bus;
	/**
	 * Used as the request address for both lists and also passed to every adapter built from a
	 * response.
	 */
	String base_list_url = Tools.CYGC_IP
			+ "/client/topic/findPageInfoForBusMaster.action";
	
	private NewAdvertLoopView main_adview;

	/**
	 * Only dismisses while the activity is still alive; the null check covers loads that ran
	 * without showDialog ever having been called.
	 */
	final void dismissDialog() {
		if (!getActivity().isFinishing()) {
			if (mProgressDialog != null) {
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}
		}
	}
	
	/**
	 * Runs on every onResume and after the go-bus tip is closed. It hides the go-bus tip once its
	 * preference has been cleared, and shows the alarm button only when at least one reminder is
	 * stored. The alarm tip also appears with it unless its own preference has been cleared; both
	 * preferences default to true.
	 */
	private void initAlarmBtn() {
		//引导用户去坐车
		boolean showGoBusTip = BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_GO_BUS_TIP, true);
		// This step only hides the tip; nothing in this method makes it visible.
		if(!showGoBusTip) {
			go_bus_tip_main.setVisibility(View.GONE);
		}
		
		List<SmartBusRemindBean> list = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind();
		if(list.size() > 0) {
			btn_top_alarm.setVisibility(View.VISIBLE);
			boolean showAlarmTip = BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true);
			if(showAlarmTip) {
				alarm_tip_main.setVisibility(View.VISIBLE);
			} else {
				alarm_tip_main.setVisibility(View.GONE);
			}
		}else {
			// With no stored reminders, both the alarm button and its tip are hidden, whatever the
			// tip preference says.
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}

	/**
	 * Finds the views and attaches listeners, then checks the new tab last. The check listener
	 * must already be set at that point so that the check can start the first load.
	 */
	private void initView() {
		btn_back = (ImageButton) findViewById(R.id.drivecompanion_back);
		btn_home = (ImageButton) findViewById(R.id.drivecompanion_home);
		btn_publish = (ImageButton) findViewById(R.id.smart_bus_cygc_ib_publish);
		btn_back.setOnClickListener(this);
		btn_home.setOnClickListener(this);
		btn_publish.setOnClickListener(this);

		alarm_tip_main = (LinearLayout) findViewById(R.id.smart_bus_cygc_alarm_tip_main);
		btn_alarm_tip_close = (ImageButton) findViewById(R.id.smart_bus_cygc_btn_alarm_close);
		//点击隐藏闹铃提示
		alarm_tip_main.setOnClickListener(this);
		//关闭去闹铃提示
		btn_alarm_tip_close.setOnClickListener(this);
		
		btn_top_alarm = (ImageButton) findViewById(R.id.smart_bus_cygc_ib_alarm);
		//点击进入闹铃页面
		btn_top_alarm.setOnClickListener(this);
		
		go_bus_tip_main = (FrameLayout) findViewById(R.id.smart_bus_cygc_go_bus_tip_main);
		go_bus_tip = (ImageView) findViewById(R.id.smart_bus_cygc_go_bus_tip);
		go_bus_tip_main.setOnClickListener(this);
		go_bus_tip.setOnClickListener(this);

		rv_new = (BusRefreshableView) findViewById(R.id.smart_bus_cygc_new_rv);
		rv_hot = (BusRefreshableView) findViewById(R.id.smart_bus_cygc_hot_rv);
		rv_new.setRefreshEnabled(true);
		rv_hot.setRefreshEnabled(true);
		// Pull-to-refresh reloads the whole new list, and the response replaces its adapter.
		rv_new.setRefreshListener(new RefreshListener() {

			@Override
			public void onRefresh(BusRefreshableView view) {
				loadList(false);
			}
		});
		rv_hot.setRefreshListener(new RefreshListener() {

			@Override
			public void onRefresh(BusRefreshableView view) {
				loadList(true);
			}
		});

		lv_new = (AutoLoadPostListView) findViewById(R.id.smart_bus_cygc_new_lv);
		lv_hot = (AutoLoadPostListView) findViewById(R.id.smart_bus_cygc_hot_lv);

		// Opens the detail screen for the tapped topic, passing its id under "topicid". A null
		// item opens nothing.
		lv_new.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CygcTopic topic = (CygcTopic) ((Adapter) parent
						.getAdapter()).getItem(position);
				if (topic != null) {
					Intent i = new Intent(getActivity(),
							SmartBusCygcTopicDetailActivity.class);
					i.putExtra("topicid", topic.getTopicId());
					startActivity(i);
				}
			}
		});
		lv_hot.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CygcTopic topic = (CygcTopic) ((Adapter) parent
						.getAdapter()).getItem(position);
				if (topic != null) {
					Intent i = new Intent(getActivity(),
							SmartBusCygcTopicDetailActivity.class);
					i.putExtra("topicid", topic.getTopicId());
					startActivity(i);
				}
			}
		});

		smart_bus_cygc_mine_ll = (LinearLayout) findViewById(R.id.smart_bus_cygc_mine_ll);
		smart_bus_cygc_new_rb = (RadioButton) findViewById(R.id.smart_bus_cygc_new_rb);
		smart_bus_cygc_hot_rb = (RadioButton) findViewById(R.id.smart_bus_cygc_hot_rb);
		smart_bus_cygc_mine_rb = (RadioButton) findViewById(R.id.smart_bus_cygc_mine_rb);
		smart_bus_cygc_new_rb.setOnCheckedChangeListener(this);
		smart_bus_cygc_hot_rb.setOnCheckedChangeListener(this);
		smart_bus_cygc_mine_rb.setOnCheckedChangeListener(this);

		smart_bus_cygc_new_line = (LinearLayout) findViewById(R.id.smart_bus_cygc_new_line);
		smart_bus_cygc_hot_line = (LinearLayout) findViewById(R.id.smart_bus_cygc_hot_line);
		smart_bus_cygc_mine_line = (LinearLayout) findViewById(R.id.smart_bus_cygc_mine_line);
		mine_dot = (ImageView) findViewById(R.id.smart_bus_cygc_mine_dot);
		back_bus = (ImageView) findViewById(R.id.smart_bus_cygc_back_bus);
		back_bus.setOnClickListener(this);

		main_adview = (NewAdvertLoopView) findViewById(R.id.smart_bus_cygc_ad_view);
		main_adview.loadAds(AdUtil.CYGC_MAIN_AD_TOP, 72, 1, true, 4);
		
		// When this changes the checked state, it runs onCheckedChanged for the new tab. Because
		// lv_new is still empty at that point, that handler calls loadList(false).
		smart_bus_cygc_new_rb.setChecked(true);
	}

	/**
	 * 加载list
	 */
	final void loadList(boolean isHot) {
		CygcTopicListManager manager = new CygcTopicListManager(
				getActivity(), base_list_url);
		if (isHot) {
			manager.setManagerListener(hotListListener);
		} else {
			manager.setManagerListener(newListListener);
		}
		manager.startManager(HttpUtil.getTopicListPageEntity(isHot, 0));
	}

	/**
	 * 刷新数据
	 */
	private void refreshData() {
		// Only the visible tab is reloaded, and only when its static flag is set. Clearing the
		// flag first means one flag setting causes one reload; another tab's flag waits until that
		// tab is checked.
		if (currIndex == 0) {
			if (Tools.isNewNeedRefresh) {
				isNewFirst = true;
				Tools.isNewNeedRefresh = false;
				loadList(false);
			}
		} else if (currIndex == 1) {
			if (Tools.isHotNeedRefresh) {
				isHotFirst = true;
				Tools.isHotNeedRefresh = false;
				loadList(true);
			}
		} else if (currIndex == 2) {
			if (Tools.isMineNeedRefresh) {
				Tools.isMineNeedRefresh = false;
				if (mineFragment != null) {
					mineFragment.refreshdata();
				}
			}
		}
		// Each resume while logged in fetches the user info again. userinfoListener stores it in
		// Tools.cygcUser and broadcasts the unread counts.
		boolean is_login = BaseConfig.getInstance2().getBoolean("is_login",
				false);
		if (is_login) {
			// 获取用户信息
			CygcUserInfoManager mUserInfoManager = new CygcUserInfoManager(
					getActivity(),
					Tools.CYGC_IP
							+ "/front/user/getUserInfoByID.action?userId="
							+ Tools.getUserId());
			mUserInfoManager.setManagerListener(userinfoListener);
			mUserInfoManager.startManager();
		}
	}

	/**
	 * The dialog is cancelable, so the back key can close it before the load finishes.
	 * dismissDialog later closes whichever dialog this stored.
	 */
	final void showDialog() {
		if (!getActivity().isFinishing()) {
			mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	private void showToast(String madd) {
		CustomToast.makeText(getActivity(), madd)
				.show();
	}

	@Override
	public void finish() {
		super.finish();
		// Removes this activity from the shared list it was added to in onCreate.
		SmartBusMainActivity.cygcList.remove(getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 comes from the login screen started by the mine tab. At that point the
		// mine radio is checked, but currIndex still holds the earlier tab.
		if (requestCode == 1) {
			// 刷新“我”的界面
			isLogin = BaseConfig.getInstance2().getBoolean("is_login", false);
			// On a successful login the mine tab is selected. If the radio is already checked no
			// check callback fires, so the fragment is created here directly when it is missing.
			if (isLogin) {
				currIndex = 2;
				smart_bus_cygc_mine_rb.setChecked(true);
				if (mineFragment == null) {
					mineFragment = new SmartBusCygcMineFragment();
					mFragmentManager.beginTransaction()
							.replace(R.id.smart_bus_cygc_mine_ll, mineFragment)
							.commitAllowingStateLoss();
				}
			} else {
				// Without a login, the earlier tab is checked again, which unchecks mine through
				// onCheckedChanged. If currIndex is 2, no button is changed.
				if (currIndex == 0) {
					smart_bus_cygc_new_rb.setChecked(true);
				} else if (currIndex == 1) {
					smart_bus_cygc_hot_rb.setChecked(true);
				}
			}
		} else if (requestCode == CygcTopicListAdapter.REPLY_REQUEST_CODE) {

		} else {

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.smart_bus_cygc_new_rb:
				PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
						PageAccessLog.joinFields(getClass().getName(),
								"", "最新"));
				rv_new.setVisibility(View.VISIBLE);
				rv_hot.setVisibility(View.GONE);
				smart_bus_cygc_hot_rb.setChecked(false);
				smart_bus_cygc_mine_rb.setChecked(false);
				smart_bus_cygc_mine_ll.setVisibility(View.GONE);
				smart_bus_cygc_new_line.setVisibility(View.VISIBLE);
				smart_bus_cygc_hot_line.setVisibility(View.GONE);
				smart_bus_cygc_mine_line.setVisibility(View.GONE);
				currIndex = 0;
				// An empty list means it was never loaded or its last load came back empty, so
				// checking the tab again retries the load. Otherwise the list reloads only when
				// the static flag is set.
				if (lv_new.getCount() == 0) {
					loadList(false);
				} else {
					if (Tools.isNewNeedRefresh) {
						Tools.isNewNeedRefresh = false;
						loadList(false);
					}
				}
				break;
			case R.id.smart_bus_cygc_hot_rb:
				PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
						PageAccessLog.joinFields(getClass().getName(),
								"", "热门"));
				rv_hot.setVisibility(View.VISIBLE);
				rv_new.setVisibility(View.GONE);
				smart_bus_cygc_mine_ll.setVisibility(View.GONE);
				smart_bus_cygc_new_rb.setChecked(false);
				smart_bus_cygc_mine_rb.setChecked(false);
				smart_bus_cygc_new_line.setVisibility(View.GONE);
				smart_bus_cygc_hot_line.setVisibility(View.VISIBLE);
				smart_bus_cygc_mine_line.setVisibility(View.GONE);
				currIndex = 1;
				// An empty hot list is loaded the first time the tab is checked; after that it
				// reloads only when Tools.isHotNeedRefresh is set.
				if (lv_hot.getCount() == 0) {
					loadList(true);
				} else {
					if (Tools.isHotNeedRefresh) {
						Tools.isHotNeedRefresh = false;
						loadList(true);
					}
				}
				break;
			case R.id.smart_bus_cygc_mine_rb:
				// The mine container is shown before the login check. When not logged in,
				// currIndex is left unchanged so onActivityResult can return to the earlier tab.
				isLogin = BaseConfig.getInstance2().getBoolean("is_login",
						false);
				smart_bus_cygc_mine_ll.setVisibility(View.VISIBLE);
				rv_hot.setVisibility(View.GONE);
				rv_new.setVisibility(View.GONE);
				smart_bus_cygc_new_rb.setChecked(false);
				smart_bus_cygc_hot_rb.setChecked(false);

				smart_bus_cygc_new_line.setVisibility(View.GONE);
				smart_bus_cygc_hot_line.setVisibility(View.GONE);
				smart_bus_cygc_mine_line.setVisibility(View.VISIBLE);
				if (isLogin) {
					currIndex = 2;
					if (mineFragment == null) {
						mineFragment = new SmartBusCygcMineFragment();
						mFragmentManager.beginTransaction()
								.replace(R.id.smart_bus_cygc_mine_ll,
										mineFragment).commitAllowingStateLoss();
					} else {
						// An existing fragment reloads only when Tools.isMineNeedRefresh was set,
						// and the flag is cleared first.
						if (Tools.isMineNeedRefresh) {
							Tools.isMineNeedRefresh = false;
							mineFragment.refreshdata();
						}
					}
				} else {
					// 登录
					Intent i = new Intent();
					i.setClassName(getActivity(),
							"com.cmcc.wificity.activity.WicityValidationLoginActivity");
					// Request code 1 is the one onActivityResult treats as a login result.
					startActivityForResult(i, 1);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			switch (v.getId()) {
			case R.id.drivecompanion_back:// 返回
				finish();
				break;
			case R.id.drivecompanion_home:// 首页
				SmartBusMainActivity.closeAll();
				break;
			case R.id.smart_bus_cygc_back_bus:// 车友广场退出
				SmartBusMainActivity.closeCygc();
				// Animation resources are looked up by name. getIdentifier returns 0 when a name
				// is not found, and a 0 passed here means no animation for that direction.
				getActivity()
						.overridePendingTransition(
								getApplicationContext()
										.getResources()
										.getIdentifier("bus_in_from_right",
												"anim",
												getActivity()
														.getPackageName()),
								getApplicationContext()
										.getResources()
										.getIdentifier("bus_out_to_left",
												"anim",
												getActivity()
														.getPackageName()));
				break;
			case R.id.smart_bus_cygc_ib_publish://去发布
				// When not logged in, the login screen is started without a request code, so no
				// result comes back to onActivityResult.
				boolean is_login = BaseConfig.getInstance2().getBoolean(
						"is_login", false);
				if (is_login) {
					startActivity(new Intent(getActivity(),
							SmartBusCYGCPublishActivity.class));
				} else {
					showToast("请先登录后操作");
					// 登录
					Intent i = new Intent();
					i.setClassName(getActivity(),
							"com.cmcc.wificity.activity.WicityValidationLoginActivity");
					startActivity(i);
				}
				break;
			case R.id.smart_bus_cygc_ib_alarm://去闹铃
				// Opens the boarding screen for the first stored reminder, passing its direction
				// flag, line, device and station. When no reminders remain, nothing happens.
				List<SmartBusRemindBean> list = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind();
				if(list.size() > 0) {
					SmartBusRemindBean remindBean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					Intent intent = new Intent(getApplicationContext(),SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", remindBean.getFback());
					intent.putExtra("lineNumber", remindBean.getLineNumber());
					intent.putExtra("DeviceID", remindBean.getDeviceID());
					intent.putExtra("stationName", remindBean.getStationName());
					startActivity(intent);
				}
				break;
			case R.id.smart_bus_cygc_alarm_tip_main://点击隐藏闹铃提醒
				alarm_tip_main.setVisibility(View.GONE);
				// Storing false keeps the tip hidden in later initAlarmBtn calls; tapping the tip
				// itself and the close button have the same effect.
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
				break;
			case R.id.smart_bus_cygc_btn_alarm_close://点击关闭闹铃提醒
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
				break;
			case R.id.smart_bus_cygc_go_bus_tip_main://关闭去坐车
			case R.id.smart_bus_cygc_go_bus_tip:
				go_bus_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_GO_BUS_TIP, false);
				// Reapplies the reminder and preference state once the go-bus tip has been
				// dismissed.
				initAlarmBtn();
				break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_cygc_main);
		// Each action listed here must also have a branch in mBroadcastReceiver; otherwise the
		// intent is only forwarded to the mine fragment.
		mintentFliter = new IntentFilter();
		mintentFliter.addAction(Tools.CYGC_ITEM_REFRESH);
		mintentFliter.addAction(Tools.CYGC_COUNT_VALUE);
		mintentFliter.addAction(Tools.CYGC_DELETE_TOPIC);
		mintentFliter.addAction(Tools.CYGC_DELETE_DISSCUSS);
		mintentFliter.addAction(Tools.CYGC_INSERT_DISSCUSS);
		mintentFliter.addAction(Tools.CYGC_INSERT_DISSCUSS2);
		mintentFliter.addAction(Tools.CYGC_INSERT_VIEWS);
		// Registered for the activity's whole life; onDestroy unregisters it.
		getActivity().registerReceiver(mBroadcastReceiver, mintentFliter);
		SmartBusMainActivity.cygcList.add(getActivity());
		// Assigned before initView so that any tab handler fired during setup can already use it.
		mFragmentManager = getSupportFragmentManager();
		initView();
	}

	@Override
	public void onResume() {
		// initAlarmBtn runs on every resume so that reminders added or removed on other screens
		// are reflected. refreshData runs after super.onResume.
		Tools.startLocation();
		initAlarmBtn();
		super.onResume();
		refreshData();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		getActivity().unregisterReceiver(mBroadcastReceiver);
	}

	// 获取用户信息
	private OnWebLoadListener<CygcUserInfoBean> userinfoListener = new OnWebLoadListener<CygcUserInfoBean>() {

		@Override
		public void OnStart() {

		}

		@Override
		public void OnCancel() {

		}

		@Override
		public void OnError(String message) {

		}

		@Override
		public void OnPaserComplete(CygcUserInfoBean user) {
			// A null user is ignored. Otherwise the user is stored for the reply branches of the
			// receiver, and the counts are broadcast. This activity's own receiver turns that
			// broadcast into the mine dot. Any exception is caught, and nothing more happens.
			if (user != null) {
				try {
					Tools.cygcUser = user;
					int noreadmsg = user.getNew_privmsg_number();
					int noreadstatus = user.getDynamic_flag();
					Intent intent = new Intent(Tools.CYGC_COUNT_VALUE);
					intent.putExtra("noreadstatus", noreadstatus);
					intent.putExtra("noreadmsg", noreadmsg);
					getActivity().sendBroadcast(intent);
				} catch (Exception e) {

				}
			}
		}

	};

	/**
	 * Every intent goes to the mine fragment first, whatever its action. The topic branches then
	 * update both adapters, because a topic can appear in both lists, and each scan stops at the
	 * first matching topic.
	 */
	BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mineFragment != null) {
				mineFragment.onReceive(intent);
			}
			String action = intent.getAction();
			if (Tools.CYGC_COUNT_VALUE.equals(action)) {
				int status = intent.getIntExtra("noreadstatus", 0);
				int msg = intent.getIntExtra("noreadmsg", 0);
				// Either count above zero shows the dot. For example, msg 0 and status 1 show it;
				// 0 and 0 hide it.
				if (msg > 0 || status > 0) {
					mine_dot.setVisibility(View.VISIBLE);
				} else {
					mine_dot.setVisibility(View.GONE);
				}
			} else if (Tools.CYGC_ITEM_REFRESH.equals(action)) {
				// 评论数和浏览数修改了
				String topic_id = intent.getStringExtra("topicid");
				// Counts arrive as strings and are stored unchanged, so they replace the shown
				// counts rather than being added to them.
				String views_count = intent.getStringExtra("views_count");
				String reply_count = intent.getStringExtra("reply_count");
				// An empty or missing topic id skips both lists.
				if (!TextUtils.isEmpty(topic_id)) {
					if (newAdapter != null) {
						for (int i = 0; i < newAdapter.getCount(); i++) {
							if (topic_id.equals(newAdapter.getItem(i)
									.getTopicId())) {
								newAdapter.getItem(i).setTopicViews(views_count);
								newAdapter.getItem(i).setTopicReplies(
										reply_count);
								newAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
					if (hotAdapter != null) {
						for (int i = 0; i < hotAdapter.getCount(); i++) {
							if (topic_id.equals(hotAdapter.getItem(i)
									.getTopicId())) {
								hotAdapter.getItem(i).setTopicViews(views_count);
								hotAdapter.getItem(i)
										.setTopicReplies(reply_count);
								hotAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
				}
			} else if (Tools.CYGC_DELETE_TOPIC.equals(action)) {
				String topicid = intent.getStringExtra("topicid");
				if (newAdapter != null) {
					for (int i = 0; i < newAdapter.getCount(); i++) {
						if (topicid
								.equals(newAdapter.getItem(i).getTopicId())) {
							// Removes only the first topic whose id matches.
							newAdapter.remove(newAdapter.getItem(i));
							newAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
				if (hotAdapter != null) {
					for (int i = 0; i < hotAdapter.getCount(); i++) {
						if (topicid.equals(hotAdapter.getItem(i).getTopicId())) {
							hotAdapter.remove(hotAdapter.getItem(i));
							hotAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
			} else if (Tools.CYGC_DELETE_DISSCUSS.equals(action)) {
				String topicid = intent.getStringExtra("topicid");
				String postid = intent.getStringExtra("postid");
				// A missing post id skips both lists. Inside the matching topic, only the first
				// post with that id is removed, and the outer loop then stops.
				if (postid != null) {
					if (newAdapter != null) {
						for (int i = 0; i < newAdapter.getCount(); i++) {
							if (topicid.equals(newAdapter.getItem(i)
									.getTopicId())) {
								for (int j = 0; j < newAdapter
										.getItem(i).getPostList().size(); j++) {
									if (postid
											.equals(((newAdapter
													.getItem(i))
													.getPostList().get(j))
													.getPostId())) {
										newAdapter.getItem(i)
												.getPostList().remove(j);
										newAdapter.notifyDataSetChanged();
										break;
									}
								}
								break;
							}
						}
					}
					if (hotAdapter != null) {
						for (int i = 0; i < hotAdapter.getCount(); i++) {
							if (topicid
									.equals(hotAdapter.getItem(i).getTopicId())) {
								for (int j = 0; j < hotAdapter
										.getItem(i).getPostList().size(); j++) {
									if (postid
											.equals(((hotAdapter
													.getItem(i))
													.getPostList().get(j))
													.getPostId())) {
										hotAdapter.getItem(i)
												.getPostList().remove(j);
										hotAdapter.notifyDataSetChanged();
										break;
									}
								}
								break;
							}
						}
					}
				}
			} else if (Tools.CYGC_INSERT_DISSCUSS.equals(action)) {
				String topicid = intent.getStringExtra("topicid");
				String content = intent.getStringExtra("content");
				// Replies are added only after the user info has loaded. The reply is built on the
				// device with the current time and the user's head image and nickname. The same
				// reply object is placed at the top of the post list in both adapters. This branch
				// leaves the reply count unchanged.
				if (Tools.cygcUser != null) {
					CygcTopicReplyBean reply = new CygcTopicReplyBean();
					reply.setPostText(content);
					reply.setPostTime(DateFormatUtil.formatNow());
					reply.setHeadimage(Tools.cygcUser.getHeadimage());
					reply.setNickname(Tools.cygcUser.getNickname());
					if (newAdapter != null) {
						for (int i = 0; i < newAdapter.getCount(); i++) {
							if (topicid.equals(newAdapter.getItem(i)
									.getTopicId())) {
								newAdapter.getItem(i)
										.getPostList().add(0, reply);
								newAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
					if (hotAdapter != null) {
						for (int i = 0; i < hotAdapter.getCount(); i++) {
							if (topicid
									.equals(hotAdapter.getItem(i).getTopicId())) {
								hotAdapter.getItem(i)
										.getPostList().add(0, reply);
								hotAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
				}
			} else if (Tools.CYGC_INSERT_DISSCUSS2.equals(action)) {
				String topicid = intent.getStringExtra("topicid");
				String content = intent.getStringExtra("content");
				// Same as the previous branch, but it also increases the reply count by one, which
				// requires the stored count to parse as a decimal integer.
				if (Tools.cygcUser != null) {
					CygcTopicReplyBean reply = new CygcTopicReplyBean();
					reply.setPostText(content);
					reply.setPostTime(DateFormatUtil.formatNow());
					reply.setHeadimage(Tools.cygcUser.getHeadimage());
					reply.setNickname(Tools.cygcUser.getNickname());
					if (newAdapter != null) {
						for (int i = 0; i < newAdapter.getCount(); i++) {
							if (topicid.equals(newAdapter.getItem(i)
									.getTopicId())) {
								newAdapter.getItem(i)
										.getPostList().add(0, reply);
								// Example: a stored reply count of "4" becomes "5". A count that
								// is not numeric makes Integer.parseInt throw
								// NumberFormatException.
								newAdapter.getItem(i)
										.setTopicReplies(String
												.valueOf((Integer
														.parseInt(newAdapter
																.getItem(i)
																.getTopicReplies()) + 1)));
								newAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
					if (hotAdapter != null) {
						for (int i = 0; i < hotAdapter.getCount(); i++) {
							if (topicid
									.equals(hotAdapter.getItem(i).getTopicId())) {
								hotAdapter.getItem(i)
										.getPostList().add(0, reply);
								hotAdapter.getItem(i)
										.setTopicReplies(String
												.valueOf((Integer
														.parseInt(hotAdapter
																.getItem(i)
																.getTopicReplies()) + 1)));
								hotAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
				}
			} else if (Tools.CYGC_INSERT_VIEWS.equals(action)) {
				// Each matching topic's view count goes up by one; for example, "10" becomes "11".
				String topicid = intent.getStringExtra("topicid");
				if (newAdapter != null) {
					for (int i = 0; i < newAdapter.getCount(); i++) {
						if (topicid.equals(newAdapter.getItem(i).getTopicId())) {
							newAdapter.getItem(i).setTopicViews(String.valueOf((Integer
									.parseInt(newAdapter.getItem(i)
											.getTopicViews()) + 1)));
							newAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
				if (hotAdapter != null) {
					for (int i = 0; i < hotAdapter.getCount(); i++) {
						if (topicid
								.equals(hotAdapter.getItem(i).getTopicId())) {
							hotAdapter.getItem(i).setTopicViews(String.valueOf((Integer
									.parseInt(hotAdapter.getItem(i)
											.getTopicViews()) + 1)));
							hotAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
			}
		}
	};

	/**
	 * OnStart shows the dialog only when isNewFirst is set. Error and completion both close the
	 * dialog and stop the pull-to-refresh animation, while cancel only closes the dialog. A
	 * non-null page replaces the adapter, so later receiver edits apply to the new data.
	 */
	private OnWebLoadListener<CygcTopicPageBean> newListListener = new OnWebLoadListener<CygcTopicPageBean>() {

		@Override
		public void OnStart() {
			if (isNewFirst) {
				showDialog();
				isNewFirst = false;
			}
		}

		@Override
		public void OnCancel() {
			dismissDialog();
		}

		@Override
		public void OnError(String message) {
			dismissDialog();
			rv_new.finishRefresh();
		}

		@Override
		public void OnPaserComplete(CygcTopicPageBean item) {
			dismissDialog();
			rv_new.finishRefresh();
			if (item != null) {
				newAdapter = new CygcTopicListAdapter(getActivity(),
						item, base_list_url, "list", false, "");
				lv_new.setAdapter(newAdapter);
				// Unread counts that come with the page are sent in the same broadcast
				// userinfoListener sends, so both paths update the mine dot the same way.
				if (item.getUserInfo() != null) {
					int noreadmsg = item.getUserInfo().getNew_privmsg_number();
					int noreadstatus = item.getUserInfo().getDynamic_flag();
					Intent intent = new Intent(Tools.CYGC_COUNT_VALUE);
					intent.putExtra("noreadstatus", noreadstatus);
					intent.putExtra("noreadmsg", noreadmsg);
					getActivity().sendBroadcast(intent);
				}
			}
		}

	};

	/**
	 * Works like newListListener, but for the hot list: it uses isHotFirst, rv_hot, lv_hot and
	 * hotAdapter.
	 */
	private OnWebLoadListener<CygcTopicPageBean> hotListListener = new OnWebLoadListener<CygcTopicPageBean>() {

		@Override
		public void OnStart() {
			if (isHotFirst) {
				showDialog();
				isHotFirst = false;
			}
		}

		@Override
		public void OnCancel() {
			dismissDialog();
		}

		@Override
		public void OnError(String message) {
			dismissDialog();
			rv_hot.finishRefresh();
		}

		@Override
		public void OnPaserComplete(CygcTopicPageBean item) {
			dismissDialog();
			rv_hot.finishRefresh();
			if (item != null) {
				hotAdapter = new CygcTopicListAdapter(getActivity(),
						item, base_list_url, "list", false, "");
				lv_hot.setAdapter(hotAdapter);
				if (item.getUserInfo() != null) {
					int noreadmsg = item.getUserInfo().getNew_privmsg_number();
					int noreadstatus = item.getUserInfo().getDynamic_flag();
					Intent intent = new Intent(Tools.CYGC_COUNT_VALUE);
					intent.putExtra("noreadstatus", noreadstatus);
					intent.putExtra("noreadmsg", noreadmsg);
					getActivity().sendBroadcast(intent);
				}
			}
		}

	};

}
