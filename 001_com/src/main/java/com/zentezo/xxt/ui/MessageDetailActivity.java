/*
 * Shows a received message from a RecMessageModel extra, then marks it read on the server in an
 * AsyncTask. The task posts the user id, message id and ticket. Only when the server answers
 * status 1 does it broadcast READ_MESSAGE with the message id. action relays network codes 3, 4
 * and 5 to MessageSendHandler. For code 2 it parses a send result: "1" becomes 23, any other value
 * 24, and a parse failure 5. Dialog id 269 builds and shows a "submitting" loading dialog.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.connection.NetException;
import com.zentezo.xxt.connection.ServerException;
import com.zentezo.xxt.json.JSONException;
import com.zentezo.xxt.json.JsonObjectWrapper;
import com.zentezo.xxt.module.RecMessageModel;
import com.zentezo.xxt.util.CommonUtils;
import com.zentezo.xxt.util.HttpUtils;
import com.zentezo.xxt.util.Logger;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.DialogUtil;
import com.cmcc.wificity.R;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * @className MessageDetailActivity
 */
public class MessageDetailActivity extends Activity implements ActionCallback {
	ActionBarView titleBar;
	public SessionManager session;
	Dialog loadingDialog;
	/**
	 * The sender's id from the received message, stored during onCreate.
	 */
	public String friendId;
	private TextView contactView;
	private TextView timeView;
	private TextView contentView;
	private TextView avatarView;
	EditText inputView;
	private Button sendButton;

	// remote data handler
	private Handler handler = new MessageSendHandler(this);

	private void sendHandlerMessage(int what) {
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	/**
	 * tell the push client that the message has been read
	 */
	static void sendReadBroadcast(MessageDetailActivity activity, String messageId) {
		// The broadcast carries only the message id, under the "messageId" extra.
		Intent broadcast = new Intent(
				"org.elderen.client.cqxxt.READ_MESSAGE");
		broadcast.putExtra("messageId", messageId);
		activity.sendBroadcast(broadcast);
	}

	@Override
	public void action(int code, Object data) {
		switch (code) {
		case 3:
			sendHandlerMessage(3);
			break;
		case 4:
			sendHandlerMessage(4);
			break;
		case 5:
			sendHandlerMessage(5);
			break;
		case 2:
			// For code 2 the callback data is the response stream.
			InputStream input = (InputStream) data;
			try {
				String[] keyValues = ResponseParser.parseSendResult(input);
				// The first parsed value is the status. An empty result throws, and the catch
				// turns that into code 5.
				if (keyValues[0].equals("1")) {
					sendHandlerMessage(23);
				} else {
					sendHandlerMessage(24);
				}
			} catch (Exception e) {
				sendHandlerMessage(5);
			}
			break;
		}
	}

	/**
	 * The message id is kept for the broadcast after the request. The request itself takes its
	 * values from the String[] passed to execute.
	 */
	private final class MessageDetailTask extends AsyncTask {
		private String messageId;

		public MessageDetailTask(String msgId) {
			messageId = msgId;
		}

		@Override
		protected final Object doInBackground(Object... args) {
			// The cast works because onCreate passes a String[] whole as the varargs array.
			return fetchDetail((String[]) args);
		}

		/**
		 * The array order is fixed: user id, message id, ticket.
		 */
		private String fetchDetail(String... fields) {
			String userId = fields[0];
			String messageId = fields[1];
			String tiket = fields[2];
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", userId);
			params.put("messageId", messageId);
			params.put("ticket", tiket);
			String response = "";
			try {
				// On NetException or ServerException the literal "" is returned. Other exceptions
				// are not caught here.
				response = HttpUtils.post(ApiUrls.modifyMsgStateUrl, params);
			} catch (NetException e) {
				e.printStackTrace();
			} catch (ServerException e) {
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected final void onPostExecute(Object result) {
			String jsonString = (String) result;
			// Both a null result and the "" literal from a failed request skip parsing.
			if (jsonString != null && jsonString != "")
				try {
					JsonObjectWrapper jsonObject = new JsonObjectWrapper(
							jsonString);
					if (jsonObject.has("status")) {
						int status = jsonObject.getInt("status");
						// A missing status or any status other than 1 sends no broadcast. JSON
						// errors are only logged.
						if (status == 1) {
							sendReadBroadcast(MessageDetailActivity.this, messageId);
						}
					}
				} catch (JSONException e) {
					Logger.logInfo("MessageDetailActivity", e.getMessage());
				}
			super.onPostExecute(result);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_msg_detail);
		session = SessionManager.getInstance(this);

		titleBar = (ActionBarView) findViewById(R.id.public_title_bar);
		titleBar.hideRightButton();
		titleBar.setTitle(session.getUser().messageContent);
		titleBar.setBtnExcutor(new MessageBarListener(this));

		contactView = (TextView) findViewById(R.id.Contact);
		timeView = (TextView) findViewById(R.id.Time);
		contentView = (TextView) findViewById(R.id.msg_content);
		inputView = (EditText) findViewById(R.id.input_message);
		avatarView = (TextView) findViewById(R.id.userHeadLogo);
		sendButton = (Button) findViewById(R.id.ButtonSend);
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		RecMessageModel message = (RecMessageModel) bundle.get("message");
		friendId = message.getSendUserId();
		contactView.setText(message.getSendUserName());
		// The avatar text is derived from the sender name through normalizeRoleName.
		avatarView.setText(CommonUtils.normalizeRoleName(contactView.getText()
				.toString()));
		timeView.setText(message.getRecTime());
		contentView.setText(message.getMessageContent());

		String messageId = message.getMessageId();
		MessageDetailTask task = new MessageDetailTask(messageId);
		// The ticket is session.statusText, which MainActivity fills after user info has loaded.
		task.execute(new String[] {
				session.getUser().messageId, // userId
				messageId, // messageId
				session.statusText }); // ticket
		// The click handling lives in SendClickListener, which gets this activity.
		sendButton.setOnClickListener(new SendClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// onCreateDialog shows dialog 269 itself as soon as it is created. Other ids fall back to
		// the default.
		case 269:
			loadingDialog = DialogUtil.createLoadingDialog(this, "提交中...");
			loadingDialog.show();
			dialog = loadingDialog;
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
}
