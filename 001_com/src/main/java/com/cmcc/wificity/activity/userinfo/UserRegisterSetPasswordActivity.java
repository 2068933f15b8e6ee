package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.response.ThirdLoginManager;
import com.cmcc.wificity.login.api.LoginWebManager;
import com.cmcc.wificity.login.loginbean.UserInfoManager;
import com.cmcc.wificity.login.parse.WicityerParser;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ResultDecryptor;
import com.cmcc.wificity.utils.ServerConfig;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Fourth register step: the new account's own password (account.updatepwd over the first one),
 * then the login with it (account.login, people.getUserInfo) and, for a QQ sign-in, the binding.
 */
public class UserRegisterSetPasswordActivity extends Activity implements View.OnClickListener {

	EditText passwordEdit;

	String username;

	boolean isQQLogin;

	private String tokenId;

	private String firstPassword;

	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register_setpwd);
		AppUtils.activityListJ.add(this);
		tokenId = getIntent().getStringExtra("TOKENID");
		username = getIntent().getStringExtra("PHONE");
		firstPassword = getIntent().getStringExtra("PWD");
		isQQLogin = getIntent().getBooleanExtra("isQQLogin", false);
		passwordEdit = (EditText) findViewById(R.id.password);
		((CheckBox) findViewById(R.id.showpwd)).setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		findViewById(R.id.btnSubmit).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		AppUtils.activityListJ.remove(this);
		dismissLoadingDialog();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		String password = passwordEdit.getText().toString();
		if (password.length() < 6 || password.length() > 16) {
			showToast("密码长度为6-16位！");
			return;
		}
		try {
			JSONObject params = new JSONObject();
			params.put("tokenId", tokenId);
			params.put("oldpassword", AuthCodec.getInstance().encode(Md5Util.md5Hex(firstPassword), AuthCodec.secretKey));
			params.put("newpassword", AuthCodec.getInstance().encode(Md5Util.md5Hex(password), AuthCodec.secretKey));
			send("account.updatepwd", params, new LoginWebManager(this, ServerConfig.serverUrl), new SetPasswordLoadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** account.login with the new password. */
	void doLogin(String account, String password) {
		try {
			JSONObject param = new JSONObject();
			param.put("account", AuthCodec.getInstance().encode(account, AuthCodec.secretKey));
			param.put("password", AuthCodec.getInstance().encode(Md5Util.md5Hex(password), AuthCodec.secretKey).replace("\n", ""));
			JSONObject params = new JSONObject();
			params.put("param", ResultDecryptor.encrypt(param.toString()));
			params.put("imei", PhoneUtils.getDeviceId(this));
			params.put("clientversion", PhoneUtils.getVersionName(this));
			params.put("phoneos", "android");
			send("account.login", params, new WicityerParser(this, ServerConfig.serverUrl), new RegisterLoginLoadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** people.getUserInfo of the user just logged in. */
	void onLoginSuccess(String userId) {
		try {
			JSONObject param = new JSONObject();
			param.put("userId", userId);
			JSONObject params = new JSONObject();
			params.put("param", ResultDecryptor.encrypt(param.toString()));
			send("people.getUserInfo", params, new UserInfoManager(this, ServerConfig.serverUrl), new RegisterUserInfoLoadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** account.bind: ties the QQ account (open id, access token) to the new user. */
	void bindThirdLogin(String openId, String accessToken, String tokenId) {
		try {
			JSONObject params = new JSONObject();
			params.put("tokenId", tokenId);
			params.put("thirdUid", openId);
			params.put("thirdAccessToken", accessToken);
			params.put("thirdSys", "2");
			send("account.bind", params, new ThirdLoginManager(this, ServerConfig.serviceUrl), new BindThirdLoginLoadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void send(String method, JSONObject params, AbstractWebLoadManager manager,
			AbstractWebLoadManager.OnWebLoadListener listener) throws Exception {
		JSONObject request = new JSONObject();
		request.put("method", method);
		request.put("params", params);
		manager.setManagerListener(listener);
		manager.startManager(new StringEntity(request.toString(), "UTF-8"));
	}

	/** The account is made and its password set, but the login failed: the user logs in later. */
	void onRequestFailed() {
		showToast("登录失败，请稍后登录");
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

	void showToast(String message) {
		NewToast.makeToast(getApplicationContext(), message, NewToast.SHOWTIME).show();
	}
}
