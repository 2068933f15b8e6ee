/*
 * Phone top-up screen. onCreate takes the cached token when logged in, otherwise starts login with
 * request code 0. onActivityResult repeats the setup after a successful login or closes the
 * screen. loadRechargeInfo posts "queryPhoneRechargeBusiness", and parseRechargeInfo builds
 * amountList, one map per amount option, and picks payChannel from the pay-method list.
 * AmountGridAdapter draws amountList. Confirming the dialog calls submitRecharge with the entry at
 * selectedIndex, so selectedIndex must point into amountList first.
 */
package com.calnolor.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.calnolor.account.common.AppConfig;
import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.storage.AccountPrefs;
import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.ApiRequest;
import com.calnolor.account.model.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity {

	/**
	 * The adapter reads the outer amountList field on every call, so a replaced list shows after
	 * the next refresh. The list must not be null while the grid asks for its count.
	 */
	final public class AmountGridAdapter extends BaseAdapter {
		
		LayoutInflater inflater = null;
		final PayActivity payActivity = PayActivity.this;
		
		public AmountGridAdapter(Context context){
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		public final int getCount() {
			return amountList.size();
		}
		
		public final Object getItem(int position) {
			return amountList.get(position);
		}
		
		public final long getItemId(int position) {
			return position;
		}
		
		public final View getView(int position, View convertView,
				ViewGroup parent) {
						
			// convertView is never reused: each position inflates a new item view.
			convertView = inflater.inflate(
					R.layout.account_pay_gridview_item, null);
			
			TextView text = (TextView) convertView.findViewById(R.id.pay_gridview_item_tv);

			String choosed = amountList.get(position).get("ischoosed");
			
			// "0" draws the unselected style and "1" the selected one. Any other value keeps the
			// layout's defaults.
			if ("0".equals(choosed)) {
				text.setTextColor(getResources().getColor(R.color.black));							
				text.setBackgroundDrawable(getResources().getDrawable(R.drawable.account_pay_gridview_unchoosed));
				
			} else if ("1".equals(choosed)) {
				text.setTextColor(getResources().getColor(R.color.orange_deep));
				text.setBackgroundDrawable(getResources().getDrawable(R.drawable.account_pay_gridview_choosed));
			}
			
			text.setText(amountList.get(position).get("text"));
			// Each view gets its own listener holding its position.
			text.setOnClickListener(new AmountSelectListener(this, position));
		    
			return convertView;
		}
	};
	
	AmountGridAdapter adapter;

	// 选择的金额选项,-1为无效值
	int selectedIndex = -1;
	
	/**
	 * Kept as the channel when the reply has no entry titled 支付宝.
	 */
	String payChannel = "THRIDPART_ALIPAY";

	ProgressDialog progressDialog;
	
	private Button resetButton;
	private Button payButton;
	private LinearLayout historyLayout;
	private LinearLayout tipLayout;
	private ImageView backButton;
	
	EditText phoneInput;
	MyGridView amountGrid;
	List<HashMap<String,String>> amountList;
	String pendingOrder = null;
	String token;
	
	final void showProgress(){
		// Each call replaces the field with a new dialog. The back-key handler dismisses it.
		progressDialog = ProgressDialog.show(this,null,"数据加载中，请稍候……");
	}
	
	/**
	 * 解析充值金额列表和支付宝支付方式
	 */
	static void parseRechargeInfo(PayActivity activity, JSONObject object) {
		try {
			if (object != null) {
				if (object.has("listFee")) {
					// The list is replaced only when "listFee" is present, and all entries start
					// unselected.
					activity.amountList = new ArrayList<HashMap<String, String>>();
					JSONArray jsonArray = object.getJSONArray("listFee");
					for (int index = 0; index < jsonArray.length(); index++) {
						JSONObject jsonObject = jsonArray.getJSONObject(index);
						HashMap<String, String> map = new HashMap<String, String>();
						String text = null;
						int payAmount;
						if (jsonObject.has("level")) {
							String level = jsonObject.getString("level");
							// A non-integer level such as "10.5" throws NumberFormatException,
							// which the JSONException catch does not handle.
							payAmount = Integer.parseInt(level);
							map.put("pay_amt", level);
						} else {
							payAmount = 0;
						}
						int arriveMoney;
						if (jsonObject.has("value")) {
							// Only the part before the decimal point is kept. Example: "55.00"
							// gives 55.
							arriveMoney = Integer.parseInt(jsonObject.getString("value").split("\\.")[0]);
							map.put("arriveMoney", Integer.toString(arriveMoney));
						} else {
							arriveMoney = 0;
						}
						// Example: level "50" and value "55.00" give "50元(送5元)". Level "30" and
						// value "30" give "30元". A missing or zero level leaves text null, and the
						// entry is dropped.
						if (payAmount > 0) {
							if (arriveMoney > payAmount) {
								text = String.valueOf(payAmount) + "元(送" + (arriveMoney - payAmount) + "元)";
							} else {
								text = String.valueOf(payAmount) + "元";
							}
						}
						map.put("ischoosed", "0");
						if (text != null && !"".equals(text)) {
							map.put("text", text);
							activity.amountList.add(map);
						}
					}
				}
				if (object.has("listPay")) {
					JSONArray jsonArray = object.getJSONArray("listPay");
					for (int index = 0; index < jsonArray.length(); index++) {
						JSONObject jsonObject = jsonArray.getJSONObject(index);
						// If several entries match, the last one sets payChannel.
						if (jsonObject.has("title") && "支付宝".equals(jsonObject.getString("title"))) {
							activity.payChannel = jsonObject.getString("value");
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void loadRechargeInfo(){
		showProgress();
		
		ApiRequest request = new ApiRequest("queryPhoneRechargeBusiness");
		request.put("accessType", "01");
		// The token is null when onCreate started login, but the request is still sent.
		request.put("tokenId", token);
		
		//Send Message
		UcConnect server = new UcConnect();
    	
		server.send(this, AppConfig.serverUrl, request.getParams(), null, UcConnect.HttpMethod.POST, new PayResultCallback(this));
	}
	
	public Handler myHandler = new PayHandler(this);
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.account_pay_back);
		backButton.setOnClickListener(new PayCloseListener(this));
		phoneInput = (EditText) findViewById(R.id.account_pay_phone_number); 
		resetButton = (Button) findViewById(R.id.account_pay_phone_reset_btn);		
		resetButton.setOnClickListener(new ClearPhoneListener(this));
		
		amountGrid = (MyGridView) findViewById(R.id.account_pay_gridview);
		payButton = (Button) findViewById(R.id.account_pay_button);
		
		historyLayout = (LinearLayout) findViewById(R.id.account_pay_history);
		historyLayout.setOnClickListener(new OpenHistoryListener(this));
		
		tipLayout = (LinearLayout)findViewById(R.id.account_pay_tishi); 
	}
	
	/**
	 * 提交手机充值请求
	 */
	static void submitRecharge(PayActivity activity) {
		activity.showProgress();
		ApiRequest request = new ApiRequest("phoneRecharge");
		request.put("bank", activity.payChannel);
		request.put("tokenId", activity.token);
		request.put("phone", activity.phoneInput.getText().toString().trim());
		request.put("userId", UserInfoCache.getUserInfo(activity).userId);
		// When the reply had no "value", the map lacks "arriveMoney", so null is sent for that
		// field.
		request.put("pay_amt", activity.amountList.get(activity.selectedIndex).get("pay_amt"));
		request.put("arriveMoney", activity.amountList.get(activity.selectedIndex).get("arriveMoney"));
		new UcConnect().send(activity, AppConfig.serverUrl, request.getParams(), null, UcConnect.HttpMethod.POST,
				new PayUrlResponseCallback(activity));
	}
	
	/**
	 * 确认充值号码和金额，确定后提交充值
	 */
	final void alertUnPayDetailAction() {
		// The message shows the option's display text. "取消" has no listener and only closes the
		// dialog.
		new AlertDialog.Builder(this).setTitle("充值确认")
				.setMessage("充值号码：" + phoneInput.getText().toString().trim() + "\n充值金额：" + amountList.get(selectedIndex).get("text"))
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						submitRecharge(PayActivity.this);
					}
				}).setNegativeButton("取消", null).show();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){
		case 0:
			// Request code 0 is the login started in onCreate. On success the token is refreshed,
			// views are rebound, and amounts are reloaded with PayButtonListener instead of
			// onCreate's PayButtonClickListener. Otherwise the screen closes.
			if (AccountPrefs.getInstance(this).isLoggedIn()) {
				UserInfoCache.updateUserInfo(this, null);
				token = UserInfoCache.getToken(getApplicationContext());
				initViews();

				if (UserInfoCache.getUserInfo(this).phone != null) {
					phoneInput.setText(UserInfoCache.getUserInfo(this).phone);
				}
				payButton.setOnClickListener(new PayButtonListener(this));
				loadRechargeInfo();
			}
			else {
				finish();				
			}
			break;
		}
	}
		
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_pay); 

		//初始化Activity传参
		if(AccountPrefs.getInstance(this).isLoggedIn()){
			token = UserInfoCache.getToken(getApplicationContext());
			UserInfoCache.updateUserInfo(this, null);
		}
		else{
			// onCreate does not stop here: views are bound and loadRechargeInfo runs with a null
			// token while login is open.
			startActivityForResult(AccountPrefs.buildLoginIntent(), 0);			
		}
		
		initViews();		
		// getUserInfo is checked for null here, but not in onActivityResult or submitRecharge.
		if(UserInfoCache.getUserInfo(this)!=null){
			if (UserInfoCache.getUserInfo(this).phone != null) {
				phoneInput.setText(UserInfoCache.getUserInfo(this).phone);
			}
		}		
		payButton.setOnClickListener(new PayButtonClickListener(this));
		
						
		loadRechargeInfo(); 
	}
    
	protected void onDestroy() {
		super.onDestroy();
		
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back with a dialog showing dismisses it and closes the screen. super still runs
			// afterwards.
			if(this.progressDialog!=null){
				if (this.progressDialog.isShowing()) {
					this.progressDialog.dismiss();
					finish();
				}
			}			
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onResume() {
		super.onResume();
	}
	

	
	
}
