/*
 * Shows the user's recharge history one page at a time. onCreate keeps the cached token when
 * logged in, wires the back button, tabs and the list's load-more listener, then calls loadHistory
 * with accessType 0. loadHistory opens a progress dialog and posts "historyRecharge" for the
 * current pageIndex, with 20 items per page. parseHistory turns a reply into historyItems and
 * passes totalSize to the list view, whose footer uses it to decide when to hide. The page, size,
 * loading flag and item lists are package-visible, so the handler and listener classes share them.
 */
package com.calnolor.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.calnolor.account.common.AppConfig;
import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.storage.AccountPrefs;
import com.calnolor.account.model.ApiRequest;
import com.calnolor.account.connection.UcConnect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends Activity{

	private ImageView backButton;
	TextView allTab;
	TextView successTab;
	HistoryListView listView;
	TextView noneText;
	ProgressDialog progressDialog;
	/**
	 * Zero-based page number sent as is. Nothing in this class advances it.
	 */
	int pageIndex = 0;
	int totalSize = 0;
	int accessType = 0;
	
	boolean loading;
	/**
	 * Starts empty in onCreate. historyItems stays null until a reply containing "resultList" is
	 * parsed.
	 */
	List<HistoryItem> pendingItems;
	List<HistoryItem> historyItems;
	
	private String token;	
	
	/**
	 * Inner, non-static class, so instances are made through an activity (activity.new). Fields
	 * missing from the reply keep null or 0.
	 */
	final public class HistoryItem {
		// 1) 充值手机号
		public String phone;
		// 2) 充值时间
		public String time;
		// 3) 状态
		public int status;
		// 4) 支付金额
		public int payAmount;
		// 5) 到账金额
		public int arriveMoney;
	}

	final void loadHistory(int type){
		// Each call replaces progressDialog. Nothing in this class dismisses it.
		progressDialog = ProgressDialog.show(this,null,"数据加载中，请稍候……");
		
		//creat Message
		ApiRequest request = new ApiRequest("historyRecharge");
		request.put("accessType", type);
		// Null when onCreate found no logged-in account.
		request.put("tokenId", token);
		request.put("userId", UserInfoCache.getUserInfo(this).userId);
		request.put("pageIndex", pageIndex);
		request.put("pageSize", 20);
		
		//Send Message
		UcConnect server = new UcConnect();
    	
		server.send(this, AppConfig.serverUrl, request.getParams(), null, UcConnect.HttpMethod.POST, new HistoryListCallback(this));
		
	}
	
	/**
	 * 解析一页充值记录，结果放入historyItems
	 */
	static void parseHistory(HistoryActivity activity, JSONObject object) {
		try {
			if (object != null) {
				if (object.has("totalSize")) {
					// If "totalSize" is absent, the old value is kept and still pushed to the list
					// view.
					activity.totalSize = object.getInt("totalSize");
				}
				activity.listView.setTotalSize(activity.totalSize);
				if (object.has("resultList")) {
					// historyItems is replaced only when "resultList" is present. Otherwise the
					// previous page's items remain.
					activity.historyItems = new ArrayList<HistoryActivity.HistoryItem>();
					JSONArray jsonArray = object.getJSONArray("resultList");
					for (int index = 0; index < jsonArray.length(); index++) {
						HistoryItem item = activity.new HistoryItem();
						JSONObject jsonObject = jsonArray.getJSONObject(index);
						// A bad field ends reading of this record only. The item is still added
						// with the fields read so far.
						try {
							if (jsonObject.has("createTime")) {
								// "createTime" is read as epoch milliseconds and formatted in the
								// device's default time zone.
								SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
								Date date = new Date();
								date.setTime(jsonObject.getLong("createTime"));
								item.time = format.format(date);
							}
							if (jsonObject.has("phone")) {
								item.phone = jsonObject.getString("phone");
							}
							// The reply key is spelled "statu".
							if (jsonObject.has("statu")) {
								item.status = jsonObject.getInt("statu");
							}
							if (jsonObject.has("pay_amt")) {
								item.payAmount = jsonObject.getInt("pay_amt");
							}
							if (jsonObject.has("arriveMoney")) {
								item.arriveMoney = jsonObject.getInt("arriveMoney");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						activity.historyItems.add(item);
					}
				}
			}
		} catch (JSONException e) {
			// A non-object list element or a non-integer "totalSize" ends parsing here. Items
			// added before it remain.
			e.printStackTrace();
		}
	}
	
	static void resetTotalSize(HistoryActivity activity, int size) {
		// The size argument is ignored, and the total always becomes 0.
		activity.totalSize = 0;
	}
	
	/**
	 * Field initialisers run at construction, before onCreate. The handler therefore exists before
	 * any request is sent.
	 */
	public Handler myHandler = new HistoryHandler(this);
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_history);
		//初始化Activity传参
		if(AccountPrefs.getInstance(this).isLoggedIn()){
			token = UserInfoCache.getToken(getApplicationContext());		
		}

		pendingItems = new ArrayList<HistoryActivity.HistoryItem>();
		backButton = (ImageView)findViewById(R.id.account_history_back);
		backButton.setOnClickListener(new HistoryCloseListener(this));
		allTab = (TextView)findViewById(R.id.account_history_all);
		successTab = (TextView)findViewById(R.id.account_history_success);
		listView = (HistoryListView)findViewById(R.id.account_history_lv);
		// moreListener is declared further down but set at construction, so it is non-null here.
		listView.setClickMoreListener(moreListener);
		noneText = (TextView)findViewById(R.id.account_history_none_text); 
		loading = false;
		
		// The first page is requested before the tab listeners are attached.
		loadHistory(accessType);
		
		allTab.setOnClickListener(new HistoryFirstTabListener(this));		
		successTab.setOnClickListener(new HistorySecondTabListener(this));
		 
	}
	
	private HistoryListView.LoadMoreListener moreListener = new HistoryRefreshListener(this);

	protected void onDestroy() {
		super.onDestroy();		
	}	
	  
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	protected void onResume() {
		super.onResume();
	}


}
