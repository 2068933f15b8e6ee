/*
 * Shows a list of push messages inside a custom LinearLayout, taking them from the local
 * PushMessageDatabase and, when needed, from a server list request chosen by login state.
 * refreshAdapter is the central step: it reads the database, may start a single server load
 * instead, and builds a new PushMessageAdapter that selection, filtering and check toggling then
 * act on. Clicks open a message or, in select mode 3, toggle its mark; long clicks, bulk deletion
 * and mark-all-read change the database first and then notify the server. A broadcast receiver is
 * registered only while the view is attached to a window.
 */
package com.cmcc.wificity.message.person;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.elderen.client.NotificationDetailsActivity;
import org.elderen.client.PushMessage;
import org.elderen.client.PushMessageAdapter;
import org.elderen.client.manager.DeleteMessageManager;
import org.elderen.client.manager.GetMessageManager;
import org.elderen.client.manager.ReadAllMessageManager;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view itself handles item clicks and long clicks on its list.
 */
public class MesActivityPersonView extends LinearLayout implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	PushMessageAdapter messageAdapter;
	Context context;
	AutoLoadOldListView listView;
	List<PushMessage> messages;
	ProgressDialog loadingDialog = null;
	
	PushMessageDatabase messageDb;
	/**
	 * Cleared once a server load has been started by the constructor or by refreshAdapter, so this
	 * class starts at most one such load by itself.
	 */
	private boolean pendingLoad = true;
	/**
	 * Set when refreshAdapter returns early to wait for a server load instead of building an
	 * adapter.
	 */
	private boolean reloadPending = false;
	private TextView emptyText;
	String listUrl;
	/**
	 * Set by deleteSelected when every loaded message was checked, so the empty list that follows
	 * does not trigger a server load.
	 */
	boolean skipReload = false;
	/**
	 * 3 shows checkboxes and makes clicks toggle marks, 0 hides them; the value is also passed to
	 * each new adapter.
	 */
	int selectMode;
	/**
	 * Only the value 1 lets deleteSelected remove anything; it is also passed to the adapter and
	 * to the detail screen.
	 */
	int number;	
	
	public MesActivityPersonView(Context context) {
		this(context, null);
	}
	
	public MesActivityPersonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflating into this view lets the findViewById calls below find the list and the empty
		// label.
		LayoutInflater.from(context).inflate(R.layout.activity_push_msg, this);
		messageDb = PushMessageDatabase.getInstance();
		listView = (AutoLoadOldListView) findViewById(R.id.message_list);
		// The empty view and emptyText are the same TextView, so text set later appears whenever
		// the adapter is empty.
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		
		emptyText = (TextView) findViewById(R.id.empty); 
		
		// Logged-in users get the per-account list with loginName and deviceId; other users get
		// the per-device list; both always ask for page 1.
		boolean info = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		if (info) {
			listUrl = "http://203.0.113.1:17079/apimgt/service/api/client/android/getUserMessageList"
							  			   +"?loginName="+PreferenceUtils.getInstance().getSettingStr("useraccount", "")
							   			   +"&deviceId="+PhoneUtils.getDeviceId(this.context)
							   			   +"&pageNo="+1;
		}else {
			listUrl = "http://203.0.113.1:17079/apimgt/service/api/client/android/getDeviceMessageList"
							   			   +"?deviceId="+PhoneUtils.getDeviceId(this.context)
							   			   +"&pageNo="+1;
		}
		
		// Defaults to true, so without a stored setting the server load starts right away and
		// refreshAdapter will not start another.
		boolean isNeed = PreferenceUtils.getInstance().getSettingBool("is_need_load_msg", true);
		
		if(isNeed){
			loadMessages();
			pendingLoad = false;
			
		}
		skipReload = false;
	}
	
	private String deleteUrl = "http://203.0.113.1:17079/apimgt/service/api/deleteMsg";
	/**
	 * ids is a semicolon-joined list such as "12;15"; if building the JSON or entity fails, the
	 * error is printed and no request is sent.
	 */
	final void deleteMessages(String ids) {
		DeleteMessageManager deleteMessageManager = new DeleteMessageManager(context, deleteUrl);
		JSONObject jsonObject = new JSONObject();
		JSONObject object = new JSONObject();
		try {
			object.put("spId", "YOUR_SP_ID");
			object.put("msgId", ids);
			object.put("password", "YOUR_PASSWORD");
			object.put("productId", "YOUR_PRODUCT_ID");
			
			jsonObject.put("action", "deleteMsg");
			jsonObject.put("body", object);
			
			StringEntity params = new StringEntity(jsonObject.toString(), "utf-8");
			deleteMessageManager.setManagerListener(new NoopPersonLoadListener(this));
			deleteMessageManager.startManager(params);
			
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void showLoadingDialog() {
		loadingDialog = ProgressDialog.show(context, null, context.getString(R.string.loading_message));
		// Cancelable so the user can dismiss the dialog before the load finishes.
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}

	void dismissLoadingDialog() {
		// The dialog may never have been created, so the null check avoids a crash here.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	private void loadMessages() {
		GetMessageManager getMessageManager = new GetMessageManager(context, listUrl);
		getMessageManager.setManagerListener(new PersonLoadListener(this));
		getMessageManager.startManager();
	}

	
	/**
	 * The broadcast carries no extras; receivers only learn that read state may have changed.
	 */
	final void sendReadBroadcast() {
		Intent intent = new Intent("org.elderen.client.obvalin.READ_MESSAGE");
		context.sendBroadcast(intent);
	}
	
	public final void refresh() {
		refreshAdapter();
	}
	
	/**
	 * Before the first refreshAdapter messages is null, so the mode is only stored and applied
	 * when the next adapter is built.
	 */
	public final void setSelectMode(int selectMode) {
		this.selectMode = selectMode;
		// mode 3 lets a click toggle the selection of a message
		if(selectMode==3){
			if (messages != null) {
				messageAdapter.setAllChecked(false);
				messageAdapter.setShowCheck(selectMode);
				messageAdapter.notifyDataSetChanged();
			}
		}else if(selectMode==0 && messages != null){
			messageAdapter.setShowCheck(selectMode);
			messageAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Needs an adapter already built and a non-null readState; values other than "1" and "0"
	 * filter but leave the empty text unchanged.
	 */
	public final void filterByReadState(String readState) {
		messageAdapter.getFilter().filter(readState);
		if(readState.equals("1")){//1 是允许查看未读消息
			emptyText.setText("暂无未读消息");
		}else if(readState.equals("0")){//0 是允许查看已读消息
			emptyText.setText("暂无已读消息");
		}
	}
	
	/**
	 * Builds a new adapter on each call, so check marks set on the old one are lost.
	 */
	public final void refreshAdapter() {
		boolean info = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		boolean hasData = false;
		if (info) {
			// Logged in, the list is the user's messages; logged out, only unread messages are
			// shown and hasData is forced true.
			messages = messageDb.getMessagesForUser(userId);
			hasData = messageDb.hasMessagesForUser(userId);
		} else {
			messages = messageDb.getUnreadMessages();
			hasData = true;
		}
		// Example: logged out with 0 unread rows and pendingLoad true, a server load starts and
		// the method returns without an adapter; the next call shows an empty list.
		if (messages == null 
				|| messages.size() == 0
				|| !hasData) {
			messages = new ArrayList<PushMessage>();
			if (pendingLoad && !skipReload) {    
				loadMessages();
				pendingLoad = false;
				reloadPending = true;
				return;
			}
		}
		messageAdapter = new PushMessageAdapter(getContext(), messages, listUrl, selectMode, number);
		messageAdapter.setShowCheck(selectMode);
		// Paging is turned off, so the list never asks for older messages.
		messageAdapter.setHasMoreData(false);
		listView.setAdapter(messageAdapter);
	}
	
	/**
	 * Static, so the flag is shared by every instance; the first call checks all, the next
	 * unchecks all.
	 */
	public static boolean allChecked =true;
	public final void toggleAllChecked() {
		messageAdapter.setAllChecked(allChecked);
		allChecked = !allChecked;
	}
	
	/**
	 * Only messages whose imgSta is 1, the mark toggled by clicks in mode 3, are deleted locally
	 * before their ids are sent.
	 */
	public final void deleteSelected() {
		if(number==1){
			List<String> ids = new ArrayList<String>();
			List<PushMessage> list = messageAdapter.getCheckList();
			String sureset = "";
			for (PushMessage message : list) {
				if (message.getImgSta() == 1) {
					messageDb.delete(message);
					sureset +=message.getMsgId() +";";
				}
			}
			if(sureset.length()>0){
				// Drops the trailing semicolon: "12;15;" becomes "12;15".
				deleteMessages(sureset.substring(0, sureset.length()-1));
				// Compares the check list size with the loaded count; for example 3 of 3 checked
				// sets skipReload.
				if (messages != null && messages.size() == list.size()) {
					skipReload = true;
				}
			}
			refreshAdapter();
			sendReadBroadcast();
		}
	}
	
	public int getwNumble() {
		return number;
	}
	
	public void setwNumble(int number) {
		this.number = number;
	}

	/**
	 * One receiver per view, registered on attach and unregistered on detach.
	 */
	private BroadcastReceiver receiver = new PersonUpdateReceiver(this);
	
	@Override
	protected void onAttachedToWindow() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("org.elderen.client.obvalin.SHOW_NOTIFICATION");
		filter.addAction("action_set_upview");
		getContext().registerReceiver(receiver, filter);
		super.onAttachedToWindow();
	};
	
	@Override
	protected void onDetachedFromWindow() {
		try {
			// Unregistering a receiver that is not registered throws, so the exception is ignored.
			getContext().unregisterReceiver(receiver);
		} catch (Exception e) {
			// ignore
		}
		super.onDetachedFromWindow();
	};
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PushMessage msg = ((PushMessage) parent.getAdapter().getItem(position));
		LocalCountUtil.sendMsLocalPage(context,"2","1",msg.getId(),msg.getTitle());//统计代码
		// In select mode imgSta flips 0 to 1, and any other value becomes 0.
		if (this.selectMode == 3) {
			if (msg.getImgSta() == 0) {
				msg.setImgSta(1);
			}else {
				msg.setImgSta(0);
			}
			messageAdapter.notifyDataSetChanged();
		}else{
			Intent intent = new Intent(getContext(), NotificationDetailsActivity.class);
			intent.putExtra("NOTIFICATION_ID", msg.getId());
			intent.putExtra("NOTIFICATION_API_KEY", msg.getApikey());
			intent.putExtra("NOTIFICATION_TITLE", msg.getTitle());
			intent.putExtra("NOTIFICATION_MESSAGE", msg.getContent());
			intent.putExtra("NOTIFICATION_URI", msg.getUri());
			intent.putExtra("NOTIFICATION_TIME", msg.getTime());
			intent.putExtra("NOTIFICATION_MSGID", msg.getMsgId());
			intent.putExtra("Numble", number);
			intent.putExtra("isApplication", "1");
			// Concatenation turns the read flag into a String extra.
			intent.putExtra("isRead", msg.getRead()+"");
			getContext().startActivity(intent);
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		// Final so the dialog's listener can delete this exact message.
		final PushMessage message = ((PushMessage) parent.getAdapter().getItem(position));
		new AlertDialog.Builder(getContext())
						.setTitle(R.string.validate_tip)
						.setMessage(R.string.push_msg_delete)
						.setPositiveButton(R.string.ok, new DeleteMessageListener(this, message))
						.setNegativeButton(R.string.cancel, null).create().show();
		// Returning true consumes the long click, so onItemClick is not also fired.
		return true;
	}
	
	private String setAllReadUrl = "http://203.0.113.1:17079/apimgt/service/api/setAllReadFlag";

	/**
	 * The local database, the broadcast and the list are updated before the server request, so the
	 * screen changes even if the request fails.
	 */
	public void setRead(int readFlag) {
		boolean info = PreferenceUtils.getInstance().getSettingBool("is_login", false);
		if (info) {
			String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
			messageDb.setReadForUser(readFlag, userId);
		} else {
			messageDb.setAllRead(readFlag);
		}
		sendReadBroadcast();
		refreshAdapter();
		
		ReadAllMessageManager readAllMessageManager = new ReadAllMessageManager(context, setAllReadUrl);
		JSONObject jsonObject = new JSONObject();
		JSONObject object = new JSONObject();
		try {
			object.put("spId", "YOUR_SP_ID");
			object.put("password", "YOUR_PASSWORD");
			object.put("productId", "YOUR_PRODUCT_ID");
			object.put("os", "Android");
			boolean info1 = PreferenceUtils.getInstance().getSettingBool("is_login", false);
			// userId is sent only when logged in; deviceId is always sent.
			if (info1) {
				object.put("userId", PreferenceUtils.getInstance().getSettingStr("useraccount", ""));
			}
			object.put("deviceId", PhoneUtils.getDeviceId(context));
			
			jsonObject.put("action", "setAllReadFlag");
			jsonObject.put("body", object);
			
			StringEntity params = new StringEntity(jsonObject.toString(), "utf-8");
			readAllMessageManager.setManagerListener(new PlaceholderPersonLoadListener(this));
			readAllMessageManager.startManager(params);
			
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Set regardless of readFlag, since the empty label follows this call.
		emptyText.setText("暂无未读消息");
	}

}
