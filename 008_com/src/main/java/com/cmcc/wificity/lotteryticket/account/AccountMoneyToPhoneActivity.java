/*
 * Shows the user's bonus balance and lets them turn it into phone credit. On create, the screen
 * builds its views with the transfer button disabled and requests the balance with a DES-encrypted
 * JSON body. When the balance arrives, setupView stores it in the money field and enables the
 * button. A tap checks that money is above zero, asks for confirmation, and then sends the phone
 * number and amount through AccountToPhoneManager. Only setupView writes money; formValidate and
 * getMessageBody read it, so the request always carries the last balance shown.
 */
package com.cmcc.wificity.lotteryticket.account;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.AccountBalance;
import com.cmcc.wificity.lotteryticket.account.manager.AccountBalanceManager;
import com.cmcc.wificity.lotteryticket.account.manager.AccountToPhoneManager;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.StringUtil;


import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountMoneyToPhoneActivity extends BaseFragmentActivity{
	
	private static final String TAG = AccountMoneyToPhoneActivity.class.getSimpleName();
	
	private Activity mActivity;
	
	private TextView moneyToPhone;
	
	String moneyToPhoneString="支持彩种包括%s、%s和%s";
	
	private Button trade_btn;
	
	private TextView balance;
	
	//中奖金额
	private String money = "";
	
	private ImageButton comm_back;
	private TextView comm_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_account_moneytophone);
		// Context taken from the base class and used for dialogs, the network managers and the
		// stored login data.
		mActivity = getActivity();
		initUI();
		
		// Sends a page-visit record carrying the app id and this class name.
		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil.getUrlData(mActivity.getClass().getName(), "","我的账户转话费"));		
	}
	
	private void initUI(){
		comm_back = (ImageButton) findViewById(R.id.comm_back);
		comm_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AccountMoneyToPhoneActivity.this.finish();
			}
		});
		comm_title = (TextView) findViewById(R.id.comm_title);
		comm_title.setText(R.string.lottery_account_MoneyToPhone);
		balance = (TextView) findViewById(R.id.balance);
		moneyToPhone=(TextView) findViewById(R.id.money_to_phone_text);
		// Html.fromHtml interprets the font and em tags from setFontAndColor, so the three names
		// show in black italics.
		moneyToPhone.setText(Html.fromHtml(String.format(moneyToPhoneString,setFontAndColor("双色球"),setFontAndColor("福彩3D"),setFontAndColor("七乐彩"))));
		// The "--" placeholder stays until the balance request succeeds and setupView replaces it
		// with the real amount.
		balance.setText("福彩"+Html.fromHtml(getString(R.string.lottery_money_left, htmlText("--"))));
		trade_btn = (Button) findViewById(R.id.trade_btn);
		trade_btn.setOnClickListener(onClickListener);
		// The button stays disabled until setupView runs, so no transfer can start before money
		// holds a fetched value.
		trade_btn.setEnabled(false);
		
		initData();
	}
	

    /**
     * Null or whitespace-only input returns "", so no empty font tag is inserted. Otherwise the
     * text is wrapped in black font and em tags.
     */
    private String setFontAndColor(String str) {
        if (StringUtil.isNullOrWhitespaces(str)) {
            return "";
        }
        return "<font color='#000000'>"
                + "<em>"
                + str
                + "</em>" + "</font>";
    }
    
    
	/***
	 * 设置html中的字体颜色
	 * @param text
	 * @return
	 */
	public static String htmlText(String text){
		// Null or empty input comes back unchanged, so null stays null. Other text is wrapped in a
		// red font tag padded with spaces.
		if(text == null || text.length() == 0)
			return text;
		return " <font color=\"#AB2227\">"+text+"</font> ";
	}
	
	
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// On failure, formValidate has already shown its own tip dialog, so the click just
			// ends.
			if (!formValidate()) {
				return;
			}
			AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity).setTitle("提示")
					.setMessage("转话费后中金额将从账户扣除，请确认进行转话费操作？")
					.setNegativeButton("取消", null)
					.setPositiveButton("确认", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// The transfer request starts only from the confirm button.
									// Cancel closes the dialog without sending anything.
									tradePhone();
								}
							});
			dialog.show();
		};
	};

	/**
	 * Registers the listener before startManager so that the start, error and result callbacks
	 * reach tradeWebLoadListener. The JSON body is wrapped by BaseResqustURL.getEntity under the
	 * service name given here.
	 */
	private void tradePhone(){
		String url="http://203.0.113.10:8090/cqCityAppFM/lottery/lotteryAction.action";
		AccountToPhoneManager accountToPhoneManager = new AccountToPhoneManager(mActivity, url);
		accountToPhoneManager.setManagerListener(tradeWebLoadListener);
		
		String messageBody=this.getMessageBody();
		accountToPhoneManager.startManager(BaseResqustURL.getEntity(mActivity, messageBody, "ServerAccountToPoneAccount"));
	}

	private boolean formValidate(){
		// TextUtils.isEmpty covers both null and "". A numeric string must then be above zero:
		// "0.00" parses to 0 and is rejected, while "12.5" passes.
		if( TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0   ){
			tipDialog("暂无中奖余额。");
			return false;
		}
		return true;
	}
	
	private void tipDialog(String content){
		
		AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
		dialog.setMessage(content);
		dialog.setTitle("提示");
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				dialog.dismiss();
			}
		});
		dialog.create().show();
	}
	
	private AbstractWebLoadManager.OnWebLoadListener<String> tradeWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<String>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "正在加载...");
		}

		@Override
		public void OnCancel() {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnError(String str) {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnPaserComplete(String t) {
			ToolHelper.dissDialog();
			// Any non-null parsed result counts as success and closes the screen. A null result
			// shows a failure toast and keeps the screen open.
			if(t!=null){

				NewToast.makeToast(mActivity,"您的转话费申请已提交，对应金额将立即扣除。我们将在5个工作日内将话费转到您的注册手机中，请您耐心等候。",NewToast.SHOWTIME).show();
				AccountMoneyToPhoneActivity.this.finish();
			}else{
      		 NewToast.makeToast(mActivity,"转换话费失败",NewToast.SHOWTIME).show();
			}
		}
	};
	
	/**
	 * Builds the transfer body from the logged-in phone number and the current money field. If
	 * JSONException is thrown, the method returns "".
	 */
	private String getMessageBody(){
		String body="";
		JSONObject json = new JSONObject();
		String phone = LoginUtils.getInstance(mActivity).getUserStr("phone");
		
			try {
				json.put("MobileNumber", phone);
				json.put("Money", money);
				//放入密码
				json.put("Password", "");
				
				body=json.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return body;
	}
	
	//查询账户余额
	private void initData() {
		String url="http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action";
		
		AccountBalanceManager accountBalanceManager = new AccountBalanceManager(mActivity ,url);
        
        try {
			// The JSON from makeBalance is DES-encrypted with Base64.desKey, and the resulting
			// string is sent as a UTF-8 entity.
			String string=Des.encryptDES(makeBalance(), Base64.desKey);
			StringEntity entity=new StringEntity(string,"UTF-8");
			Log.d(TAG, string);
	        accountBalanceManager.startManager(entity);
	        accountBalanceManager.setManagerListener(banlanceWebLoadListener);
	        accountBalanceManager.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
        
	}
	
	/**
	 * Builds a getAccount request for the logged-in phone number. If JSONException is thrown, it
	 * returns null.
	 */
	private String makeBalance(){
		String resultInfo = null;
		JSONObject aJsonObject = new JSONObject();
		String phone = LoginUtils.getInstance(mActivity).getUserStr("phone");
		
		try {
			aJsonObject.put("phone", phone);
			aJsonObject.put("service_name", "getAccount");
			resultInfo = aJsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultInfo;
	}
	
	private AbstractWebLoadManager.OnWebLoadListener<AccountBalance> banlanceWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<AccountBalance>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "正在加载...");
		}

		@Override
		public void OnCancel() {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnError(String str) {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnPaserComplete(final AccountBalance result) {
			ToolHelper.dissDialog();
			// A null balance leaves the button disabled and the "--" placeholder in place.
			if (result != null) {
				setupView(result);
			} else {
				NewToast.makeToast(mActivity,"暂无数据",NewToast.SHOWTIME).show();
			}
		}
	};
	
	
	private void setupView(AccountBalance accountBalance){
		// The bonus account value becomes money, which later feeds formValidate and the transfer
		// body.
		money = accountBalance.getBonusAccount();
		balance.setText("福彩"+Html.fromHtml(getString(R.string.lottery_money_left, htmlText(money))));
		trade_btn.setEnabled(true);
	}
}
