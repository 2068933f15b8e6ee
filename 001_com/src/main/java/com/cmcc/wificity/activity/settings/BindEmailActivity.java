/*
 * Lets a logged-in user bind or change an email address. onCreate picks the button label from the
 * stored "mail" preference and reads the stored tokenId. A click leads to submitEmail, which trims
 * the input, rejects an empty value and sends an account.updateEmail request to USER_API_URL
 * through a new CollectionParser. That request carries the encrypted email and the tokenId, and
 * replies go to the shared loadListener. The static progress helpers show and dismiss the dialog
 * kept in the progressDialog field.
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
 * 绑定邮箱
 * 
 * 
 */
@SuppressLint("CutPasteId")
public class BindEmailActivity extends Activity {
	/* 邮箱 */
	String email;
	private Button sendButton;
	EditText emailEdit;
	private String userTokenId;// 登陆后的tokenId
	ProgressDialog progressDialog;

	/**
	 * One listener instance, created when the activity is constructed, handles the replies to
	 * every submit.
	 */
	AbstractWebLoadManager.OnWebLoadListener<CollectionResp> loadListener = new BindEmailListener(
			this);

	/**
	 * Builds a body of the form
	 * {"method":"account.updateEmail","params":{"email":<encrypted>,"tokenId":<token>}}. If
	 * building the JSON or the entity throws, the trace is printed and null is returned.
	 */
	final HttpEntity buildUpdateEmailEntity(String eMail) {
		JSONObject json = new JSONObject();
		StringEntity entity = null;
		try {
			// 方例名
			json.put("method", "account.updateEmail");
			JSONObject params = new JSONObject();
			params.put("email",
					CryptoHelper.getInstance().encrypt(eMail, CryptoHelper.KEY));
			// userTokenId is filled in onCreate and is an empty string when no token is stored.
			params.put("tokenId", userTokenId);
			json.put("params", params);
			entity = new StringEntity(json.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	static void showProgressDialog(BindEmailActivity activity) {
		// ProgressDialog.show already shows the dialog. Being cancelable lets the back key close
		// it while the request runs.
		activity.progressDialog = ProgressDialog.show(activity, null,
				activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	static void dismissProgressDialog(BindEmailActivity activity) {
		// The null check covers a dismiss call that comes before any dialog was shown.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	final void showToast(String text) {
		com.cmcc.wificity.plus.core.views.NewToast.makeToast(
				getApplicationContext(), text, com.cmcc.wificity.plus.core.views.NewToast.SHOWTIME).show();
	}

	// 提交邮箱
	static void submitEmail(BindEmailActivity activity) {
		// The input is trimmed and kept in the field before the check, so surrounding spaces are
		// never sent.
		activity.email = activity.emailEdit.getText().toString().trim();
		if (StringUtil.isEmpty(activity.email)) {
			activity.showToast("输入不能为空！");
		} else {
			String email = activity.email;
			// Each submit creates its own parser but reuses the same loadListener.
			CollectionParser manager = new CollectionParser(activity,
					UrlConfig.USER_API_URL);
			manager.setManagerListener(activity.loadListener);
			manager.startManager(activity.buildUpdateEmailEntity(email));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_email);
		((TextView) findViewById(R.id.title_name))
				.setText(getString(R.string.bind_emailtitle));
		// An empty default means that "no stored email" and "empty stored email" both count as not
		// bound.
		String email = PreferenceUtils.getInstance().getSettingStr("mail", "");
		// 获取EditText对象
		emailEdit = (EditText) findViewById(R.id.email_value);
		// 按钮
		sendButton = (Button) findViewById(R.id.sendvalemail);
		// With no stored email the button offers to bind (confirm_bindacc). Otherwise it offers to
		// modify (confirm_modify).
		if(email.equals("")){
			sendButton.setText(getResources().getString(R.string.confirm_bindacc));
		}else{
			sendButton.setText(getResources().getString(R.string.confirm_modify));
		}
		// The token is read after the listener is attached. No click can run before onCreate
		// returns, so submitEmail always sees it.
		sendButton.setOnClickListener(new SendEmailClickListener(this));
		// 获取tokenId
		userTokenId = PreferenceUtils.getInstance().getSettingStr(
				"usertokenId", "");
	}


}
