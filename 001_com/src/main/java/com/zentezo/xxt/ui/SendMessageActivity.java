/*
 * Composes and sends a text message to chosen contacts, and keeps unsent text as a draft. The
 * recipients live in the shared DataStore.contacts list, which is read back after ContactsActivity
 * returns or filled from a draft's saved JSON; onResume rebuilds the recipient line from it.
 * sendMessage and sendTimeMessage check the input, join the unique recipient ids and post a
 * request on the ThreadPool. action turns the reply into handler codes 20 (sent), 21 (refused,
 * with the server's text) or 5 (error). The back key routes through isSaveDiaftMsg, and onDestroy
 * clears DataStore so the next compose starts empty.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zentezo.xxt.core.DataStore;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.core.ThreadPool;
import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.db.dao.DraftMsgDao;
import com.zentezo.xxt.module.DraftMsg;
import com.zentezo.xxt.module.MessageRecord;
import com.zentezo.xxt.util.ClickDebounce;
import com.zentezo.xxt.util.Logger;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.DialogUtil;
import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;
import com.cylalix.wicity.core.JSONHelper;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendMessageActivity extends Activity implements View.OnClickListener,
		ActionCallback {
	private static int minYear = 2012;

	private static int maxYear = 2022;

	// 按钮
	private Button sendButton;
	// 消息发布对象view
	private ImageView addContactsButton;

	/**
	 * The signed-in user's record from the session. Its messageId is the first argument of every
	 * send query and also goes into saved drafts.
	 */
	private MessageRecord userInfo;

	private Dialog progressDialog;
	private SessionManager session;
	EditText messageInput;
	EditText receiverInput;
	String receiversNames;
	/**
	 * Set from the launch extras; "draftMessage" marks a screen opened from a saved draft.
	 */
	String source = "";

	private ActionBarView topBar;

	private Handler handler = new SendMessageHandler(this);
	
	
	
	@Override
	public void action(int actionType, Object obj) {
		// Code 2 carries the server reply. Codes 4 and 5 are forwarded, while code 3 and any other
		// code are dropped.
		switch (actionType) {
		case 2: {
			InputStream objStream = (InputStream) obj;
			try {
				// result[0] is the status. result[1] is the server's message, which travels as
				// msg.obj with code 21.
				String[] result = ResponseParser.parseSendResult(objStream);
				if (result[0].equals("1")) {
					// 成功
					Message msg = new Message();
					msg.what = 20;
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.obj = result[1];
					msg.what = 21;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				// A parsing failure reports code 5, like a failed request.
				Message msg = new Message();
				msg.what = 5;
				handler.sendMessage(msg);
			}
		}
			break;
		case 5: {
			Message msg = new Message();
			msg.what = 5;
			handler.sendMessage(msg);
		}
			break;
		case 4:{
			Message msg = new Message();
			msg.what = 4;
			handler.sendMessage(msg);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Decides what leaving the screen does. Blank text leaves at once. Text on a screen opened
	 * from a draft leaves without saving again. Text with recipients is stored as a new draft.
	 * Text without recipients asks for confirmation, and Cancel only closes the dialog. Each
	 * direct exit goes through the inherited onBackPressed, which finishes the activity.
	 */
	public void isSaveDiaftMsg() {
		String msgContent = messageInput.getText().toString();
		if (msgContent != null && !"".equals(msgContent.trim())) {
			if (source != null && source != ""
					&& source.equalsIgnoreCase("draftMessage")) {
				// The shared recipient and settings lists are emptied before leaving, so the next
				// compose starts with none.
				DataStore.contacts.clear();
				DataStore.settings.clear();
				this.onBackPressed();
			} else {
				if (receiversNames != null && !"".equals(receiversNames)) {
					// Serialises the whole recipient list so a draft opened later can restore it;
					// onCreate parses it back into MessageRecord objects.
					String recvJson = JSONHelper
							.toJSON(DataStore.contacts);
					DraftMsgDao msgdao = new DraftMsgDao(
							SendMessageActivity.this);
					String msgId = userInfo.messageId;
					String msgType = String.valueOf(userInfo.status);
					String msgTypeName = "" + msgType;
					String sendName = userInfo.attachment;
					// The message text doubles as the draft title.
					String msgTitle = msgContent;
					String receiverName = receiversNames;
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyyy-MM-dd HH:mm:ss.ms");
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(System.currentTimeMillis());
					String saveTime = sdf.format(c.getTime());
					DraftMsg msg = new DraftMsg(msgId, msgTypeName,
							sendName, msgTitle, recvJson, receiverName,
							saveTime);
					// DataStore is not cleared on this path; onDestroy clears it once the activity
					// finishes.
					msgdao.insert(msg);
					NewToast.makeText(SendMessageActivity.this,
							"消息已保存草稿箱", Toast.LENGTH_LONG).show();
					this.onBackPressed();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							SendMessageActivity.this);
					builder.setTitle("舍弃").setMessage(
							R.string.xxt_no_receiver_message_tip);
					// What happens on confirm is up to SendMessageExitDialogListener; the null
					// negative listener only dismisses the dialog.
					builder.setPositiveButton(R.string.xxt_btn_confirm,
							new SendMessageExitDialogListener(this));
					builder.setNegativeButton(R.string.xxt_btn_cancel, null);
					builder.create().show();
				}
			}
		} else {
			DataStore.contacts.clear();
			DataStore.settings.clear();
			this.onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 100, the one onClick uses for ContactsActivity, is handled.
		switch (requestCode) {
		case 100:
			if (resultCode == Activity.RESULT_OK) {
				// This text keeps duplicate recipients, but onResume runs right after this method
				// and rebuilds the line without them.
				StringBuilder sb = new StringBuilder();
				for (MessageRecord record : DataStore.contacts) {
					sb.append(record.messageContent + ";");
				}
				receiversNames = sb.toString();
				receiverInput.setText("接收人：" + receiversNames);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_contacts_image: {
			// The result comes back through onActivityResult with request code 100.
			Intent intent = new Intent();
			intent.setClass(this, ContactsActivity.class);
			startActivityForResult(intent, 100);
		}
			break;
		case R.id.ButtonSend:
			sendMessage();
			break;
		default:
			break;
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_sendmessage);
		session = SessionManager.getInstance(this);
		userInfo = session.getUser();
		// Reset before reading the extras, so a plain launch is not treated as a draft.
		source = "";
		addContactsButton = (ImageView) findViewById(R.id.add_contacts_image);
		messageInput = (EditText) findViewById(R.id.input_message);
		sendButton = (Button) findViewById(R.id.ButtonSend);// 发送按钮
		receiverInput = (EditText) findViewById(R.id.add_contacts_list);
		topBar = (ActionBarView) findViewById(R.id.topbar);
		topBar.hideRightButton();
		topBar.setTitle(R.string.xxt_title_sendMsg);
		topBar.setBtnExcutor(new SendMessageActionListener(this));
		// 获得草稿箱启动数据
		Intent intent = getIntent();
		// With no extras, msgBundle is null and the next line throws. The empty outer catch then
		// lets setup carry on as a fresh message.
		Bundle msgBundle = intent.getExtras();
		try {
			source = msgBundle.getString("source");
			if (source != null && source != ""
					&& source.equalsIgnoreCase("draftMessage")) {
				DraftMsg draftMsg = (DraftMsg) msgBundle.get("msg");
				messageInput.setText(draftMsg.getMsgContent());

				// Puts the cursor after the restored text.
				messageInput.setSelection(messageInput.getText().toString()
						.length());
				if (draftMsg.getReceivesJson() != null
						&& draftMsg.getReceivesJson() != "") {
					try {
						String jsonres = draftMsg.getReceivesJson();
						// Each object in the saved JSON array becomes a MessageRecord, and the opt
						// getters fill "" or 0 for missing keys.
						JSONArray arr = new JSONArray(jsonres);
						MessageRecord[] records = new MessageRecord[arr.length()];
						for (int i = 0; i < arr.length(); i++) {
							JSONObject obj = arr.optJSONObject(i);
							MessageRecord message = new MessageRecord();
							message.recipient = obj.optString("recipient");
							message.sendName = obj.optString("sendName");
							message.remark = obj.optString("remark");
							message.userId = obj.optString("userId");
							message.note = obj.optString("note");
							message.extraInfo = (obj.optString("extraInfo"));
							message.status = (obj.optInt("status"));
							message.sender = ((obj.optString("sender")));
							message.attachment = ((obj.optString("attachment")));
							message.sendTime = ((obj.optString("sendTime")));
							message.messageId = (obj.optString("messageId"));
							message.messageContent = ((obj
									.optString("messageContent")));
							records[i] = message;
						}
						// Appends to any recipients already in DataStore rather than replacing
						// them.
						for (MessageRecord record : records) {
							DataStore.contacts.add(record);
						}
					} catch (Exception e) {
						// A malformed receivers string is only logged, and the receiver line is
						// still set below.
						Logger.logVerbose("SendMessageActivity", "解析收件人json出错了"
								+ e.getMessage());
						e.printStackTrace();
					}
					// onResume runs after onCreate and replaces this text with a line rebuilt from
					// DataStore.contacts.
					receiverInput.setText(draftMsg.getReceiversName());
				}

			}

		} catch (Exception e) {
		}
		// The listeners are attached after the try block, so they are set on every launch path,
		// including a failed draft restore.
		sendButton.setOnClickListener(this);
		addContactsButton.setOnClickListener(this);
		messageInput.addTextChangedListener(new SendMessageTextWatcher(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Shown on submit; showDialog reuses this dialog after it is first created.
		if (id == DLG_LOADING) {
			progressDialog = DialogUtil.createLoadingDialog(SendMessageActivity.this, "提交中...");
			progressDialog.show();
			return progressDialog;
		} else {
			return super.onCreateDialog(id);
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the shared lists before the superclass call, so leftover recipients never reach
		// the next compose.
		DataStore.contacts.clear();
		DataStore.settings.clear();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		boolean handled = false;
		// Back is always consumed and left to isSaveDiaftMsg; other keys fall through to the
		// default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			isSaveDiaftMsg();
			handled = true;
			break;
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, e);
		}
		return handled;
	}

	@Override
	protected void onResume() {
		// Rebuilds the recipient line from DataStore on every resume and skips repeated
		// messageIds. Contacts with ids 7, 9, 7 named A, B, A give "接收人：A;B;".
		StringBuilder sb = new StringBuilder();
		Set<String> set = new HashSet<String>(); // 移除重复的
		for (MessageRecord record : DataStore.contacts) {
			if (set.add(record.messageId))
				sb.append(record.messageContent).append(";");
		}
		receiversNames = sb.toString();
		receiverInput.setText("接收人：" + receiversNames);
		super.onResume();
	}

	/**
	 * Sends at once. Blank text and an empty recipient list each stop with a toast. The debounce
	 * check runs only after both pass, just before the loading dialog and the request.
	 */
	public void sendMessage() {
		String messageBody = messageInput.getText().toString();
		if (messageBody == null || "".equals(messageBody.trim())) {
			NewToast.makeText(SendMessageActivity.this, "消息内容不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		String msgId = "";
		String sendTime = "";
		Set<String> repeatSet = new HashSet<String>();
		int contactSize = DataStore.contacts.size();
		for (int index = 0; index < contactSize; index++) {
			MessageRecord record = DataStore.contacts.get(index);
			// sendTime comes from the first contact in the list, even if later contacts differ.
			if (index == 0)
				sendTime = record.sendTime;
			// Each id is added once. Ids 7, 9, 7 build "7,9,", and the trim below leaves "7,9".
			if (repeatSet.add(record.messageId)) {
				msgId += new StringBuilder(String.valueOf(record.messageId)).append(",").toString();
			}
		}
		// msgId is still the original empty literal when nothing was appended, so this reference
		// check detects that no recipient was chosen.
		if (msgId!="") {
			msgId = msgId.substring(0, msgId.length() - 1);
		} else {
			//没选择发送对象
			NewToast.makeText(SendMessageActivity.this, "请选择发送对象", Toast.LENGTH_LONG).show();
			return;
		}
		if (ClickDebounce.isRepeatedTap()) {
			NewToast.makeText(SendMessageActivity.this, "请不重复提交", Toast.LENGTH_LONG).show();
			return;
		}

		showDialog(DLG_LOADING);

		try {
			// "0" with an empty time string is the immediate send; sendTimeMessage passes "1" and
			// a caller-given time instead.
			String sourceType = "0";// 非定时
			String sendTimeParam = "";
			String requestStr = ResponseParser.buildSendMessageQuery(userInfo.messageId,sendTime,msgId,messageBody, sourceType, sendTimeParam,session.statusText);
			HttpRequestTask task = new HttpRequestTask(ApiUrls.sendMessageUrl, requestStr, this);
			ThreadPool.getInstance().execute(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Same checks and recipient list as sendMessage, but sends with type "1" and the given time
	 * string.
	 */
	public void sendTimeMessage(String sendTimeParam) {
		String messageBody = messageInput.getText().toString();
		if (messageBody == null || "".equals(messageBody.trim())) {
			NewToast.makeText(SendMessageActivity.this, "消息内容不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		String msgId = "";
		String sendTime = "";
		Set<String> repeatSet = new HashSet<String>();
		int contactSize = DataStore.contacts.size();
		for (int index = 0; index < contactSize; index++) {
			MessageRecord record = DataStore.contacts.get(index);
			if (index == 0)
				sendTime = record.sendTime;
			if (repeatSet.add(record.messageId)) {
				msgId += new StringBuilder(String.valueOf(record.messageId)).append(",").toString();
			}
		}
		if (msgId!="") {
			msgId = msgId.substring(0, msgId.length() - 1);
		} else {
			//没选择发送对象
			NewToast.makeText(SendMessageActivity.this, "请选择发送对象", Toast.LENGTH_LONG).show();
			return;
		}
		if (ClickDebounce.isRepeatedTap()) {
			NewToast.makeText(SendMessageActivity.this, "请不重复提交", Toast.LENGTH_LONG).show();
			return;
		}
		showDialog(DLG_LOADING);

		try {
			String sourceType = "1";// 定时
			String requestStr = ResponseParser.buildSendMessageQuery(userInfo.messageId,sendTime,msgId,messageBody, sourceType, sendTimeParam,session.statusText);
			HttpRequestTask task = new HttpRequestTask(ApiUrls.sendMessageUrl, requestStr, this);
			ThreadPool.getInstance().execute(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// ////////////////////////////////////////
	// Dialog
	// ///////////////////////////////////////

	private static final int DLG_LOADING = 0x0108;

}
