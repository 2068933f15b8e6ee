/*
 * Shows the signed-in user's sent messages as a paged list. onCreate and loadPage request a page
 * from the same list endpoint as the received list, passing "0" where that list passes "1". action
 * reads the reply and parses the "data" list, including each entry's recipients, into
 * SendMessageModel and UserModel objects. It stores the result in messageList and signals the
 * handler with code 18. Failures and the codes 3, 4 and 5 from the request also reach the handler
 * as integers.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.xxt.adapter.SentMsgAdapter;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.core.ThreadPool;
import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.module.SendMessageModel;
import com.zentezo.xxt.module.UserModel;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.DialogUtil;
import com.cmcc.wificity.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendedMessageActivity extends Activity implements ActionCallback {
	List<SendMessageModel> messageList;
	SentMsgAdapter adapter;
	boolean loading = false;
	ListView listView;
	public boolean loadMore = true;
	int pageIndex = 1;
	int totalCount = 0;
	public SessionManager session;
	int pageCount;
	View footerView;
	private TextView titleView;
	Dialog progressDialog;
	ActionBarView topBar;

	private Handler handler = new SendedMessageHandler(this);

	/**
	 * Takes the array as text, so the caller passes the string form of "data". Each entry's
	 * optional "recUsers" array becomes its recipient list.
	 */
	private List<SendMessageModel> parseMessageList(String jsonStr) throws JSONException {
		List<SendMessageModel> list =  new ArrayList<SendMessageModel>();
		JSONArray msgArray = new JSONArray(jsonStr);
		for(int i = 0; i<msgArray.length(); i++){
			JSONObject msgItem = msgArray.optJSONObject(i);
			SendMessageModel model = new SendMessageModel();
			model.setMessageContent(msgItem.optString("messageContent"));
			model.setMessageId(msgItem.optString("messageId"));
			model.setMessageTitle(msgItem.optString("messageTitle"));
			model.setRecCount(msgItem.optInt("recCount"));
			model.setReception(msgItem.optString("reception"));
			model.setSendTime(msgItem.optString("sendTime"));
			model.setUserId(msgItem.optString("userId"));
			JSONArray users = msgItem.optJSONArray("recUsers");
			// Entries without "recUsers" keep no recipient list.
			if(users != null){
				model.setRecUsers(parseUsers(users));
			}
			list.add(model);
		}
		return list;
	}
	/**
	 * Builds one UserModel per array element; missing keys become "" or 0 through the opt getters.
	 */
	private static List<UserModel> parseUsers(JSONArray array){
		List<UserModel> users = new ArrayList<UserModel>();
		for(int i= 0; i < array.length();i++){
			JSONObject user = array.optJSONObject(i);
			UserModel model = new UserModel();
			model.setGender(user.optInt("gender"));
			model.setMobile(user.optString("mobile"));
			model.setRoleId(user.optInt("roleId"));
			model.setSchoolName(user.optString("schoolName"));
			model.setUserId(user.optString("userId"));
			model.setUserName(user.optString("userName"));
			users.add(model);
		}
		return users;
	}
	private void sendHandlerMessage(int messageType) {
		Message msg = new Message(); 
		msg.what = messageType;
		handler.sendMessage(msg);
	}

	// Requests the given page of sent messages
	static void setLoadingState(SendedMessageActivity activity, boolean loading) {
		// Only writes the flag; no request is made.
		activity.loading = loading;
	}

	/**
	 * Same request as onCreate, but for any page. The page is sent as decimal text, so page 2 is
	 * "2".
	 */
	static void loadPage(SendedMessageActivity activity, int page) {
		String requestStr = ResponseParser.buildMessageListQuery(activity.session.getUser().messageId, ""+page, "10", "0", activity.session.statusText);
		HttpRequestTask task = new HttpRequestTask(ApiUrls.messageListUrl, requestStr, activity);
		ThreadPool.getInstance().execute(task);
	}

	@Override
	public void action(int actionType, Object obj) {
		switch (actionType) {
		case 2: {
			InputStream httpResponseStream = (InputStream) obj;
			try {
				String shoolNoticeStr = ResponseParser.readStreamToString(httpResponseStream);
				List<SendMessageModel> msgList = null;
				JSONObject jsonObject = new JSONObject(shoolNoticeStr);
				// getString throws when "status" is missing; the catch then reports code 5.
				if("1".equalsIgnoreCase(jsonObject.getString("status"))){
					// Android's getString returns a non-string value as its JSON text, which
					// parseMessageList then parses again.
					msgList = parseMessageList(jsonObject.getString("data"));
				}else{
					// On a status other than "1", the error text is only printed and msgList stays
					// null.
					String errorMs = jsonObject.optString("errorMsg");
					System.out.println(errorMs);
				}
				// Replaces the list rather than appending to it, and sets it to null when the
				// status was not "1". The ready signal is sent either way.
				messageList  = msgList ;
				sendHandlerMessage(RQF_DATAREADY);
			} catch (Exception e) {
				sendHandlerMessage(5);
			}
			// Reset after success and failure alike, so another page can be requested.
			loadMore = true;
		}
			break;
		case 5:
			sendHandlerMessage(5);
			break;
		case 3:
			sendHandlerMessage(3);
			break;
		case 4:
			sendHandlerMessage(4);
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
		setContentView(R.layout.xxt_msg_list);
		session = SessionManager.getInstance(this);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("已发短信");
		topBar = (ActionBarView) findViewById(R.id.topbar);
		topBar.hideRightButton();
		topBar.setTitle(session.getUser().messageContent);
		topBar.setBtnExcutor(new SendedMessageActionListener(this));
		listView = (ListView) findViewById(R.id.listview);
		footerView = getLayoutInflater().inflate(R.layout.xxt_listfooter, null);
		// Older ListView versions accept footers only before setAdapter is called.
		listView.addFooterView(footerView);
		messageList = new ArrayList<SendMessageModel>();
		listView.setOnItemClickListener(new SendedMessageItemClickListener(this));
		listView.setOnScrollListener(new SendedMessageScrollListener(this));
		//request data
		int page = pageIndex;
		// Creates or reuses the loading dialog through onCreateDialog before the first request.
		showDialog(DLG_LOADING);
		String requestStr = ResponseParser.buildMessageListQuery(session.getUser().messageId, ""+page, "10","0",session.statusText);
		HttpRequestTask task = new HttpRequestTask(ApiUrls.messageListUrl,requestStr,this);
		ThreadPool.getInstance().execute(task);
	}

	// ////////////////////////////////////////
	// Dialog
	// ///////////////////////////////////////

	private static final int DLG_LOADING = 0x0108;
	private static final int RQF_DATAREADY = 18;
	@Override
	protected Dialog onCreateDialog(int id) {
		// Other ids fall back to the framework default.
		if (id == DLG_LOADING) {
			progressDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
			progressDialog.show();
			return progressDialog;
		} else {
			return super.onCreateDialog(id);
		}
	}
	
	
}
