/*
 * Shows a private-message conversation with the user whose id arrives as the "desUserId" extra,
 * lets the user page in older messages, post replies and see the thread re-polled every ten
 * seconds. onCreate checks the extras, wires the views and calls loadData, whose msgListener
 * replaces the list adapter and scrolls to the newest message at the bottom. Pulling refreshView
 * requests the next page through pageMsgListener, which prepends older messages, while a Timer
 * started in onResume posts to remindRefreshHandler so getRefreshData reloads page 1 through
 * refreshListener. These loaders share currpage, totalPage and msgAdapter, and paging and the
 * timed reload share the isRefresh flag so neither starts while the other is pending. The activity
 * adds itself to SmartBusMainActivity.cygcList on create and removes itself in finish.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.adapter.CygcMsgDetailListAdapter;
import com.cmcc.wificity.busplusnew.bean.CygcMsgPageBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.CygcMsgListManager;
import com.cmcc.wificity.busplusnew.manager.CygcStatusManager;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.BusRefreshableView;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.cmcc.wificity.smartbus.SmartBusMainActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class SmartBusCygcMsgDetailActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private ImageButton btn_back, btn_home,btn_refresh;
	private TextView title_name;
	ListView msg_list;
	EditText edittext;
	/**
	 * Every loader posts to this URL and differs only in the page number passed to
	 * HttpUtil.getMsgPageEntity.
	 */
	String base_msg_detail_url = Tools.CYGC_IP + "/client/user/privmsgsListForBusMaster.action";
	/**
	 * Highest page shown so far: loadData and refreshListener reset it to 1, paging raises it
	 * before the request and lowers it again on cancel or error.
	 */
	int currpage = 1;
	int totalPage = 1;
	
	CygcMsgDetailListAdapter msgAdapter;
	
	/**
	 * True while a paging request or a timed reload is in flight; loadData neither checks nor sets
	 * it.
	 */
	boolean isRefresh = false;
	BusRefreshableView refreshView;
	private Button post_reply;
	private ImageView back_bus;
	String desUserId;
	private String destUserName;
	
	private LinearLayout alarm_tip_main;
	private ImageButton btn_alarm_tip_close;
	private ImageButton btn_top_alarm;
	
	private Timer refreshTimer;
	private RefreshTimerTask refreshTimerTask;
	private ProgressDialog mProgressDialog;
	
	final void dismissDialog() {
		if (getActivity().isFinishing()) {
			return;
		}
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Handles the first load, the refresh button and the reload after sending: the adapter is
	 * rebuilt from page 1, pulling for older pages is enabled only when there is more than one
	 * page, and the list jumps to its last row, e.g. 20 messages select index 19.
	 */
	private OnWebLoadListener<CygcMsgPageBean> msgListener = new OnWebLoadListener<CygcMsgPageBean>() {

		@Override
		public void OnCancel() {
			dismissDialog();
		}

		@Override
		public void OnError(String error) {
			dismissDialog();
		}

		@Override
		public void OnPaserComplete(CygcMsgPageBean bean) {
			dismissDialog();
			if (bean == null) {
				return;
			}
			msgAdapter = new CygcMsgDetailListAdapter(getActivity(), bean.getMsglist());
			totalPage = Integer.parseInt(bean.getTotalPage());
			if(totalPage > 1){
				refreshView.setRefreshEnabled(true);
			}else{
				refreshView.setRefreshEnabled(false);
			}
			msg_list.setAdapter(msgAdapter);
			msg_list.setSelection(bean.getMsglist().size() - 1);
		}

		@Override
		public void OnStart() {
			showDialog();
		}
	};

	final void showDialog() {
		if (getActivity().isFinishing()) {
			return;
		}
		// Cancelable, so the user can dismiss the spinner with Back while the request continues.
		mProgressDialog = ProgressDialog.show(getActivity(), null, "努力加载中...");
		mProgressDialog.setCancelable(true);
		mProgressDialog.show();
	}
	
	/**
	 * Handles a pull for an older page; cancel and error undo the currpage increment so the next
	 * pull asks for the same page again.
	 */
	OnWebLoadListener<CygcMsgPageBean> pageMsgListener = new OnWebLoadListener<CygcMsgPageBean>(){

		@Override
		public void OnCancel() {
			isRefresh = false;
			currpage--;
			refreshView.finishRefresh();
		}

		@Override
		public void OnError(String error) {
			isRefresh = false;
			currpage--;
			refreshView.finishRefresh();
		}

		@Override
		public void OnPaserComplete(CygcMsgPageBean bean) {
			isRefresh = false;
			refreshView.finishRefresh();
			if(bean!=null){
				totalPage = Integer.parseInt(bean.getTotalPage());
				// Pulling stays enabled only while unseen pages remain, e.g. totalPage 3 with
				// currpage 3 disables it.
				if(totalPage > currpage){
					refreshView.setRefreshEnabled(true);
				}else{
					refreshView.setRefreshEnabled(false);
				}
				// If the first load has not yet built an adapter, the fetched page is dropped
				// while currpage stays advanced.
				if(msgAdapter!=null){
					// Inserting from the end at position 0 keeps the page in order above the
					// existing rows: a page [a, b, c] inserts c, then b, then a, giving a, b, c
					// followed by the old messages.
					for(int i =bean.getMsglist().size()-1;i>=0;i--){
						msgAdapter.insert(bean.getMsglist().get(i), 0);
					}
				}
			}
		}

		@Override
		public void OnStart() {
		}
	};
	
	final void showToast(String content) {
		CustomToast.makeText(getActivity(), content).show();
	}

	@Override
	public void finish() {
		super.finish();
		// Unregisters this activity from the shared list that onCreate joined.
		SmartBusMainActivity.cygcList.remove(getActivity());
	}

	@Override
	public void onClick(View v) {
		if (v == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_home:
			SmartBusMainActivity.closeAll();
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_alarm_tip_close:
			// Hiding the tip also stores false, so initAlarmBtn keeps it hidden on later resumes.
			alarm_tip_main.setVisibility(View.GONE);
			BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			break;
		case R.id.btn_top_alarm:
			// Opens the boarding screen for the first stored reminder only; with no reminders the
			// tap does nothing.
			if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size()>0){
				SmartBusRemindBean sb = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
				Intent alarmIntent = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
				alarmIntent.putExtra("FBackSign", sb.getFback());
				alarmIntent.putExtra("lineNumber", sb.getLineNumber());
				alarmIntent.putExtra("DeviceID",sb.getDeviceID());
				alarmIntent.putExtra("stationName",sb.getStationName());
				startActivity(alarmIntent);
			}
			break;
		case R.id.btn_alarm_tip_main:
			alarm_tip_main.setVisibility(View.GONE);
			BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			break;
		case R.id.post_reply:
			// Length limits apply to the trimmed text and are inclusive, e.g. "ab" is rejected
			// while three characters pass.
			String content = edittext.getText().toString().trim();
			if(TextUtils.isEmpty(content.trim())){
				showToast("请输入发送内容");
				break;
			}
			if(content.length()<3 || content.length()>200){
				showToast("请输入3-200个字");
				break;
			}
			doSendMsg(content);
			break;
		case R.id.btn_refresh:
			loadData();
			break;
		case R.id.back_bus:
			SmartBusMainActivity.closeCygc();
			// The animations are looked up by resource name in this package; getIdentifier returns
			// 0 for a missing name, which gives no animation.
			getActivity().overridePendingTransition(
					getApplicationContext().getResources().getIdentifier(
							"bus_in_from_right", "anim",
							getActivity().getPackageName()),
					getApplicationContext().getResources().getIdentifier(
							"bus_out_to_left", "anim",
							getActivity().getPackageName()));
			break;
		}
	}

	/**
	 * Posts the reply as a UTF-8 form and maps the server result: "0" clears the input, reloads
	 * page 1 and sets Tools.isMineNeedRefresh, "2" means the recipient has closed private
	 * messages, and any other value is reported as a failed send.
	 */
	private void doSendMsg(String content) {
		CygcStatusManager msgSandManager = new CygcStatusManager(getActivity(), Tools.CYGC_IP + "/front/user/sendPrivmsg.action");
		msgSandManager.setManagerListener(new OnWebLoadListener<String>(){	
			public void OnCancel() {
				dismissDialog();
			}
			public void OnError(String error) {
				dismissDialog();
			}
			public void OnPaserComplete(String result) {
				dismissDialog();
				if("0".equals(result)){//成功
					showToast("发送成功");
					edittext.setText("");
					loadData();
					Tools.isMineNeedRefresh = true;
				}else if("1".equals(result)){//失败
					showToast("发送失败");
				}else if("2".equals(result)){//对方已关闭
					showToast("对方已关闭私信");
				}else{//失败
					showToast("发送失败");
				}
			}
	
			public void OnStart() {
				showDialog();
			}
		});
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The timestamp is formatted in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		params.add(new BasicNameValuePair("privmsgsDate", sdf.format(new Date())));
		params.add(new BasicNameValuePair("privmsgsFromUserid", Tools.getUserId()));
		params.add(new BasicNameValuePair("privmsgsToUserid", desUserId));
		params.add(new BasicNameValuePair("privmsgsType", "1"));
		params.add(new BasicNameValuePair("privmsgsText", content));
		try {
			msgSandManager.startManager(new UrlEncodedFormEntity(params, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pan mode shifts the window above the keyboard instead of resizing the message list.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_cygc_msg_detail);
		// Registered before the extras are checked; the finish call below removes it again.
		SmartBusMainActivity.cygcList.add(getActivity());
		desUserId = getIntent().getStringExtra("desUserId");
		destUserName = getIntent().getStringExtra("destUserName");
		// Without a target user there is nothing to load, so the activity closes before any views
		// are bound.
		if(desUserId == null || "".equals(desUserId)){
			showToast("参数错误");
			finish();
			return;
		}
		initView();
		loadData();
	}

	/**
	 * The top alarm button appears only when reminders are stored, and the tip then shows unless
	 * the user has closed it, defaulting to shown.
	 */
	private void initAlarmBtn() {
		if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0){
			btn_top_alarm.setVisibility(View.VISIBLE);
			if(BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)){
				alarm_tip_main.setVisibility(View.VISIBLE);
			}else{
				alarm_tip_main.setVisibility(View.GONE);
			}
		}else{
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}
	/**
	 * Timer-driven reload of page 1; pulling is disabled while it runs, and the call is skipped
	 * when a pull or an earlier reload is still pending.
	 */
	final void getRefreshData() {
		if(!isRefresh){
			refreshView.setRefreshEnabled(false);
			isRefresh = true;
			CygcMsgListManager manager = new CygcMsgListManager(getActivity(), base_msg_detail_url);
			manager.setManagerListener(refreshListener);
			manager.startManager(HttpUtil.getMsgPageEntity(desUserId, 1));
		}
	}
	final void loadData() {
		// Reset before the request so a following pull asks for page 2.
		currpage = 1;
		CygcMsgListManager manager = new CygcMsgListManager(getActivity(), base_msg_detail_url);
		manager.setManagerListener(msgListener);
		manager.startManager(HttpUtil.getMsgPageEntity(desUserId, 1));
	}

	/**
	 * Built as a field while the activity is constructed, so messages are handled on that thread's
	 * looper, which lets the timer task reach the views through it.
	 */
	Handler remindRefreshHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			if(msg.what==1){
				getRefreshData();
			}
		};
	};
	private void initView() {
		title_name = (TextView)findViewById(R.id.title_name);
		title_name.setText(destUserName);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_refresh = (ImageButton)findViewById(R.id.btn_refresh);
		
		btn_back.setOnClickListener(this);
		btn_home.setOnClickListener(this);
		btn_refresh.setOnClickListener(this);
		
		alarm_tip_main = (LinearLayout)this.findViewById(R.id.btn_alarm_tip_main);
		btn_alarm_tip_close = (ImageButton)this.findViewById(R.id.btn_alarm_tip_close);
		alarm_tip_main.setOnClickListener(this);
		btn_alarm_tip_close.setOnClickListener(this);
		
		btn_top_alarm = (ImageButton)findViewById(R.id.btn_top_alarm);
		btn_top_alarm.setOnClickListener(this);
		
		refreshView = (BusRefreshableView)findViewById(R.id.refreshableView);
		refreshView.setRefreshListener(new BusRefreshableView.RefreshListener() {
			@Override
			public void onRefresh(BusRefreshableView view) {
				// A pull that arrives while another request is pending just closes the refresh
				// indicator without a request.
				if(!isRefresh){
					isRefresh = true;
					currpage++;
					CygcMsgListManager manager = new CygcMsgListManager(getActivity(), base_msg_detail_url);
					manager.setManagerListener(pageMsgListener);
					manager.startManager(HttpUtil.getMsgPageEntity(desUserId, currpage));
				}else{
					refreshView.finishRefresh();
				}
			}
		});
		msg_list = (ListView)findViewById(R.id.msg_list);
		edittext = (EditText)findViewById(R.id.editText);
		post_reply = (Button)findViewById(R.id.post_reply);
		post_reply.setOnClickListener(this);
		back_bus = (ImageView)findViewById(R.id.back_bus);
		back_bus.setOnClickListener(this);
	}
	/**
	 * Runs on the Timer's own thread, so it only posts message 1 and leaves the view work to
	 * remindRefreshHandler.
	 */
	private class RefreshTimerTask extends TimerTask{

		@Override
		public void run() {
			remindRefreshHandler.sendEmptyMessage(1);
		}
		
	}

	/**
	 * On cancel or error pulling is re-enabled only if more than one page is known; on success it
	 * rebuilds the list like msgListener and resets currpage to 1, dropping older pages that had
	 * been pulled in.
	 */
	private OnWebLoadListener<CygcMsgPageBean> refreshListener = new OnWebLoadListener<CygcMsgPageBean>() {

		@Override
		public void OnCancel() {
			if (totalPage > 1) {
				refreshView.setRefreshEnabled(true);
			}
			isRefresh = false;
		}

		@Override
		public void OnError(String error) {
			if (totalPage > 1) {
				refreshView.setRefreshEnabled(true);
			}
			isRefresh = false;
		}

		@Override
		public void OnPaserComplete(CygcMsgPageBean bean) {
			// Set before the null check, so an empty reply still leaves pulling enabled.
			refreshView.setRefreshEnabled(true);
			isRefresh = false;
			if(bean == null){
				return;
			}
			currpage = 1;
			msgAdapter = new CygcMsgDetailListAdapter(getActivity(), bean.getMsglist());
			totalPage = Integer.parseInt(bean.getTotalPage());
			if(totalPage > 1){
				refreshView.setRefreshEnabled(true);
			}else{
				refreshView.setRefreshEnabled(false);
			}
			msg_list.setAdapter(msgAdapter);
			msg_list.setSelection(bean.getMsglist().size() - 1);
		}

		@Override
		public void OnStart() {
			
		}
	};
	
	/** 当Activity暂停时 */
	@Override
	public void onPause() {
		// A cancelled Timer cannot be scheduled again, which is why onResume always creates a new
		// one.
		if(refreshTimer != null){
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		super.onPause();
	}

	/** 当Activity恢复时 */
	@Override
	public void onResume(){
		Tools.startLocation();
		initAlarmBtn();
		if(refreshTimer != null){
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		refreshTimer = new Timer();
		refreshTimerTask = new RefreshTimerTask();
		// The first reload comes ten seconds after resuming and then every ten seconds until
		// onPause.
		refreshTimer.schedule(refreshTimerTask, 10000, 10000);
		super.onResume();
	}
}
