/*
 * Shows the logged-in user's balances. onCreate reads the stored phone number and wires the views.
 * Each onResume sends an encrypted getAccount request, and banlanceWebLoadListener passes the
 * parsed result to setupView. The phone field must be set before initUI and getData run, since it
 * feeds both the masked title and the request body. The four buttons route through onClick to the
 * charge, transfer-to-phone and two withdrawal screens.
 */
package com.cmcc.wificity.lotteryticket.account;

import java.nio.charset.UnsupportedCharsetException;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.bean.AccountBalance;
import com.cmcc.wificity.lotteryticket.account.manager.AccountBalanceManager;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;


import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountBalanceActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private static final String TAG = AccountBalanceActivity.class
			.getSimpleName();
	private Button paybtn;
	private Button ticaimoneyfetch;
	private Button moneytophonebtn;
	private Button moneyfetchbtn;
	private ImageButton backbtn;
	private TextView title;
	private Activity mActivity;
	private TextView bonusbalanceview;
	private TextView accountbalanceview;
	private TextView ticai_balanceview;
	private String accountbalance;
	private String bonusbalance;
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_account_balance);

		mActivity = getActivity();
		// 获取用户手机号码， 用于查询用户的余额
		phone = LoginUtils.getInstance(mActivity).getUserStr("phone");
		// initUI needs phone already loaded, because it builds the masked title from it.
		initUI();

		LocalPageCountUtil.sendLocalPage(mActivity, BaseResqustURL.CPTAppId,
				LocalPageCountUtil.getUrlData(mActivity.getClass().getName(),
						"", "我的账户余额"));
	}

	private void initUI() {
		title = (TextView) findViewById(R.id.comm_title);
		// Only an 11-character number is masked, e.g. "12345678901" becomes "123****8901". A null
		// or other-length value leaves the title as the layout set it.
		if (phone != null && phone.length() == 11) {
			// 隐藏手机号中间四位
			String showphone = phone.substring(0, 3) + "****"
					+ phone.substring(7);
			title.setText(showphone);
		}

		backbtn = (ImageButton) findViewById(R.id.comm_back);
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AccountBalanceActivity.this.finish();
			}
		});
		// The field names are crossed with the view ids: bonusbalanceview is the pay_balance view
		// and accountbalanceview is the bonus_balance view. setupView assigns the text to match
		// the ids.
		bonusbalanceview = (TextView) findViewById(R.id.pay_balance);
		accountbalanceview = (TextView) findViewById(R.id.bonus_balance);
		ticai_balanceview = (TextView) findViewById(R.id.ticai_balance);

		paybtn = (Button) findViewById(R.id.pay);
		moneytophonebtn = (Button) findViewById(R.id.moneytophone);
		moneyfetchbtn = (Button) findViewById(R.id.moneyfetch);
		ticaimoneyfetch = (Button) findViewById(R.id.ticaimoneyfetch);
		paybtn.setOnClickListener(this);
		moneytophonebtn.setOnClickListener(this);
		moneyfetchbtn.setOnClickListener(this);
		ticaimoneyfetch.setOnClickListener(this);
	}

	/**
	 * 获取用户余额信息
	 */
	private void getData() {
		// Builds the request from makeBalance, DES-encrypts it with Base64.desKey and sends it as
		// a UTF-8 body. The response arrives in banlanceWebLoadListener.
		AccountBalanceManager manager = new AccountBalanceManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/phylottery/phyLotteryCommon.action");
		try {
			String source = Des.encryptDES(makeBalance(), Base64.desKey);
			StringEntity entity = new StringEntity(source, HTTP.UTF_8);
			Log.d(TAG, source);
			manager.setManagerListener(banlanceWebLoadListener);
			manager.startManager(entity);
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
	}

	private String makeBalance() {
		JSONObject json = new JSONObject();
		try {
			json.put("phone", phone);
			json.put("service_name", "getAccount");
			Log.d(TAG, json.toString());
			return json.toString();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * Each of OnCancel, OnError and OnPaserComplete dismisses the progress dialog that OnStart
	 * opened. Only a non-null parsed result reaches setupView; a null one shows a no-data toast.
	 * Errors are not shown to the user.
	 */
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
		public void OnError(String error) {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnPaserComplete(AccountBalance t) {
			ToolHelper.dissDialog();
			if (t != null) {
				setupView(t);
			} else {
				NewToast.makeToast(mActivity, "暂无数据", NewToast.SHOWTIME).show();
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Fetching in onResume rather than onCreate refreshes the balances whenever the user comes
		// back, for instance from the charge or withdrawal screens.
		getData();
	}

	private void setupView(AccountBalance accountBalance) {
		bonusbalance = accountBalance.getBonusAccount();
		accountbalance = accountBalance.getPayAccount();
		// The pay account text goes into the pay_balance view and the bonus account text into the
		// bonus_balance view.
		bonusbalanceview.setText(accountbalance);
		accountbalanceview.setText(bonusbalance);
		Double costmoney = 0.0;
		// getMoney is divided by 100 for display, e.g. 12345 shows as "123.45" and 1000 as "10.0",
		// since String.valueOf prints a double with at least one decimal.
		Double sportMoney = Double.valueOf(accountBalance.getMoney());
		String money = String.valueOf(sportMoney / 100);
		ticai_balanceview.setText(money);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay:
			startActivity(new Intent(mActivity, AccountChargeActivity.class));
			break;
		case R.id.moneytophone:
			Intent moneyToPhoneIntent = new Intent(mActivity,
					AccountMoneyToPhoneActivity.class);
			startActivity(moneyToPhoneIntent);
			break;

		case R.id.moneyfetch:
			Intent moneyFetchIntent = new Intent(mActivity, AccountMoneyFetchActivity.class);
			// Both withdrawal buttons open the same screen and differ only in the ACCOUNT_TYPE
			// extra: index 1 of AccountActivity.moneyfetchType here, index 0 for the
			// ticaimoneyfetch button.
			moneyFetchIntent.putExtra("ACCOUNT_TYPE",
					AccountActivity.moneyfetchType[1]);
			startActivity(moneyFetchIntent);
			break;
		case R.id.ticaimoneyfetch:
			Intent ticaiMoneyFetchIntent = new Intent(mActivity, AccountMoneyFetchActivity.class);
			ticaiMoneyFetchIntent.putExtra("ACCOUNT_TYPE",
					AccountActivity.moneyfetchType[0]);
			startActivity(ticaiMoneyFetchIntent);
			break;
		default:
			break;
		}

	}
}
