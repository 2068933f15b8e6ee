package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.cmcc.wificity.activity.response.ThirdLoginManager;
import com.cmcc.wificity.activity.userinfo.bean.UserLoginInfoBean;
import com.cmcc.wificity.cache.CacheDatabase;
import com.cmcc.wificity.login.loginbean.UserInfoManager;
import com.cmcc.wificity.login.parse.WicityerParser;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.utils.ResultDecryptor;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Log in with an account of this city to bind the QQ sign-in to it: account.login, then
 * people.getUserInfo and account.bind with the QQ open id and token.
 */
public class CqcValitionBindLoginActivity extends Activity implements View.OnClickListener {

	EditText usernameEdit;

	EditText passwordEdit;

	WebImageView avatarImage;

	View usernameClearButton;

	View passwordClearButton;

	View popupAnchor;

	PopupWindow accountPopup;

	String account;

	String password;

	private final Handler handler = new Handler();

	private ProgressDialog loadingDialog;

	private BindLoginPopup popupAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cqc_validation_bind_login);
		WicityApplication.login_activityList.add(this);
		usernameEdit = (EditText) findViewById(R.id.input_username);
		passwordEdit = (EditText) findViewById(R.id.input_password);
		avatarImage = (WebImageView) findViewById(R.id.user_icon);
		usernameClearButton = findViewById(R.id.account_clear);
		passwordClearButton = findViewById(R.id.password_clear);
		popupAnchor = findViewById(R.id.input_login_layout);
		usernameEdit.addTextChangedListener(new LoginInputWatcher(this));
		usernameEdit.setOnTouchListener(new ClearButtonTouchListener(this));
		passwordEdit.addTextChangedListener(new PasswordInputWatcher(this));
		passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
		usernameClearButton.setOnClickListener(this);
		passwordClearButton.setOnClickListener(this);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.account_drop_down).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(new FinishActivityListener(this));

		popupAdapter = new BindLoginPopup(this);
		ListView list = new ListView(this);
		list.setAdapter(popupAdapter);
		list.setOnItemClickListener(new CqcAccountItemClickListener(this));
		accountPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		refreshAccountList();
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
		} else if (id == R.id.account_drop_down) {
			handler.post(new ShowPopupRunnable(this));
		} else if (id == R.id.account_clear) {
			usernameEdit.setText("");
			passwordEdit.setText("");
		} else if (id == R.id.password_clear) {
			passwordEdit.setText("");
		}
	}

	/** account.login with the typed account and password; both must be filled in. */
	private void login() {
		account = usernameEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
			showToast("用户名和密码不能为空哦！");
			return;
		}
		try {
			JSONObject param = new JSONObject();
			param.put("account", AuthCodec.getInstance().encode(account, AuthCodec.secretKey));
			param.put("password", AuthCodec.getInstance().encode(Md5Util.md5Hex(password), AuthCodec.secretKey).replace("\n", ""));
			JSONObject params = new JSONObject();
			params.put("param", ResultDecryptor.encrypt(param.toString()));
			params.put("imei", PhoneUtils.getDeviceId(this));
			params.put("clientversion", PhoneUtils.getVersionName(this));
			params.put("phoneos", "android");
			send("account.login", params, new WicityerParser(this, ServerConfig.serverUrl), new CqcLoginLoadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** people.getUserInfo for the user just logged in. */
	void requestUserInfo(String userId) {
		try {
			JSONObject param = new JSONObject();
			param.put("userId", userId);
			JSONObject params = new JSONObject();
			params.put("param", ResultDecryptor.encrypt(param.toString()));
			send("people.getUserInfo", params, new UserInfoManager(this, ServerConfig.serverUrl), new CqcLoginResultListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** account.bind: ties the QQ account (open id, access token) to the session's user. */
	void bindThirdLogin(String openId, String accessToken, String tokenId) {
		try {
			JSONObject params = new JSONObject();
			params.put("tokenId", tokenId);
			params.put("thirdUid", openId);
			params.put("thirdAccessToken", accessToken);
			params.put("thirdSys", "2");
			send("account.bind", params, new ThirdLoginManager(this, ServerConfig.serviceUrl), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void send(String method, JSONObject params,
			com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager manager,
			com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener listener) throws Exception {
		JSONObject request = new JSONObject();
		request.put("method", method);
		request.put("params", params);
		manager.setManagerListener(listener);
		manager.startManager(new StringEntity(request.toString(), "UTF-8"));
	}

	void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("正在登录...");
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

	/** Reloads the accounts logged in on this phone into the drop-down. */
	void refreshAccountList() {
		List<UserLoginInfoBean> logins = CacheDatabase.getInstance(this).getUserLogins();
		popupAdapter.items = logins == null ? new ArrayList<UserLoginInfoBean>() : logins;
		popupAdapter.notifyDataSetChanged();
	}

	/** The drop-down of the accounts logged in before, each with a delete button. */
	static final class BindLoginPopup extends BaseAdapter {

		final CqcValitionBindLoginActivity activity;

		List<UserLoginInfoBean> items = new ArrayList<UserLoginInfoBean>();

		BindLoginPopup(CqcValitionBindLoginActivity activity) {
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
			view.findViewById(R.id.his_delete).setOnClickListener(new DeleteUserClickListener(this, bean));
			return view;
		}
	}
}
