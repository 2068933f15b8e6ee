/*
 * Screen for a conversation with one contact: it reads the contact from the starting intent, shows
 * the contact's name and number, and requests the message history with that contact. Each request
 * runs on ThreadPool as an HttpRequestTask that calls back into action(). The requestType field is
 * set before each request and tells action() which parser to use. Parsed results and errors go to
 * ChatHandler as message codes, while listener objects handle the action bar, the load-more button
 * and sending.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.xxt.adapter.MessageListAdapter;
import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.core.ThreadPool;
import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.util.CommonUtils;
import com.zentezo.xxt.module.MessageItem;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.DialogUtil;
import com.cmcc.wificity.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity implements ActionCallback {
	ListView listView;
	MessageListAdapter adapter;
	List<MessageItem> messages;
	EditText inputEdit;
	String friendId;
	private String friendName;
	private String mobile;
	public SessionManager session;
	private Dialog loadingDialog;
	private TextView nameView;
	private TextView headLogoView;
	private TextView mobileView;
	private ActionBarView actionBar;
	private Handler handler = new ChatHandler(this);
	private Button sendButton;
	private Button showMoreButton;

	/**
	 * 1 is a history page, 2 a send and 3 the latest message.
	 */
	int requestType = 0;
	int pendingState = 0;
	int currentPage = 1;
	LinearLayout headerView;
	
	/**
	 * Codes reach ChatHandler through a handler built with the activity, so they are handled on
	 * the main thread.
	 */
	private void postMessage(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	// requests only the most recent message
	void loadLatestMessage(int page) {
		try {
			this.requestType = 3;
			// Id 264 makes onCreateDialog build the data-loading dialog.
			showDialog(264);

			// Page size 1 and page 1 fetch just the newest message.
			String query = ResponseParser.buildHistoryQuery(session.getUser()
					.messageId, friendId, 1, 1, session.statusText);

			HttpRequestTask task = new HttpRequestTask(ApiUrls.historyMessageUrl, query,
					this);
			ThreadPool.getInstance().execute(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// requests one page of ten history messages
	void loadMessagePage(int page) {
		try {
			this.requestType = 1;
			showDialog(264);

			// Same query as the latest-message request, but with ten messages per page and the
			// page chosen by the caller.
			String query = ResponseParser.buildHistoryQuery(session.getUser()
					.messageId, friendId, 10, page, session.statusText);

			HttpRequestTask task = new HttpRequestTask(ApiUrls.historyMessageUrl, query,
					this);
			ThreadPool.getInstance().execute(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void action(int requestType, Object response) {
		// The outer switch reads the callback's code, which shadows the field: 2 brings the
		// response stream, while 3, 4 and 5 are forwarded unchanged as handler codes.
		switch (requestType) {
		case 2:
			InputStream stream = (InputStream) response;
			// Here this.requestType, the field, picks the parser for the stream.
			switch (this.requestType) {
			case 1:
				try {
					messages = ResponseParser.parseHistoryMessages(stream);
					// 22 reports a loaded page; any parse failure sends 5, the same code a
					// callback of 5 produces.
					postMessage(22);

				} catch (Exception e) {
					postMessage(5);
				}
				break;
			case 2:
				try {
					String[] result = ResponseParser.parseSendResult(stream);
					// A "1" at index 0 of the parsed result gives code 23, and anything else gives
					// 24.
					if (result[0].equals("1")) {
						postMessage(23);
					} else {
						postMessage(24);
					}
				} catch (Exception e) {
					postMessage(5);
				}
				break;
			case 3:
				try {
					messages = ResponseParser.parseHistoryMessages(stream);
					// 25 marks a latest-message result, which fills the same messages field as a
					// page load.
					postMessage(25);

				} catch (Exception e) {
					postMessage(5);
				}
			}
			break;

		case 3:
			postMessage(3);
			break;
		case 4:
			postMessage(4);
			break;
		case 5:
			postMessage(5);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		// Must come before setContentView, or Android throws when the feature is requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_chat);
		session = SessionManager.getInstance(this);
		listView = (ListView) findViewById(R.id.chat_list);
		nameView = (TextView) findViewById(R.id.chat_name);
		headLogoView = (TextView) findViewById(R.id.userHeadLogo);
		mobileView = (TextView) findViewById(R.id.chat_mobile);
		inputEdit = (EditText) findViewById(R.id.input_message);
		actionBar = (ActionBarView) findViewById(R.id.topbar);
		actionBar.hideRightButton();
		actionBar.setTitle("会话");
		sendButton = (Button) findViewById(R.id.ButtonSend);
		headerView = (LinearLayout) LayoutInflater.from(ChatActivity.this)
				.inflate(R.layout.xxt_load_more_layout, null);
		// The load-more header is added before any adapter is set, which older ListView releases
		// require.
		listView.addHeaderView(headerView);
		showMoreButton = (Button) findViewById(R.id.show_more_button);
		
		Intent intent = getIntent();
		this.friendId = intent.getStringExtra("friendId");

		this.friendName = intent.getStringExtra("friendName");
		this.mobile = intent.getStringExtra("mobile");
		messages = new ArrayList<MessageItem>();
		nameView.setText(this.friendName);
		headLogoView.setText(CommonUtils.normalizeRoleName(this.friendName));
		mobileView.setText(this.mobile);
		try {
			// init the history messages
			this.requestType = 1;
			showDialog(264);

			String query = ResponseParser.buildHistoryQuery(session.getUser()
					.messageId, friendId, 10, currentPage,
					session.statusText);

			HttpRequestTask task = new HttpRequestTask(ApiUrls.historyMessageUrl, query,
					this);
			ThreadPool.getInstance().execute(task);

		} catch (Exception e) {
			e.printStackTrace();
		}
		actionBar.setBtnExcutor(new ChatActionListener(this));
		
		showMoreButton.setOnClickListener(new ChatPageNextListener(this));
		sendButton.setOnClickListener(new ChatSendListener(this));
	}

	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// 264 shows the loading-data text and 269 a submitting text; both store their dialog in
		// loadingDialog.
		if (id == 264) {
			loadingDialog = DialogUtil.createLoadingDialog(this, this
					.getResources().getString(R.string.xxt_dialog_loading_data));
			loadingDialog.show();
			dialog = loadingDialog;
		} else if (id == 269) {
			loadingDialog = DialogUtil.createLoadingDialog(this, "提交中...");
			loadingDialog.show();
			dialog = loadingDialog;
		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
}
