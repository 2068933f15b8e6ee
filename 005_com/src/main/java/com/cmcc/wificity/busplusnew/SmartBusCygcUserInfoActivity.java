/*
 * Shows one user's profile and the topics that user has published, for the user id passed in the
 * launching Intent. onCreate registers a receiver for topic-update broadcasts, adds the activity
 * to SmartBusMainActivity.cygcList, and then starts two asynchronous loads: the profile through
 * CygcUserInfoManager and the first topic page through CygcTopicListManager. Each load's listener
 * shows and dismisses the same progress dialog, and the load results fill the header views and the
 * list adapter. Tapping a topic fetches its detail to choose which detail screen to open. The
 * broadcast receiver then edits adapter items in place so counters and replies match changes made
 * on other screens.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.adapter.CygcTopicListAdapter;
import com.cmcc.wificity.busplusnew.bean.CygcPostBean;
import com.cmcc.wificity.busplusnew.bean.CygcTopic;
import com.cmcc.wificity.busplusnew.bean.CygcTopicPageBean;
import com.cmcc.wificity.busplusnew.bean.CygcTopicReplyBean;
import com.cmcc.wificity.busplusnew.bean.CygcUserInfoBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.CygcPostDetailManager;
import com.cmcc.wificity.busplusnew.manager.CygcTopicListManager;
import com.cmcc.wificity.busplusnew.manager.CygcUserInfoManager;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.RoundImageView;
import com.cmcc.wificity.busplusnew.views.SendPrivateMsgDialog;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.device.DateFormatUtil;
import com.cmcc.wificity.core.device.PageAccessLog;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.AutoLoadPostListView;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/**
 * 乘友个人信息
 */
public class SmartBusCygcUserInfoActivity extends BaseFragmentActivity
		implements View.OnClickListener {

	RoundImageView user_icon;
	TextView user_nickname, user_sign, user_publish_count;

	/**
	 * Read from the "userId" extra in onCreate and used in both request URLs and in the
	 * private-message dialog.
	 */
	String userId;

	/**
	 * loadDate appends userId directly after the trailing "userId=", so the id must already be
	 * URL-safe.
	 */
	private String base_userinfo_url = Tools.CYGC_IP
			+ "/front/user/getUserInfoByID.action?userId=";

	/**
	 * Used as the topic-list request URL and also handed to the adapter along with userId.
	 */
	String base_usertopic_url = Tools.CYGC_IP
			+ "/client/user/userTopicListForBusMaster.action";

	/**
	 * Stays null until the first topic page arrives; every broadcast branch returns early while it
	 * is null.
	 */
	CygcTopicListAdapter userTopicsAdapter;

	// 私信
	Button msg_btn;
	// 获取个人信息时得到的私信开关
	String private_flag = "0";

	AutoLoadPostListView user_topic_lv;

	/**
	 * Shared by every load on this screen, so showDialog and dismissDialog always act on the most
	 * recent dialog.
	 */
	private ProgressDialog mProgressDialog;
	// 用户名称
	String username;

	// 乘友广场广播action
	private IntentFilter mintentFliter;
	// 预约到站信息的提示框主界面
	private LinearLayout alarm_tip_main;
	// 预约到站信息的提示框关闭按钮
	private ImageButton btn_alarm_tip_close;
	/**
	 * Built lazily by getImageOption and reused for every avatar load afterwards.
	 */
	private DisplayImageOptions options;
	private ImageButton btn_back;
	private ImageButton btn_home;
	// 发帖
	private ImageButton btn_publish;
	private ImageButton btn_top_alarm;
	private ImageView back_bus;

	/**
	 * Receives the profile load; fills the header and enables the private-message button.
	 */
	private OnWebLoadListener<CygcUserInfoBean> userinfoListener = new OnWebLoadListener<CygcUserInfoBean>() {

		@Override
		public void OnStart() {
			showDialog();
		}

		@Override
		public void OnPaserComplete(CygcUserInfoBean t) {
			dismissDialog();
			if (t != null) {
				// Any exception while filling the views is ignored, so fields set before the
				// failing one stay shown.
				try {
					ImageLoader.getInstance().displayImage(
							t.getHeadimage(), user_icon,
							getImageOption());
					user_nickname.setText(t.getNickname());
					username = t.getNickname();
					user_sign.setText(t.getSignature());
					user_publish_count.setText("发布" + t.getPostNumber());
					private_flag = t.getPrivmsg_flag();
					// Both branches set the same label and differ only in background; the actual
					// blocking of closed messaging happens in onClick.
					if (!"1".equals(private_flag)) {
						msg_btn.setBackgroundResource(R.drawable.send_msg_btn_selector);
						msg_btn.setText(R.string.send_msg);
					} else {
						msg_btn.setBackgroundResource(R.drawable.send_msg_btn_gray_shape);
						msg_btn.setText(R.string.send_msg);
					}
					// Attached only after a successful profile load, so taps before then do
					// nothing.
					msg_btn.setOnClickListener(SmartBusCygcUserInfoActivity.this);
				} catch (Exception e) {
				}

			} else {
				showToast("无此用户相关信息");
			}
		}

		@Override
		public void OnError(String msg) {
			dismissDialog();
			if (msg != null) {
				showToast(msg);
			}
		}

		@Override
		public void OnCancel() {
			dismissDialog();

		}

	};

	/**
	 * Receives the first topic page and builds a fresh adapter each time it completes.
	 */
	private OnWebLoadListener<CygcTopicPageBean> publishListener = new OnWebLoadListener<CygcTopicPageBean>() {

		@Override
		public void OnStart() {
			showDialog();
		}

		@Override
		public void OnPaserComplete(CygcTopicPageBean t) {
			dismissDialog();
			if (t != null) {
				// Replacing the field here is what the broadcast receiver later walks and edits.
				userTopicsAdapter = new CygcTopicListAdapter(
						getActivity(), t, base_usertopic_url, "user", false,
						userId);
				user_topic_lv.setAdapter(userTopicsAdapter);
				user_topic_lv
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Reads the item through the list's own adapter instead of the
								// field, so the click always resolves against whatever adapter the
								// list currently holds.
								CygcTopic cygcTopic = (CygcTopic) ((Adapter) parent
										.getAdapter()).getItem(position);
								if (cygcTopic != null) {
									jumpDetail(cygcTopic);
								}
							}
						});
			}
		}

		@Override
		public void OnError(String msg) {
			dismissDialog();
		}

		@Override
		public void OnCancel() {
			dismissDialog();

		}

	};

	/**
	 * 初始化图片异步加在参数
	 */
	final DisplayImageOptions getImageOption() {
		// The first call builds the options; RGB_565 and IN_SAMPLE_INT keep avatar bitmaps small,
		// and the default icon covers empty, loading and failed images.
		if (options == null) {
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.topic_icon_default)
					.showImageOnFail(R.drawable.topic_icon_default)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showStubImage(R.drawable.topic_icon_default)
					.cacheInMemory().cacheOnDisc()
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		}
		return options;
	}

	/**
	 * 显示用户发布的帖子
	 */
	private void getUserPublish() {
		// Requests page 0 of this user's topics; any later paging is left to the adapter, which
		// receives the same URL.
		CygcTopicListManager manager = new CygcTopicListManager(
				getActivity(), base_usertopic_url);
		manager.setManagerListener(publishListener);
		manager.startManager(HttpUtil.getUserPageEntity(userId, 0));
	}

	// 初始化闹钟按钮
	private void initAlarmBtn() {
		// The alarm button shows only while at least one reminder is stored; the tip also needs
		// the preference, which defaults to true until the user closes the tip.
		if (SmartBusRemindDatabase.getInstance(getApplicationContext())
				.getAllRemind().size() > 0) {
			// 显示闹钟按钮
			btn_top_alarm.setVisibility(View.VISIBLE);
			if (BusPreferenceUtils.getInstance(getApplicationContext())
					.getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)) {
				// 显示闹钟提示
				alarm_tip_main.setVisibility(View.VISIBLE);
			} else {
				// 不显示闹钟提示
				alarm_tip_main.setVisibility(View.GONE);
			}
		} else {
			// 隐藏闹钟按钮及提示
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}

	}

	/**
	 * Must run before any load starts, because the listeners write into these views.
	 */
	private void initView() {
		btn_back = (ImageButton) findViewById(R.id.imgbtn_back);
		btn_home = (ImageButton) findViewById(R.id.back_nv);
		btn_publish = (ImageButton) findViewById(R.id.imgbtn_publish);
		btn_back.setOnClickListener(this);
		btn_home.setOnClickListener(this);
		btn_publish.setOnClickListener(this);

		// 预约到站提示框
		alarm_tip_main = (LinearLayout) findViewById(R.id.bus_info_ll);
		btn_alarm_tip_close = (ImageButton) findViewById(R.id.bus_info_btn);
		alarm_tip_main.setOnClickListener(this);
		btn_alarm_tip_close.setOnClickListener(this);

		// 闹钟提醒
		btn_top_alarm = (ImageButton) findViewById(R.id.forward_btn);
		btn_top_alarm.setOnClickListener(this);
		user_icon = (RoundImageView) findViewById(R.id.user_icon);
		user_nickname = (TextView) findViewById(R.id.user_name);
		user_sign = (TextView) findViewById(R.id.user_sign);
		user_publish_count = (TextView) findViewById(R.id.txt_publish);
		// 私信按钮
		msg_btn = (Button) findViewById(R.id.send_msg_btn);
		user_topic_lv = (AutoLoadPostListView) findViewById(R.id.user_topic_lv);
		back_bus = (ImageView) findViewById(R.id.im_back_cygc);
		back_bus.setOnClickListener(this);
	}

	/**
	 * 跳转到帖子详情
	 */
	final void jumpDetail(final CygcTopic item) {
		// Asks for a single post on page 1; only the returned forum id is needed to choose the
		// target screen.
		String detailurl = Tools.CYGC_IP
				+ "/client/post/findPageInfo.action?topicId=" + item.getTopicId() + "&pageSize=1" + "&page=1";
		CygcPostDetailManager manager = new CygcPostDetailManager(
				getActivity(), detailurl);

		manager.setManagerListener(new OnWebLoadListener<CygcPostBean>() {

			@Override
			public void OnStart() {
				showDialog();
			}

			@Override
			public void OnPaserComplete(CygcPostBean t) {
				dismissDialog();
				if (t != null) {
					Intent intent = new Intent();
					// The forum-id match is checked first, so a topic in that forum opens the bus
					// detail screen whatever its category; otherwise category "1", "2" or "3"
					// picks a BBS screen by class name.
					if (Tools.CYGC_FORUMID.equals(t.getFormid())) {
						intent.setClass(getActivity(), SmartBusCygcTopicDetailActivity.class);
					} else if ("1".equals(item.getTopicCategoryId())) {
						intent.setClassName(
								getActivity(),
								"com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity");
					} else if ("2".equals(item.getTopicCategoryId())) {
						intent.setClassName(
								getActivity(),
								"com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity");
					} else if ("3".equals(item.getTopicCategoryId())) {
						intent.setClassName(
								getActivity(),
								"com.cmcc.wificity.bbs.activity.BBSActionDetailActivity");
					}
					// Every target screen receives the topic id under the key "topicid".
					intent.putExtra("topicid", item.getTopicId());
					startActivity(intent);
				} else {
					showToast("参数错误");
				}
			}

			@Override
			public void OnError(String msg) {
				dismissDialog();
				showToast(msg);

			}

			@Override
			public void OnCancel() {
				dismissDialog();

			}
		});
		manager.startManager();
	}

	private void loadDate() {
		CygcUserInfoManager manager = new CygcUserInfoManager(
				getActivity(), base_userinfo_url
						+ userId);
		manager.setManagerListener(userinfoListener);
		manager.startManager();
	}

	/**
	 * Closes any open dialog before making a new one, so overlapping loads never stack dialogs; it
	 * does nothing once the activity is finishing.
	 */
	final void showDialog() {
		if (!getActivity().isFinishing()) {
			dismissDialog();
			mProgressDialog = ProgressDialog.show(getActivity(), null,
					"努力加载中...");
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	final void showToast(String text) {
		CustomToast.makeText(getActivity(), text).show();
	}

	/**
	 * Checks isShowing and finishing first, so calling it repeatedly, or after a cancel, has no
	 * effect.
	 */
	final void dismissDialog() {
		if (!getActivity().isFinishing() && mProgressDialog != null
				&& mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cygc_user_info_activity);
		// 注册乘友广场广播
		mintentFliter = new IntentFilter();
		mintentFliter.addAction(Tools.CYGC_ITEM_REFRESH);
		mintentFliter.addAction(Tools.CYGC_DELETE_DISSCUSS);
		mintentFliter.addAction(Tools.CYGC_INSERT_DISSCUSS);
		mintentFliter.addAction(Tools.CYGC_INSERT_DISSCUSS2);
		mintentFliter.addAction(Tools.CYGC_INSERT_VIEWS);
		getActivity().registerReceiver(mBroadcastReceiver, mintentFliter);
		// Registering in cygcList lets SmartBusMainActivity.closeAll and closeCygc finish this
		// screen; finish removes it again.
		SmartBusMainActivity.cygcList.add(getActivity());
		initView();
		userId = getIntent().getExtras().getString("userId");
		// A missing or empty id shows a toast and calls finish.
		if (userId == null || "".equals(userId)) {
			showToast("无此用户相关信息");
			finish();
		}
		// Both loads run in parallel; whichever starts second replaces the first one's dialog
		// through showDialog.
		loadDate();
		getUserPublish();
		PageAccessLog.sendPageAccessLog(getActivity(), Tools.BUS_APPID,
				PageAccessLog.joinFields(this.getClass().getName(), "", "个人中心"));
	}

	@Override
	public void finish() {
		super.finish();
		SmartBusMainActivity.cygcList.remove(getActivity());
	}

	@Override
	public void onDestroy() {
		// Dismisses directly rather than through dismissDialog, because that method skips the
		// dismiss once the activity is finishing.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
		// 注销乘友广场广播
		getActivity().unregisterReceiver(mBroadcastReceiver);
	}

	/**
	 * Each branch finds the first adapter item whose topic id matches the broadcast's "topicid",
	 * changes it, refreshes the list, and stops.
	 */
	BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(android.content.Context context,
				android.content.Intent intent) {
			String action = intent.getAction();
			// Copies the views and reply counts from the extras unchanged; either may be null if
			// the sender omitted it.
			if (Tools.CYGC_ITEM_REFRESH.equals(action)) {
				/**
				 * 列表项更新
				 */
				String topic_id = intent.getStringExtra("topicid");
				String topic_views = intent.getStringExtra("views_count");
				String topic_replies = intent.getStringExtra("reply_count");

				if (TextUtils.isEmpty(topic_id) || userTopicsAdapter == null) {
					return;
				}
				for (int i = 0; i < userTopicsAdapter.getCount(); i++) {
					if (topic_id.equals(userTopicsAdapter
							.getItem(i).getTopicId())) {
						/**
						 * 更新被选中的项目
						 */
						userTopicsAdapter.getItem(i)
								.setTopicViews(topic_views);
						userTopicsAdapter.getItem(i)
								.setTopicReplies(topic_replies);
						userTopicsAdapter.notifyDataSetChanged();
						break;
					}
				}

			} else if (Tools.CYGC_DELETE_DISSCUSS.equals(action)) {
				/**
				 * 列表项更新
				 */
				String topic_id = intent.getStringExtra("topicid");
				String post_id = intent.getStringExtra("postid");

				// Removes the first reply in the matching topic whose post id equals "postid"; the
				// outer break stops the search after the first topic match, even if no reply
				// matched.
				if (post_id == null || userTopicsAdapter == null) {
					return;
				}
				for (int i = 0; i < userTopicsAdapter.getCount(); i++) {
					if (topic_id.equals(userTopicsAdapter
							.getItem(i).getTopicId())) {
						for (int j = 0; j < userTopicsAdapter
								.getItem(i).getPostList().size(); j++) {
							if (post_id.equals(((userTopicsAdapter
									.getItem(i)).getPostList().get(j))
									.getPostId())) {

								/**
								 * 更新被选中的项目
								 */
								userTopicsAdapter.getItem(i)
										.getPostList().remove(j);
								userTopicsAdapter.notifyDataSetChanged();
								break;
							}
						}
						break;
					}
				}

			} else if (Tools.CYGC_INSERT_DISSCUSS.equals(action)) {
				/**
				 * 列表项更新
				 */
				String topic_id = intent.getStringExtra("topicid");
				String content = intent.getStringExtra("content");
				// The local reply is built from the signed-in user's avatar and nickname, so
				// nothing happens when no user is set.
				if (Tools.cygcUser == null) {
					return;
				}
				CygcTopicReplyBean reply = new CygcTopicReplyBean();
				reply.setPostText(content);
				reply.setPostTime(DateFormatUtil.getCurrentTime());
				reply.setHeadimage(Tools.cygcUser.getHeadimage());
				reply.setNickname(Tools.cygcUser.getNickname());
				if (userTopicsAdapter == null) {
					return;
				}
				for (int i = 0; i < userTopicsAdapter.getCount(); i++) {
					if (topic_id.equals(userTopicsAdapter
							.getItem(i).getTopicId())) {

						/**
						 * 更新被选中的项目
						 */
						userTopicsAdapter.getItem(i)
								.getPostList().add(0, reply);
						userTopicsAdapter.notifyDataSetChanged();
						break;
					}
				}
			} else if (Tools.CYGC_INSERT_DISSCUSS2.equals(action)) {
				/**
				 * 列表项更新
				 */
				String topic_id = intent.getStringExtra("topicid");
				String content = intent.getStringExtra("content");
				if (Tools.cygcUser == null) {
					return;
				}
				CygcTopicReplyBean reply = new CygcTopicReplyBean();
				reply.setPostText(content);
				reply.setPostTime(DateFormatUtil.getCurrentTime());
				reply.setHeadimage(Tools.cygcUser.getHeadimage());
				reply.setNickname(Tools.cygcUser.getNickname());
				if (userTopicsAdapter == null) {
					return;
				}
				// Same as the previous branch, but it also raises the reply count by one, for
				// example "4" becomes "5"; the stored count must parse as an int.
				for (int i = 0; i < userTopicsAdapter.getCount(); i++) {
					if (topic_id.equals(userTopicsAdapter
							.getItem(i).getTopicId())) {

						/**
						 * 更新被选中的项目
						 */
						userTopicsAdapter.getItem(i)
								.getPostList().add(0, reply);
						userTopicsAdapter.getItem(i)
								.setTopicReplies((Integer.parseInt(userTopicsAdapter
										.getItem(i).getTopicReplies()) + 1)
										+ "");
						userTopicsAdapter.notifyDataSetChanged();
						break;
					}
				}

			} else if (Tools.CYGC_INSERT_VIEWS.equals(action)) {
				String topic_id = intent.getStringExtra("topicid");

				if (userTopicsAdapter == null) {
					return;
				}
				for (int i = 0; i < userTopicsAdapter.getCount(); i++) {
					if (topic_id.equals(userTopicsAdapter
							.getItem(i).getTopicId())) {
						/**
						 * 更新被选中的项目
						 */
						userTopicsAdapter.getItem(i)
								.setTopicViews((Integer
										.parseInt(userTopicsAdapter
												.getItem(i).getTopicViews()) + 1)
												+ "");
						userTopicsAdapter.notifyDataSetChanged();
						break;
					}
				}

			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v != null) {
			switch (v.getId()) {
			case R.id.imgbtn_back:
				finish();
				break;
			case R.id.back_nv:
				// Finishes every screen registered in SmartBusMainActivity's list, not just this
				// one.
				SmartBusMainActivity.closeAll();
				break;
			case R.id.bus_info_ll:
			case R.id.bus_info_btn:
				// Saving false keeps initAlarmBtn from showing the tip again on later resumes.
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext())
						.SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP,
								false);
				break;
			case R.id.imgbtn_publish:
				startActivity(new Intent(getActivity(), SmartBusCYGCPublishActivity.class));
				break;
			case R.id.forward_btn:
				// 开启闹钟
				if (SmartBusRemindDatabase.getInstance(getApplicationContext())
						.getAllRemind().size() > 0) {
					// Opens the arrival screen for the first stored reminder only, passing its
					// direction, line, device and station.
					SmartBusRemindBean bean = SmartBusRemindDatabase
							.getInstance(getApplicationContext()).getAllRemind()
							.get(0);
					Intent intent = new Intent(getApplicationContext(),
							SmartBusGetOnActivity.class);
					intent.putExtra("FBackSign", bean.getFback());
					intent.putExtra("lineNumber", bean.getLineNumber());
					intent.putExtra("DeviceID", bean.getDeviceID());
					intent.putExtra("stationName", bean.getStationName());
					startActivity(intent);
				}
				break;
			case R.id.send_msg_btn:
				// Without a login flag the user is sent to the login screen and no dialog opens.
				if (!BaseConfig.getInstance2().getBoolean("is_login", false)) {
					showToast("请先登录后操作");
					Intent intent = new Intent();
					intent.setClassName(getActivity(),
							"com.cmcc.wificity.activity.WicityValidationLoginActivity");
					startActivity(intent);
				} else {
					// 对方未关闭私信时弹出私信对话框
					if (!"1".equals(private_flag)) {

						SendPrivateMsgDialog dialog = new SendPrivateMsgDialog(
								getActivity(), userId, username);
						dialog.Myshow();
					} else {
						showToast("该用户私信已关闭");
					}
				}
				break;
			case R.id.im_back_cygc:
				// The slide animations are looked up by name at runtime; if a name is missing,
				// getIdentifier returns 0, which means no animation.
				SmartBusMainActivity.closeCygc();
				getActivity().overridePendingTransition(
						getApplicationContext()
								.getResources()
								.getIdentifier("bus_in_from_right", "anim",
										getActivity().getPackageName()),
						getApplicationContext()
								.getResources()
								.getIdentifier("bus_out_to_left", "anim",
										getActivity().getPackageName()));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onResume() {
		// Refreshing the alarm button on every resume shows reminder changes made on other
		// screens.
		Tools.startLocation();// 开始定位
		initAlarmBtn();
		super.onResume();
	}
}
