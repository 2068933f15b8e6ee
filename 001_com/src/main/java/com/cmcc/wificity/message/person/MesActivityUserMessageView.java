/*
 * Shows a user's messages in an auto-loading list and sends form-encoded POST requests to list
 * them, delete a selection, or mark all of them as read. Each request gets a fresh load manager
 * wired to one of two listener objects. Package-level static helpers take the view as an argument
 * to show dialogs, leave edit mode and broadcast that messages were read. setUserMessage rebuilds
 * the adapter on every result and switches between the list and an empty-text view. Selection uses
 * each message's imgSta flag, where 1 means selected, and listMode 3 turns item clicks into
 * selection toggles; readFilter and editMode are static, so every instance shares them.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.elderen.client.NotificationDetailsActivity;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Displays a list of user messages.
 */
public class MesActivityUserMessageView extends LinearLayout implements
		OnItemClickListener, OnItemLongClickListener {

	private AutoLoadPostListView listView;
	List<UserMessage> messages;
	private String listUrl = ServerConfig.baseUrl
			+ "/cqCityAppFM/news/getNewsAction.action";
	private String deleteStatusUrl = ServerConfig.baseUrl
			+ "/cqCityAppFM/news/updateDelNewsStatusByIdAction.action";
	private String markAllReadUrl = ServerConfig.baseUrl
			+ "/cqCityAppFM/news/updateReadNewsStatusAllAction.action";
	private TextView emptyView;
	ProgressDialog loadingDialog = null;
	Context context;

	/**
	 * Read-status filter sent as news_is_read and reused by reloadMessages and refreshMessages.
	 */
	public static String readFilter = "";

	private String actionType = "0"; // 0:删除，1:标记为已读
	/**
	 * 3 is selection mode and 0 is normal mode; setListMode stores any other value but changes
	 * nothing else for it.
	 */
	private int listMode;
	public static boolean editMode = false;

	private BroadcastReceiver notificationReceiver = new UserMessageReceiver(this);

	// 消息列表加载完成时回调
	private OnWebLoadListener<List<UserMessage>> listListener = new UserMessageLoadListener(
			this);

	// 删除或全部标记已读请求完成时回调
	private OnWebLoadListener<FlagMessageResult> deleteListener = new UserMessageOperationListener(
			this);

	public MesActivityUserMessageView(Context context) {
		this(context, null);

	}

	public MesActivityUserMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.activity_user_msg, this);
		listView = (AutoLoadPostListView) findViewById(R.id.post_message_list);
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		emptyView = (TextView) findViewById(R.id.user_empty);
	}

	static void showLoadingDialog(MesActivityUserMessageView view) {
		view.loadingDialog = ProgressDialog.show(view.context, null,
				view.context.getString(R.string.loading_message));
		view.loadingDialog.setCancelable(true);
		view.loadingDialog.show();
	}

	static void dismissLoadingDialog(MesActivityUserMessageView view) {
		if (view.loadingDialog != null && view.loadingDialog.isShowing()) {
			view.loadingDialog.dismiss();
		}
	}

	// 发送消息已读广播
	/** After a delete or mark-read went through: the list leaves selection mode. */
	static void exitEditMode(MesActivityUserMessageView view) {
		editMode = false;
		// Only the adapter type is reset here; the messages' imgSta flags keep their values.
		view.setListMode(0);
	}

	static void sendReadBroadcast(MesActivityUserMessageView view) {
		Intent intent = new Intent("org.elderen.client.obvalin.READ_MESSAGE");
		view.context.sendBroadcast(intent);
	}

	final void setUserMessage(List<UserMessage> messages) {
		this.messages = messages;
		// A new adapter replaces the old one on every result and takes the listMode and readFilter
		// in effect at that moment.
		adapter = new UserMessageAdapter(getContext(), messages, listUrl,
				listMode, MessageActivity.user_id, readFilter);
		adapter.setType(listMode);
		if (messages == null || messages.size() == 0) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			String empty = "暂无消息";
			// The empty text depends on the filter: "0" gives the no-unread text, "1" the no-read
			// text, and any other value, such as the initial "", the generic one; the same text is
			// also shown as a toast.
			if (readFilter.equals("0")) {
				empty = "暂无未读消息";
			} else if (readFilter.equals("1")) {
				empty = "暂无已读消息";
			}
			emptyView.setText(empty);
			NewToast.makeToast(context, empty, NewToast.SHOWTIME).show();
		} else {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listView.setAdapter(adapter);
		}
	}

	public final void reloadMessages() {
		loadMessages(readFilter);
	}

	/**
	 * The mapping is inverted: true clears every flag to 0, and false selects every message with
	 * 1. Expects messages to be non-null.
	 */
	private void setAllImgSta(boolean imgSta) {
		if (imgSta) {
			for (UserMessage message : messages) {
				message.setImgSta(0);
			}
		} else {
			for (UserMessage message : messages) {
				message.setImgSta(1);
			}
		}
	}

	public final void setListMode(int mode) {
		listMode = mode;
		// Entering mode 3 first clears all selections. Without loaded messages the adapter is left
		// alone, but listMode is still kept and applies to the next adapter that setUserMessage
		// builds.
		if (mode == 3) {
			if (messages != null) {
				setAllImgSta(true);
				adapter.setType(mode);
				adapter.notifyDataSetChanged();
			}
		} else if (mode == 0) {
			if (messages != null) {
				adapter.setType(mode);
				adapter.notifyDataSetChanged();
			}
		}
	}

	public final void loadMessages(String readFilter) {
		UserMessageListLoadManager manager = new UserMessageListLoadManager(getContext(), listUrl);
		manager.setManagerListener(listListener);
		// Always requests page 1 of news_type 1 with 20 items per page, so only the first page is
		// fetched here.
		manager.startManager(buildListEntity(MessageActivity.user_id, "1",
				readFilter, "1"));
		// Saved after the request starts, so later reloads repeat the same filter.
		MesActivityUserMessageView.readFilter = readFilter;
	}

	public final void refreshMessages() {
		loadMessages(readFilter);
	}

	public final void toggleEditMode() {
		if (messages != null) {
			// Flags are set from the old editMode before it flips: entering edit mode (old value
			// false) marks every message 1, and leaving it (old value true) clears them all to 0.
			setAllImgSta(editMode);
		}
		editMode = !editMode;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	final void deleteMessages(String ids, String appIds, String mshTypes) {
		actionType = "0";
		FlagMessageLoadManager manager = new FlagMessageLoadManager(context, deleteStatusUrl);
		manager.setManagerListener(deleteListener);
		manager.startManager(buildDeleteEntity(ids, appIds, mshTypes));
	}

	public final void deleteSelected() {
		StringBuffer ids_sb = new StringBuffer();
		StringBuffer appIds_sb = new StringBuffer();
		StringBuffer mshTypes_sb = new StringBuffer();

		// Expects messages to be loaded. For selected messages with ids 5 and 9 the buffer becomes
		// "5,9,", and the trailing comma is cut below so "5,9" is sent; app ids and msh types are
		// joined in the same order, so their positions line up.
		for (UserMessage message : messages) {
			if (message.getImgSta() == 1) {
				ids_sb.append(message.getNews_id());
				ids_sb.append(",");
				appIds_sb.append(message.getApp_id());
				appIds_sb.append(",");
				mshTypes_sb.append(message.getMsh_type());
				mshTypes_sb.append(",");
			}
		}

		String ids = ids_sb.toString();
		String appIds = appIds_sb.toString();
		String mshTypes = mshTypes_sb.toString();

		// When nothing is selected all three strings are empty, and no request is sent.
		if (ids != null && !"".equals(ids) && appIds != null && !"".equals(appIds)
				&& mshTypes != null && !"".equals(mshTypes)) {
			deleteMessages(ids.substring(0, ids.length() - 1),
					appIds.substring(0, appIds.length() - 1),
					mshTypes.substring(0, mshTypes.length() - 1));
		}
	}

	public final void markAllRead() {
		actionType = "1";
		// The filter is cleared before the request, so the next reload sends an empty
		// news_is_read.
		readFilter = "";

		// With no loaded messages only the toast is shown, and no request goes out.
		if (messages == null || messages.size() == 0) {
			String empty = "暂无未读消息";
			emptyView.setText(empty);
			NewToast.makeToast(context, empty, NewToast.SHOWTIME).show();
		} else {
			FlagMessageLoadManager manager = new FlagMessageLoadManager(context, markAllReadUrl);
			manager.setManagerListener(deleteListener);
			manager.startManager(buildReadAllEntity(MessageActivity.user_id));
		}
	}

	private static HttpEntity buildListEntity(String user_id, String channel,
			String isRead, String pageNum) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("user_id", user_id));
		nvps.add(new BasicNameValuePair("news_type", channel));
		nvps.add(new BasicNameValuePair("news_is_read", isRead));
		nvps.add(new BasicNameValuePair("pageNum", pageNum));
		nvps.add(new BasicNameValuePair("pageCount", "20"));
		UrlEncodedFormEntity entity = null;
		try {
			// UTF-8 is a charset every Java platform must support, so the catch is not expected to
			// run; if it did, the entity returned would be null.
			entity = new UrlEncodedFormEntity(nvps, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return entity;
	}

	private static HttpEntity buildDeleteEntity(String ids, String appIds,
			String mshTypes) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("news_id", ids));
		nvps.add(new BasicNameValuePair("is_del", "1"));
		nvps.add(new BasicNameValuePair("app_id", appIds));
		nvps.add(new BasicNameValuePair("msh_type", mshTypes));
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(nvps, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return entity;
	}

	private static HttpEntity buildReadAllEntity(String user_id) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("user_id", user_id));
		nvps.add(new BasicNameValuePair("news_is_read", "1"));
		UrlEncodedFormEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(nvps, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return entity;
	}

	@Override
	protected void onAttachedToWindow() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("org.elderen.client.obvalin.SHOW_NOTIFICATION");
		intentFilter.addAction("action_set_upview");
		// Registered on attach and removed on detach, so the receiver only listens while the view
		// is in a window.
		getContext().registerReceiver(notificationReceiver, intentFilter);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		try {
			// Any exception is swallowed here, for example the one raised when the receiver was
			// never registered.
			getContext().unregisterReceiver(notificationReceiver);
		} catch (Exception e) {

		}
		super.onDetachedFromWindow();
	}

	/**
	 * Null until setUserMessage first runs; messages is only set there, together with a new
	 * adapter, so a non-null messages list implies a non-null adapter.
	 */
	UserMessageAdapter adapter;

	/**
	 * In selection mode a click toggles the item's selection; otherwise an
	 * intent is created to view the message.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		UserMessage msg = (UserMessage) parent.getAdapter().getItem(pos);
		// imgSta flips between 0 and 1; for example, a selected item (1) becomes 0 and is no
		// longer picked up by deleteSelected.
		if (listMode == 3) {
			if (msg.getImgSta() == 0) {
				msg.setImgSta(1);
			} else {
				msg.setImgSta(0);
			}
			adapter.notifyDataSetChanged();

		} else {
			Intent intent = new Intent(getContext(),
					NotificationDetailsActivity.class);
			intent.putExtra("MESSAGE_ID", msg.getNews_id());
			intent.putExtra("MESSAGE_DETAIL", msg);
			intent.putExtra("Numble", 2);
			getContext().startActivity(intent);
		}
	}

	// 长按删除
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int pos,
			long id) {
		UserMessage msg = (UserMessage) parent.getAdapter().getItem(pos);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// Confirming hands this view and the pressed message to DeleteUserMessageListener; cancel
		// only closes the dialog.
		builder.setTitle(R.string.validate_tip)
				.setMessage(R.string.push_msg_delete)
				.setPositiveButton(R.string.ok, new DeleteUserMessageListener(this, msg))
				.setNegativeButton(R.string.cancel, null).create().show();
		// Returning true tells the list the long click was consumed.
		return true;
	}

}
