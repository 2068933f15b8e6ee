/*
 * Lets a logged-in user set an account username. onCreate reads the stored tokenId before the
 * submit button gets its listener. A click leads to submitUsername, which trims the input, shows a
 * toast when it is empty and otherwise sends an account.updateAccount request to USER_API_URL
 * through a new CollectionParser. The request carries the encrypted name and the tokenId, and
 * replies go to the shared loadListener. The static helpers show and dismiss the dialog kept in
 * the progressDialog field.
 */
package com.cmcc.wificity.activity.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.UrlConfig;
import com.cylalix.wicity.core.StringUtil;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 绑定用户名
 * 
 * 
 */
@SuppressLint("CutPasteId")
public class BindUsernameActivity extends Activity {
	/* 用户名 */
	String username;
	private Button submitButton;
	EditText usernameEdit;
	private String userTokenId;// 登陆后的tokenId
	ProgressDialog progressDialog;

	/**
	 * One listener, created when the activity is constructed, receives the reply to every submit.
	 */
	AbstractWebLoadManager.OnWebLoadListener<CollectionResp> loadListener = new BindUsernameListener(
			this);

	/**
	 * Builds
	 * {"method":"account.updateAccount","params":{"account":<encrypted>,"tokenId":<token>}}. If
	 * building the JSON or the entity throws, the trace is printed and null is returned.
	 */
	final HttpEntity buildUpdateAccountEntity(String account) {
		JSONObject json = new JSONObject();
		StringEntity entity = null;
		try {
			// 方例名
			json.put("method", "account.updateAccount");
			JSONObject params = new JSONObject();
			params.put("account",
					CryptoHelper.getInstance().encrypt(account, CryptoHelper.KEY));
			params.put("tokenId", userTokenId);
			json.put("params", params);
			entity = new StringEntity(json.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	static void showProgressDialog(BindUsernameActivity activity) {
		// ProgressDialog.show already shows the dialog. Being cancelable lets the back key close
		// it.
		activity.progressDialog = ProgressDialog.show(activity, null,
				activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	static void dismissProgressDialog(BindUsernameActivity activity) {
		// The null check covers a dismiss before any dialog was shown.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	final void showToast(String text) {
		com.cmcc.wificity.plus.core.views.NewToast.makeToast(
				getApplicationContext(), text, com.cmcc.wificity.plus.core.views.NewToast.SHOWTIME).show();
	}

	// 提交用户名
	static void submitUsername(BindUsernameActivity activity) {
		// The name is trimmed and stored in the field before the emptiness check, so surrounding
		// spaces are not sent.
		activity.username = activity.usernameEdit.getText().toString().trim();
		if (StringUtil.isEmpty(activity.username)) {
			activity.showToast("用户名不能为空！");
		} else {
			String username = activity.username;
			// Each submit builds a new parser against the same user API address and listener.
			CollectionParser manager = new CollectionParser(activity,
					UrlConfig.USER_API_URL);
			manager.setManagerListener(activity.loadListener);
			manager.startManager(activity.buildUpdateAccountEntity(username));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_username);
		((TextView) findViewById(R.id.title_name))
				.setText(getString(R.string.bind_usernametitle));
		// 获取tokenId
		userTokenId = PreferenceUtils.getInstance().getSettingStr(
				"usertokenId", "");
		// 获取EditText对象
		usernameEdit = (EditText) findViewById(R.id.username_value);
		// 按钮
		submitButton = (Button) findViewById(R.id.submitBtn);
		// The listener is attached after userTokenId is read, so every submit sends the stored
		// token, or an empty string when none exists.
		submitButton.setOnClickListener(new UsernameSubmitClickListener(this));
	}

}
