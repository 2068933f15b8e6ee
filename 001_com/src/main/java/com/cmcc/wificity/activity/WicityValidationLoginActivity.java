package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.DynamicPhoneActivity;
import com.cmcc.wificity.activity.userinfo.bean.UserLoginInfoBean;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.login.loginbean.UserInfoManager;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.parse.WicityerParser;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.utils.ResultDecryptor;
import com.cmcc.wificity.utils.ResultMessages;
import com.cmcc.wificity.utils.ServerConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * The login screen: account and password (account.login), then the profile (people.getUserInfo);
 * the last accounts logged in here are offered in a drop-down (wicityCQCache.db).
 */
public class WicityValidationLoginActivity extends Activity implements View.OnClickListener {

	public static com.tencent.tauth.c mTencent;

	static String qq_name;

	EditText accountEdit;

	EditText passwordEdit;

	WebImageView userIconView;

	View accountClearView;

	View passwordClearView;

	View popupAnchor;

	PopupWindow accountPopup;

	final Handler handler = new Handler();

	String loginAccount;

	String loginUserId;

	private ProgressDialog loadingDialog;

	private LoginHistoryAdapter historyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cqc_validation_login);
		WicityApplication.login_activityList.add(this);
		if (mTencent == null) {
			mTencent = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", getApplicationContext());
		}
		accountEdit = (EditText) findViewById(R.id.input_username);
		passwordEdit = (EditText) findViewById(R.id.input_password);
		userIconView = (WebImageView) findViewById(R.id.user_icon);
		accountClearView = findViewById(R.id.account_clear);
		passwordClearView = findViewById(R.id.password_clear);
		popupAnchor = findViewById(R.id.input_login_layout);
		accountEdit.addTextChangedListener(new AccountTextWatcher(this));
		accountEdit.setOnTouchListener(new AccountTouchListener(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		passwordEdit.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
		accountClearView.setOnClickListener(this);
		passwordClearView.setOnClickListener(this);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.fast_reg).setOnClickListener(this);
		findViewById(R.id.fast).setOnClickListener(this);
		findViewById(R.id.getbackpwd).setOnClickListener(this);
		findViewById(R.id.account_drop_down).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(new CloseLoginClickListener(this));

		historyAdapter = new LoginHistoryAdapter(this);
		ListView historyList = new ListView(this);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new AccountHistoryItemClickListener(this));
		accountPopup = new PopupWindow(historyList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		refreshAccountList();
		String account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		if (!TextUtils.isEmpty(account)) {
			accountEdit.setText(account);
		}
	}

	@Override
	protected void onDestroy() {
		WicityApplication.login_activityList.remove(this);
		dismissLoadingDialog();
		if (accountPopup != null && accountPopup.isShowing()) {
			accountPopup.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.login_btn) {
			login();
		} else if (id == R.id.fast_reg) {
			startActivity(new Intent().setClassName(this, "com.cmcc.wificity.activity.WicityRegisterActivity"));
		} else if (id == R.id.fast) {
			startActivity(new Intent(this, DynamicPhoneActivity.class));
		} else if (id == R.id.getbackpwd) {
			new AlertDialog.Builder(this).setTitle("请选择账户类型").setItems(getResources().getStringArray(R.array.logintype),
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(android.content.DialogInterface dialog, int which) {
							startActivity(new Intent().setClassName(WicityValidationLoginActivity.this,
									"com.cmcc.wificity.activity.WicityResetPasswordActivity").putExtra("LoginTYPE", String.valueOf(which)));
						}
					}).show();
		} else if (id == R.id.account_drop_down) {
			handler.post(new AccountPopupToggleTask(this));
		} else if (id == R.id.account_clear) {
			accountEdit.setText("");
			passwordEdit.setText("");
		} else if (id == R.id.password_clear) {
			passwordEdit.setText("");
		}
	}

	/** Sends account.login with the typed account and password; both must be filled in. */
	void login() {
		String account = accountEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
			showToast("用户名和密码不能为空哦！");
			return;
		}
		loginAccount = account;
		try {
			JSONObject param = new JSONObject();
			param.put("account", AuthCodec.getInstance().encode(account, AuthCodec.secretKey));
			param.put("password", AuthCodec.getInstance().encode(Md5Util.md5Hex(password), AuthCodec.secretKey).replace("\n", ""));
			JSONObject params = new JSONObject();
			params.put("param", ResultDecryptor.encrypt(param.toString()));
			params.put("imei", PhoneUtils.getDeviceId(this));
			params.put("clientversion", PhoneUtils.getVersionName(this));
			params.put("phoneos", "android");
			JSONObject request = new JSONObject();
			request.put("method", "account.login");
			request.put("params", params);
			WicityerParser parser = new WicityerParser(this, ServerConfig.serverUrl);
			parser.setManagerListener(new LoginLoadListener(this));
			parser.startManager(new StringEntity(request.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The answer of account.login: on success the session is kept and the profile asked for. */
	static void handleLoginResult(WicityValidationLoginActivity activity, Wicityer wicityer) {
		if (wicityer == null) {
			activity.dismissLoadingDialog();
			activity.showToast("登录失败,服务器内部错误!");
			return;
		}
		String ret = wicityer.getWicityerRet();
		if (ret == null || !ResultMessages.isSuccessCode(ret)) {
			activity.dismissLoadingDialog();
			activity.showToast(ResultMessages.getResultMessage(ret));
			return;
		}
		Wicityer.wicityer = wicityer;
		PreferenceUtils prefs = PreferenceUtils.getInstance();
		prefs.SetSettingString("usertokenId", wicityer.getWicityerToken());
		prefs.SetSettingString("ticket", wicityer.getmWicityerTicket());
		prefs.SetSettingString("user_userId", wicityer.getWicityerUserId());
		prefs.SetSettingString("userType", wicityer.getmWicityerUserType());
		prefs.SetSettingString("username", wicityer.getWicityerName());
		prefs.SetSettingString("loginTimes", wicityer.getmLoginTimes());
		prefs.SetSettingString("realNameAuthStatus", wicityer.getMrealNameAuthStatus());
		prefs.SetSettingString("userLoginCity", wicityer.getmCity());
		prefs.SetSettingBoolean("is_login", true);
		prefs.SetSettingBoolean("is_auto_login", true);
		prefs.SetSettingBoolean("userExitLogin", false);
		if (activity.loginAccount != null) {
			prefs.SetSettingString("useraccount", activity.loginAccount);
			prefs.SetSettingString("userpassword", DesBase64Tool.encryptWithKey(activity.passwordEdit.getText().toString(), Base64.key));
		}
		activity.loginUserId = wicityer.getWicityerUserId();
		activity.requestUserInfo(wicityer.getWicityerUserId());
	}

	/** people.getUserInfo for the user just logged in. */
	void requestUserInfo(String userId) {
		try {
			JSONObject param = new JSONObject();
			param.put("userId", userId);
			JSONObject params = new JSONObject();
			params.put("param", ResultDecryptor.encrypt(param.toString()));
			JSONObject request = new JSONObject();
			request.put("method", "people.getUserInfo");
			request.put("params", params);
			UserInfoManager manager = new UserInfoManager(this, ServerConfig.serverUrl);
			manager.setManagerListener(new LoginUserInfoLoadListener(this));
			manager.startManager(new StringEntity(request.toString(), "UTF-8"));
		} catch (Exception e) {
			dismissLoadingDialog();
			e.printStackTrace();
		}
	}

	/** The QQ answer of a QQ sign-in: its open id and token are kept for the binding calls. */
	static void handleQqJsonResult(WicityValidationLoginActivity activity, JSONObject response) {
		if (response == null) {
			return;
		}
		PreferenceUtils.getInstance().SetSettingString("qqopenid", response.optString("openid"));
		PreferenceUtils.getInstance().SetSettingString("qqtaken", response.optString("access_token"));
	}

	static void clearQqLoginState(WicityValidationLoginActivity activity) {
		PreferenceUtils.getInstance().SetSettingBoolean("is_qq_login", false);
	}

	static void showLoadingDialog(WicityValidationLoginActivity activity) {
		if (activity.loadingDialog == null) {
			activity.loadingDialog = new ProgressDialog(activity);
			activity.loadingDialog.setMessage("正在登录...");
			activity.loadingDialog.setCancelable(false);
		}
		if (!activity.isFinishing() && !activity.loadingDialog.isShowing()) {
			activity.loadingDialog.show();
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

	/** Reloads the accounts logged in on this phone into the drop-down. */
	void refreshAccountList() {
		List<UserLoginInfoBean> logins = CacheDatabase.getInstance(this).getUserLogins();
		historyAdapter.items = logins == null ? new ArrayList<UserLoginInfoBean>() : logins;
		historyAdapter.notifyDataSetChanged();
	}

	/** A QQ call whose answer is a JSON object. */
	abstract class QqLoginListener implements IUiListener {

		protected abstract void onJsonComplete(JSONObject response);

		@Override
		public void onComplete(Object response) {
			if (response instanceof JSONObject) {
				onJsonComplete((JSONObject) response);
			}
		}

		@Override
		public void onError(UiError error) {
			showToast(error.errorMessage);
		}

		@Override
		public void onCancel() {
		}
	}

	/** The drop-down of the accounts logged in before, each with a delete button. */
	static final class LoginHistoryAdapter extends BaseAdapter {

		final WicityValidationLoginActivity activity;

		List<UserLoginInfoBean> items = new ArrayList<UserLoginInfoBean>();

		LoginHistoryAdapter(WicityValidationLoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public UserLoginInfoBean getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView
					: LayoutInflater.from(activity).inflate(R.layout.login_history_item, parent, false);
			UserLoginInfoBean bean = items.get(position);
			((TextView) view.findViewById(R.id.his_username)).setText(bean.getUsername());
			((WebImageView) view.findViewById(R.id.his_user_icon)).setURLAsync(bean.getUser_icon());
			view.findViewById(R.id.his_delete).setOnClickListener(new DeleteAccountClickListener(this, bean));
			return view;
		}
	}
}
