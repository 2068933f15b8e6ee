package com.cmcc.wificity.useraccount;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.parser.WicityerLoginParser;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.StringUtil;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Quick registration by phone, opened from the account card with an optional "phoneNum" extra: the number is
 * checked (step "1"), then the SMS code is sent (step "2", SmsCodeListener); the account is created with the
 * code and a password (RegisterListener), which logs the user in.
 */
public class UserAccountRegisterActivity extends Activity implements View.OnClickListener {

	/** "1": the number is checked first (account.checkAccount); "2": the code is sent (activeCode.phone). */
	String validateStep = "1";

	String account;

	String password;

	private ProgressDialog loadingDialog;

	EditText phoneEdit, codeEdit, passwordEdit;

	Button codeButton, registerButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		phoneEdit = new EditText(this);
		phoneEdit.setHint("手机号码");
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		String phone = getIntent().getStringExtra("phoneNum");
		if (phone != null) {
			phoneEdit.setText(phone);
		}
		codeButton = new Button(this);
		codeButton.setText("获取验证码");
		codeEdit = new EditText(this);
		codeEdit.setHint("短信验证码");
		passwordEdit = new EditText(this);
		passwordEdit.setHint("密码（6-16位）");
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		registerButton = new Button(this);
		registerButton.setText("注册");
		for (View view : new View[] { phoneEdit, codeButton, codeEdit, passwordEdit, registerButton }) {
			layout.addView(view);
		}
		setContentView(layout);
		codeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		account = phoneEdit.getText().toString().trim();
		if (!StringUtil.isPhoneNOValid(account)) {
			showToast("请输入正确的手机号码");
			return;
		}
		if (view == codeButton) {
			validateStep = "1";
			requestSmsCode();
			return;
		}
		String code = codeEdit.getText().toString().trim();
		password = passwordEdit.getText().toString();
		if (code.length() != 6) {
			showToast("请输入短信中的6位验证码!");
			return;
		}
		if (password.length() < 6 || password.length() > 16) {
			showToast("请输入6-16位密码");
			return;
		}
		try {
			JSONObject params = new JSONObject();
			params.put("phone", CryptoHelper.getInstance().encrypt(account, CryptoHelper.KEY));
			params.put("code", code);
			params.put("nickname", account);
			params.put("password", CryptoHelper.getInstance().encrypt(Md5Util.md5Hex(password), CryptoHelper.KEY));
			params.put("city", "023");
			params.put("comeFrom", "CLIENT");
			WicityerLoginParser manager = new WicityerLoginParser(this, ServerConfig.serverUrl);
			manager.setManagerListener((AbstractWebLoadManager.OnWebLoadListener<Wicityer>) new RegisterListener(this));
			manager.startManager(request("account.createCustmer", params));
		} catch (Exception e) {
			showToast("注册失败");
		}
	}

	/** Step "1" checks that the number has no account yet, step "2" sends the code to it. */
	void requestSmsCode() {
		try {
			JSONObject params = new JSONObject();
			String phone = CryptoHelper.getInstance().encrypt(account, CryptoHelper.KEY);
			String method;
			if ("1".equals(validateStep)) {
				params.put("phoneoremail", phone);
				method = "account.checkAccount";
			} else {
				params.put("phone", phone);
				params.put("type", "1");
				method = "activeCode.phone";
			}
			CollectionParser manager = new CollectionParser(this, ServerConfig.serverUrl);
			manager.setManagerListener((AbstractWebLoadManager.OnWebLoadListener<CollectionResp>) new SmsCodeListener(this));
			manager.startManager(request(method, params));
		} catch (Exception e) {
			showToast("验证码获取失败");
		}
	}

	private static StringEntity request(String method, JSONObject params) throws Exception {
		JSONObject request = new JSONObject();
		request.put("method", method);
		request.put("params", params);
		return new StringEntity(request.toString(), "UTF-8");
	}

	void showLoadingDialog() {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = ProgressDialog.show(this, null, "请稍候...");
			loadingDialog.setCancelable(true);
		}
	}

	void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	void showToast(String message) {
		NewToast.makeToast(getApplicationContext(), message, NewToast.SHOWTIME).show();
	}
}
