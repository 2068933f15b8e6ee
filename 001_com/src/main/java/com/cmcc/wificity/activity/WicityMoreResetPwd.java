package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.login.api.LoginWebManager;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ServerConfig;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Change the password of the user logged in (settings): old password, new password twice; the
 * passwords go as the login sends them (MD5 hex, AuthCodec-encoded).
 */
public class WicityMoreResetPwd extends Activity {

	private EditText oldPwdEdit;

	private EditText newPwdEdit;

	private EditText reNewPwdEdit;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_reset_pwd);
		oldPwdEdit = (EditText) findViewById(R.id.oldpwd);
		newPwdEdit = (EditText) findViewById(R.id.newpwd);
		reNewPwdEdit = (EditText) findViewById(R.id.renewpwd);
		findViewById(R.id.resetpwd_submit).setOnClickListener(new ResetPwdClickListener(this));
	}

	static void submitResetPassword(WicityMoreResetPwd activity) {
		String oldPwd = activity.oldPwdEdit.getText().toString().trim();
		String newPwd = activity.newPwdEdit.getText().toString().trim();
		if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
			showToast(activity, "密码不能为空！");
			return;
		}
		if (newPwd.length() < 6 || newPwd.length() > 16) {
			showToast(activity, "密码长度为6-16位！");
			return;
		}
		if (!newPwd.equals(activity.reNewPwdEdit.getText().toString().trim())) {
			showToast(activity, "两次输入的新密码不一致！");
			return;
		}
		try {
			JSONObject params = new JSONObject();
			params.put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""));
			params.put("oldpassword", AuthCodec.getInstance().encode(Md5Util.md5Hex(oldPwd), AuthCodec.secretKey));
			params.put("newpassword", AuthCodec.getInstance().encode(Md5Util.md5Hex(newPwd), AuthCodec.secretKey));
			JSONObject request = new JSONObject();
			request.put("method", "account.updatepwd");
			request.put("params", params);
			LoginWebManager manager = new LoginWebManager(activity, ServerConfig.serverUrl);
			manager.setManagerListener(new ResetPwdLoadListener(activity));
			manager.startManager(new StringEntity(request.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void showLoading(WicityMoreResetPwd activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(activity.getString(R.string.loading_message));
		}
		if (!activity.isFinishing()) {
			activity.progressDialog.show();
		}
	}

	static void dismissLoading(WicityMoreResetPwd activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	static void showToast(WicityMoreResetPwd activity, String message) {
		NewToast.makeToast(activity.getApplicationContext(), message, NewToast.SHOWTIME).show();
	}
}
