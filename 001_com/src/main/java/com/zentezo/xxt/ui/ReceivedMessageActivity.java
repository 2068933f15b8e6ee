/*
 * Shows the signed-in user's received messages as a paged list. onCreate and loadPage build a list
 * query and run an HttpRequestTask on the shared ThreadPool, with the activity as callback. action
 * parses the reply into a RecMessageListBean, stores it in messageListBean and signals the handler
 * with integer codes, where 19 means data is ready. The static setters let code holding an
 * activity reference change the loading and hasMore flags. A broadcast receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.xxt.adapter.ReceivedMsgAdapter;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.core.ThreadPool;
import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.module.RecMessageListBean;
import com.zentezo.xxt.module.RecMessageModel;
import com.zentezo.xxt.view.ActionBarView;
import com.zentezo.xxt.view.DialogUtil;
import com.cmcc.wificity.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceivedMessageActivity extends Activity implements ActionCallback{
	List<RecMessageModel> messageList;
	ReceivedMsgAdapter adapter ;
	boolean loading = false;
	boolean hasMore = true;
	ListView listView;
	RecMessageListBean messageListBean;
	public boolean loadMore = true;
	int pageIndex = 1;
	public SessionManager session;
	View footerView;
	int maxPage;
	int lastPage = 0;
	Dialog progressDialog;
	private TextView titleView;
	ActionBarView topBar;

	private Handler handler = new ReceivedMessageHandler(this);
	/**
	 * Maps each element of the "data" array to a RecMessageModel. The opt getters give "" or 0 for
	 * a missing key instead of throwing, so a sparse entry still yields a model.
	 */
	private static List<RecMessageModel> parseMessages(JSONArray array){
		List<RecMessageModel> result = new ArrayList<RecMessageModel>();
		for(int i = 0; i < array.length(); i++){
				JSONObject obj = array.optJSONObject(i);
				RecMessageModel message = new RecMessageModel();
				message.setMessageContent(obj.optString("messageContent"));
				message.setMessageId(obj.optString("messageId"));
				message.setMessageStatus(obj.optInt("messageStatus"));
				message.setMessageTitle(obj.optString("messageTitle"));
				message.setRecCount(obj.optInt("recCount"));
				message.setRecTime(obj.optString("recTime"));
				message.setSendUserId(obj.optString("sendUserId"));
				message.setSendUserName(obj.optString("sendUserName"));
				message.setUserId(obj.optString("userId"));
			result.add(message);
		}
		return result;
	}
	/**
	 * A fresh Message carries only the what code; the handler decides what each code does.
	 */
	private void sendHandlerMessage(int messageType) {
		Message msg = new Message(); 
		msg.what = messageType;
		handler.sendMessage(msg);
	}

	// Requests the given page of received messages
	static void setLoadingState(ReceivedMessageActivity activity, boolean loading) {
		// Only writes the flag; no request is sent here.
		activity.loading = loading;
	}

	/** Off once the last page is in. */
	static void setLoadMoreState(ReceivedMessageActivity activity, boolean more) {
		activity.hasMore = more;
	}

	/**
	 * Same query as onCreate, but for any page. The page goes as its decimal text, so page 3
	 * becomes "3". The "1" in the fourth argument is what separates this list from the
	 * sent-message list, which passes "0".
	 */
	static void loadPage(ReceivedMessageActivity activity, int page) {
		String requestStr = ResponseParser.buildMessageListQuery(activity.session.getUser().messageId, ""+page, "10", "1", activity.session.statusText);
		HttpRequestTask task = new HttpRequestTask(ApiUrls.messageListUrl, requestStr, activity);
		ThreadPool.getInstance().execute(task);
	}

	@Override
	public void action(int actionType, Object obj) {
		// Code 2 carries the response stream. Codes 3, 4 and 5 go to the handler unchanged, and
		// any other code is ignored.
		switch (actionType) {
			case 2:{
				InputStream jobject = (InputStream) obj;
				try {
						String userJsonStr = ResponseParser.readStreamToString(jobject);
						RecMessageListBean info = new RecMessageListBean();
						JSONObject json =  new JSONObject(userJsonStr);
						// Missing paging keys become 0 through optInt.
						info.setMaxPageSize(json.optInt("maxPageSize"));
						info.setMaxRowCount(json.optInt("maxRowCount"));
						info.setPageIndex(json.optInt("pageIndex"));
						info.setPageSize(json.optInt("pageSize"));
						
						JSONArray arr = json.optJSONArray("data");
						// Without a "data" array the bean keeps no data list.
						if(arr!= null){
							info.setData(parseMessages(arr));
						}
						// Each response replaces the previous bean rather than adding to it.
						messageListBean = info;
						sendHandlerMessage(RQF_DATAREADY);

				} catch (Exception e) {
					// A parse failure reports the same code 5 as a failed request.
					sendHandlerMessage(5);
				}
				// Runs after success and failure alike, so another load can start either way.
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
	private BroadcastReceiver refreshReceiver = new ReceivedMessageReadReceiver(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_msg_list);
		session = SessionManager.getInstance(this);
		listView = (ListView) findViewById(R.id.listview);
		footerView = getLayoutInflater().inflate(R.layout.xxt_listfooter, null);
		// Older ListView versions accept a footer only before setAdapter is called, so it is added
		// here during setup.
		listView.addFooterView(footerView);
		titleView = (TextView) findViewById(R.id.title_name);
		topBar = (ActionBarView) findViewById(R.id.topbar);
		topBar.setTitle(session.getUser().messageContent);
		topBar.setBtnExcutor(new ReceivedMessageActionListener(this));
		titleView.setText(getString(R.string.xxt_receive_msg));
		messageList = new ArrayList<RecMessageModel>();
		listView.setOnItemClickListener(new ReceivedMessageItemClickListener(this));
		listView.setOnScrollListener(new ReceivedMessageScrollListener(this));
		int page = pageIndex;
		// showDialog creates the loading dialog through onCreateDialog on first use; the first
		// page request follows.
		showDialog(DLG_LOADING);
		String requestStr = ResponseParser.buildMessageListQuery(session.getUser().messageId, ""+page, "10", "1",session.statusText);
		HttpRequestTask task = new HttpRequestTask(ApiUrls.messageListUrl,requestStr,this);
		ThreadPool.getInstance().execute(task);
		// Other screens can broadcast this action so refreshReceiver can react while the activity
		// lives.
		IntentFilter filter = new IntentFilter("org.elderen.client.cqxxt.READ_MESSAGE");
		registerReceiver(refreshReceiver, filter);
	}

	// ////////////////////////////////////////
	// Dialog
	// ///////////////////////////////////////

	private static final int DLG_LOADING = 0x0108;
	private static final int RQF_DATAREADY = 19;

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any other id goes to the framework default.
		if (id == DLG_LOADING) {
			 progressDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
		        progressDialog.show();
			return progressDialog;
		} else {
		return super.onCreateDialog(id);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; a receiver left registered would outlive the
		// activity.
		unregisterReceiver(refreshReceiver);
	}
}
