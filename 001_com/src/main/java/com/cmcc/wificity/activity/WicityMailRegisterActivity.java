package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.StringUtil;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Register by e-mail: the address is checked as free (account.checkAccount, type "1"), then the
 * account is made (account.createCustmer, type "2") and activated from the mail it gets.
 */
public class WicityMailRegisterActivity extends Activity implements View.OnClickListener {

	String account;

	String password;

	/** "1" while the address is checked, "2" once the account is asked for. */
	String type = "1";

	EditText passwordEdit;

	private EditText mailEdit;

	private ProgressDialog progressDialog;

	AbstractWebLoadManager.OnWebLoadListener<CollectionResp> loadListener = new MailRegisterLoadListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_mail);
		WicityApplication.getInstance().EmailsignupActivityList.add(this);
		mailEdit = (EditText) findViewById(R.id.username);
		passwordEdit = (EditText) findViewById(R.id.password);
		((CheckBox) findViewById(R.id.phonesign_showpwd)).setOnCheckedChangeListener(new MailPasswordVisibilityListener(this));
		findViewById(R.id.btnSubmit).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		WicityApplication.getInstance().EmailsignupActivityList.remove(this);
		dismissLoading(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		account = mailEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		if (!StringUtil.isEmailValid(account)) {
			showToast("邮箱格式错误！");
			return;
		}
		if (password.length() < 6 || password.length() > 16) {
			showToast("密码格式错误！");
			return;
		}
		try {
			JSONObject params = new JSONObject();
			params.put("phoneoremail", CryptoHelper.getInstance().encrypt(account, CryptoHelper.KEY));
			type = "1";
			CollectionParser manager = new CollectionParser(this, ServerConfig.SERVER_URL);
			manager.setManagerListener(loadListener);
			manager.startManager(request("account.checkAccount", params));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** account.createCustmer for this address, the password MD5-hexed and encoded. */
	HttpEntity buildRegisterEntity(String email, String pwd) throws Exception {
		JSONObject params = new JSONObject();
		params.put("email", CryptoHelper.getInstance().encrypt(email, CryptoHelper.KEY));
		params.put("password", CryptoHelper.getInstance().encrypt(Md5Util.md5Hex(pwd), CryptoHelper.KEY));
		params.put("nickname", email);
		params.put("city", "023");
		params.put("comeFrom", "CLIENT");
		return request("account.createCustmer", params);
	}

	private static HttpEntity request(String method, JSONObject params) throws Exception {
		JSONObject request = new JSONObject();
		request.put("method", method);
		request.put("params", params);
		return new StringEntity(request.toString(), "UTF-8");
	}

	static void showLoading(WicityMailRegisterActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(activity.getString(R.string.loading_message));
		}
		if (!activity.isFinishing()) {
			activity.progressDialog.show();
		}
	}

	static void dismissLoading(WicityMailRegisterActivity activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	void showToast(String text) {
		NewToast.makeToast(getApplicationContext(), text, NewToast.SHOWTIME).show();
	}
}
