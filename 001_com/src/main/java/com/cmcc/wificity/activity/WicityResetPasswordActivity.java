/*
 * Starts a password reset for either a phone number or an email, chosen by the "LoginTYPE" extra.
 * The submit listener receives this activity and can use buildPhoneEntity or buildEmailEntity, the
 * loading helpers and resetListener. Both builders read the username field at the moment they are
 * called. showHint opens a non-cancelable dialog whose button is handled by
 * ResetPasswordResultClickListener.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.api.LoginResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cylalix.wicity.core.StringUtil;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码
 */
public class WicityResetPasswordActivity extends Activity {
	/** 标题 */
	private TitleView titleView;
	/** 登录类型0、手机号；1、Email */
	String loginType;
	/** 手机号/邮箱 */
	EditText usernameEdit;
	/** 确定 */
	private Button okButton;
	/** 请求中的进度框 */
	ProgressDialog progressDialog;
	/**
	 * Listener for LoginResult responses, built at construction time with this activity.
	 */
	AbstractWebLoadManager.OnWebLoadListener<LoginResult> resetListener = new ResetPasswordLoadListener(
	        this);
	/** 提示信息 */
	String[] hints = { "验证码已经发送到您手机中，请查收", "验证邮件已经发送到您邮箱中，请查收" };
	
	
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.login_getpwd);
		titleView = (TitleView) findViewById(R.id.title);
		titleView.setTilte(getString(R.string.reset_pwd));

		// The extra must be present, because a null loginType throws on the next line. Any value
		// other than "0" is treated as email.
		loginType = getIntent().getStringExtra("LoginTYPE");
		usernameEdit = (EditText) findViewById(R.id.username);
		if (loginType.equals("0")) {
			usernameEdit.setHint("请输入手机号码");
			// Same pre-fill as registration: the saved phone, else a phone-valid useraccount, else
			// empty.
			String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
			String useraccount = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
			if(!"".equals(phone)){
				usernameEdit.setText(phone);
			}else if(!"".equals(useraccount)&&StringUtil.isPhoneNOValid(useraccount)){
				usernameEdit.setText(useraccount);
			}else{
				usernameEdit.setText("");
			}
		} else {
			usernameEdit.setHint("请输入邮箱");
		}
		okButton = (Button) findViewById(R.id.ok);
		okButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));

	}

	/**
	 * 显示请求进度框
	 */
	static void showLoading(WicityResetPasswordActivity activity) {
		// Cancelable so the back key can close it. Stored in progressDialog so dismissLoading can
		// close it.
		activity.progressDialog = ProgressDialog.show(activity, null, "正在请求...");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	/**
	 * 显示信息提示对话框
	 */
	static void showHint(WicityResetPasswordActivity activity, String message) {
		// Not cancelable, so the dialog closes only through its "确定" button.
		new AlertDialog.Builder(activity).setTitle("信息提示").setCancelable(false).setMessage(message)
		        .setPositiveButton("确定", new ResetPasswordResultClickListener(activity)).show();
	}

	/**
	 * 关闭请求进度框
	 */
	static void dismissLoading(WicityResetPasswordActivity activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	static void showToast(WicityResetPasswordActivity activity, String text) {
		NewToast.makeToast(activity.getApplicationContext(), text, NewToast.SHOWTIME).show();
	}

	/**
	 * 构建手机重置请求体
	 * @return
	 */
	final HttpEntity buildPhoneEntity() {
		JSONObject method = new JSONObject();
		JSONObject params = null;
		StringEntity strEntity = null;
		try {
			// Produces {"method":"activeCode.phone","params":{"phone":<encrypted>,"type":"4"}}
			// using CryptoHelper. Returns null on a JSON or charset failure.
			method.put("method", "activeCode.phone");
			
			params = new JSONObject();
			params.put("phone", CryptoHelper.getInstance().encrypt(usernameEdit.getText().toString(), CryptoHelper.KEY));
			params.put("type", "4");
			
			method.put("params", params);
			
			strEntity = new StringEntity(method.toString(),"UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return strEntity;
	}

	/**
	 * 构建邮箱重置请求体
	 * @return
	 */
	final HttpEntity buildEmailEntity() {
		JSONObject method = new JSONObject();
		JSONObject params = null;
		StringEntity strEntity = null;
		try {
			// Email variant: method activeCode.email with the encrypted address and a fixed city
			// value. Returns null on failure.
			method.put("method", "activeCode.email");
			
			params = new JSONObject();
			params.put("email", CryptoHelper.getInstance().encrypt(usernameEdit.getText().toString(), CryptoHelper.KEY));
			params.put("city", "023");
			
			method.put("params", params);
			
			strEntity = new StringEntity(method.toString(),"UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return strEntity;
	}
}
