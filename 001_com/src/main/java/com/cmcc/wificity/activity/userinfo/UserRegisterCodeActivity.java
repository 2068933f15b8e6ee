package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.award.RetCodeMessageManager;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.parser.WicityerLoginParser;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.lotteryticket.sms.SmsInfo;
import com.cmcc.wificity.lotteryticket.sms.SmsObserver;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Third register step: the SMS code sent to the phone (read from the inbox when it comes, or
 * typed) creates the account (account.createCustmer) with a first password of its own, which the
 * next step replaces; the code can be sent again after 60 seconds.
 */
public class UserRegisterCodeActivity extends Activity implements View.OnClickListener {

	String phone;

	/** First password of the new account, replaced on the next screen. */
	String password;

	boolean qqLogin;

	/** A QQ sign-in that finds the number registered goes on to the bind login. */
	boolean isBindLogin;

	/** Label of the dialog's button that leads to the login of a number already registered. */
	String registeredPhone = "直接登录";

	EditText codeText;

	Button sendCodeButton;

	int countdownSeconds;

	SmsObserver smsObserver;

	boolean smsObserverRegistered;

	final Handler smsHandler = new SmsCodeHandler(this);

	List<SmsInfo> smsInboxList;

	String smsCode = "";

	/** Set once a code was found in the inbox: from then on it fills the field. */
	boolean autoFillEnabled;

	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register_code);
		AppUtils.activityListJ.add(this);
		phone = getIntent().getStringExtra("PhoneNumber");
		qqLogin = getIntent().getBooleanExtra("isQQLogin", false);
		isBindLogin = qqLogin;
		password = String.valueOf(100000 + new Random().nextInt(900000));
		((TextView) findViewById(R.id.register_phone)).setText(phone);
		codeText = (EditText) findViewById(R.id.user_code);
		sendCodeButton = (Button) findViewById(R.id.btn_send_code);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
		setResendEnabled(false);
	}

	@Override
	protected void onDestroy() {
		AppUtils.activityListJ.remove(this);
		unregisterSmsObserver();
		dismissLoadingDialog();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		try {
			JSONObject params = new JSONObject();
			params.put("phone", CryptoHelper.getInstance().encrypt(phone, CryptoHelper.KEY));
			JSONObject request = new JSONObject();
			request.put("params", params);
			if (v.getId() == R.id.btn_send_code) {
				params.put("type", "1");
				request.put("method", "activeCode.phone");
				RetCodeMessageManager manager = new RetCodeMessageManager(this, ServerConfig.serverUrl);
				manager.setManagerListener(new SendCodeListener(this));
				manager.startManager(new StringEntity(request.toString(), "UTF-8"));
				setResendEnabled(false);
				return;
			}
			String code = codeText.getText().toString().trim();
			if (code.length() != 6) {
				NewToast.makeToast(getApplicationContext(), "请输入短信中的6位验证码!", NewToast.SHOWTIME).show();
				return;
			}
			params.put("code", code);
			params.put("nickname", phone);
			params.put("password", CryptoHelper.getInstance().encrypt(Md5Util.md5Hex(password), CryptoHelper.KEY));
			params.put("city", "023");
			params.put("comeFrom", "CLIENT");
			request.put("method", "account.createCustmer");
			WicityerLoginParser manager = new WicityerLoginParser(this, ServerConfig.serverUrl);
			manager.setManagerListener(new RegisterCheckListener(this));
			manager.startManager(new StringEntity(request.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Off: the button counts 60 seconds down (ResendCodeTimer), then turns itself on again. */
	void setResendEnabled(boolean enabled) {
		sendCodeButton.setEnabled(enabled);
		if (!enabled) {
			sendCodeButton.setClickable(false);
			countdownSeconds = 60;
			new ResendCodeTimer(this, 60000L, 1000L).start();
		}
	}

	void unregisterSmsObserver() {
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		smsObserverRegistered = false;
	}

	/** The six-digit code in an SMS, or null. */
	String extractCode(String body) {
		Matcher m = Pattern.compile("\\d{6}").matcher(body == null ? "" : body);
		return m.find() ? m.group() : null;
	}

	void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage(getString(R.string.loading_message));
		}
		if (!isFinishing()) {
			loadingDialog.show();
		}
	}

	void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
