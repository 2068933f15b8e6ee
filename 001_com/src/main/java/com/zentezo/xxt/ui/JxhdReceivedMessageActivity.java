/*
 * Lists the session user's received messages ten per page. onCreate shows the loading dialog,
 * sends the first page request on the shared thread pool with this activity as callback, and
 * registers readReceiver for the READ_MESSAGE broadcast; onDestroy unregisters it. action turns a
 * response stream into a RecMessageListBean with page metadata and parsed messages, stores it in
 * pageBean and posts code 19 to the handler, or 5 if anything throws. Codes 3, 4 and 5 from the
 * task are forwarded. loadPage sends later pages with the same query, and the hasMore and
 * loadingMore flags are set through their setters.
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
import com.zentezo.xxt.connection.ActionCallback;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.config.ApiUrls;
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

public class JxhdReceivedMessageActivity extends Activity implements ActionCallback{
	ListView listView;
	
	public SessionManager session;
	ActionBarView actionBar;
	ReceivedMsgAdapter adapter;
	List<RecMessageModel> messages;
	View footerView;
	RecMessageListBean pageBean;
	Dialog loadingDialog;
	boolean loadingMore = false;
	boolean hasMore = true;
	int pendingCount;
	/**
	 * Set back to true after every response stream in action, whether parsing succeeded or not.
	 */
	public boolean loadMore=true;
	int pageIndex = 1;
	int unreadCount=0;
	private TextView titleView;
	
	/**
	 * Both are built during construction with this activity, before onCreate runs.
	 */
	private Handler handler = new JxhdReceivedMessageHandler(this);
	private BroadcastReceiver readReceiver = new ReadMessageReceiver(this);
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_msg_list);
		session=SessionManager.getInstance(this);
		listView = (ListView) findViewById(R.id.listview);
		footerView=JxhdReceivedMessageActivity.this.getLayoutInflater().inflate(R.layout.xxt_listfooter, null);
		listView.addFooterView(footerView);
		titleView = (TextView)findViewById(R.id.title_name);
		actionBar = (ActionBarView) findViewById(R.id.topbar);
		actionBar.hideRightButton();
		// The action bar shows the user's messageContent, while the title view shows the
		// received-messages string.
		actionBar.setTitle(session.getUser().messageContent);
		actionBar.setBtnExcutor(new ReceivedMessageActionBarListener(this));
		titleView.setText(getString(R.string.xxt_receive_msg));
		messages = new ArrayList<RecMessageModel>();
		listView.setOnItemClickListener(new JxhdReceivedMessageItemClickListener(this));
		listView.setOnScrollListener(new JxhdReceivedMessageScrollListener(this));
		int pageIndex = this.pageIndex;
		showDialog(264);
		// The arguments are the user's messageId, the page number, a page size of 10, a fixed "1"
		// and the session's statusText, the same shape loadPage uses.
		String data = ResponseParser.buildMessageListQuery(
				session.getUser().messageId, String.valueOf(pageIndex), 10 + "", "1",session.statusText);
		HttpRequestTask task = new HttpRequestTask(ApiUrls.messageListUrl,
				data, this);
		ThreadPool.getInstance().execute(task);
		
		IntentFilter myIntentFilter = new IntentFilter();
		// The receiver is registered with this filter just below and removed in onDestroy. That
		// pairing matters because unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		myIntentFilter.addAction("org.elderen.client.cqxxt.READ_MESSAGE");
		// 注册广播
		registerReceiver(readReceiver, myIntentFilter);
	}
	
	// requests one page of received messages
	void loadPage(int page) {
		String data = ResponseParser.buildMessageListQuery(
				session.getUser().messageId, String.valueOf(page), "10", "1", session.statusText);
		HttpRequestTask task = new HttpRequestTask(ApiUrls.messageListUrl,
				data, this);
		ThreadPool.getInstance().execute(task);
	}
	
	/** Off once the last page is in: the footer is gone and no more pages are asked. */
	void setLoadMoreFooter(boolean more) {
		hasMore = more;
	}

	void setListLoading(boolean loading) {
		loadingMore = loading;
	}

	private static List<RecMessageModel> parseMessages(JSONArray array) {
		List<RecMessageModel> messages = new ArrayList<RecMessageModel>();
		for(int i=0; i<array.length(); i++) {
			// optJSONObject gives null for an element that is not an object. The following call
			// then throws, and action reports that as code 5.
			JSONObject object = array.optJSONObject(i);
			RecMessageModel message = new RecMessageModel();
			// Missing string keys read as empty strings and missing int keys as 0, so a sparse
			// object still yields a message.
			message.setMessageContent(object.optString("messageContent"));
			message.setMessageId(object.optString("messageId"));
			message.setMessageStatus(object.optInt("messageStatus"));
			message.setMessageTitle(object.optString("messageTitle"));
			message.setRecCount(object.optInt("recCount"));
			message.setRecTime(object.optString("recTime"));
			message.setSendUserId(object.optString("sendUserId"));
			message.setSendUserName(object.optString("sendUserName"));
			message.setUserId(object.optString("userId"));
			messages.add(message);
		}
		return messages;
	}
	
	private void sendMessage(int what){
		Message msg = new Message();
		msg.what = what;
		handler.sendMessage(msg);
	}

	public void action(int type, Object msg) {
		switch(type) {
		case 2: {
			InputStream in = (InputStream)msg;
			try {
				String result=ResponseParser.readStreamToString(in);
				RecMessageListBean pageBean = new RecMessageListBean();
				JSONObject object = new JSONObject(result);
				// Absent metadata keys read as 0.
				pageBean.setMaxPageSize(object.optInt("maxPageSize"));
				pageBean.setMaxRowCount(object.optInt("maxRowCount"));
				pageBean.setPageIndex(object.optInt("pageIndex"));
				pageBean.setPageSize(object.optInt("pageSize"));
				JSONArray data = object.optJSONArray("data");
				// When data is absent, setData is not called and the bean keeps whatever list it
				// starts with.
				if(data!=null)pageBean.setData(parseMessages(data));
				// The local bean replaces the field before code 19 is posted, so the handler finds
				// the new page there.
				this.pageBean = pageBean;
				this.sendMessage(19);
			} catch(Exception e) {
				this.sendMessage(5);
			}
			loadMore = true;
			break;
		}
		case 3: {
			this.sendMessage(3);
			break;
		}
		case 4: {
			this.sendMessage(4);
			break;
		}
		case 5: {
			this.sendMessage(5);
			break;
		}
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 264: // 数据加载中...
			loadingDialog = DialogUtil.createLoadingDialog(this, "数据加载中...");
			loadingDialog.show();
			return loadingDialog;
		default:
			return super.onCreateDialog(id);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removed here because onCreate registered it; a receiver left registered past destruction
		// is leaked.
		unregisterReceiver(readReceiver);
	}
}
