package com.cmcc.wificity.zhifu.kuaijie;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.parse.WicityerParser;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.ResultDecryptor;
import com.cmcc.wificity.utils.ServerConfig;


import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置快捷支付：验证重庆城账号密码后重新开通（REGSTATUS 3）
 */
public class ResetPayActivity extends WicityBaseCommenActivity implements View.OnClickListener {

	private EditText passwordEdit;
	private AbstractWebLoadManager.OnWebLoadListener<Wicityer> resultListener = new ResetPayResultListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_pay);
		passwordEdit = (EditText) findViewById(R.id.pay_reset_pass);
		findViewById(R.id.reset_pay_base).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(password)) {
			NewToast.makeToast(this, "请输入重庆城账号密码", 2500).show();
			return;
		}
		WicityerParser parser = new WicityerParser(this, ServerConfig.serverUrl);
		parser.setManagerListener(resultListener);
		try {
			parser.startManager(new StringEntity(getCheckJsonString(password), "UTF-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** account.login 报文：当前账号与密码（MD5 后编码）加密放入 param */
	private String getCheckJsonString(String password) throws JSONException {
		String account = PreferenceUtils.getInstance().getSettingStr("username", "");
		String pwd = AuthCodec.getMain().encode(Md5Util.md5Hex(password), AuthCodec.secretKey).replace("\n", "");
		JSONObject param = new JSONObject();
		param.put("account", AuthCodec.getMain().encode(account, AuthCodec.secretKey));
		param.put("password", pwd);
		JSONObject params = new JSONObject();
		params.put("param", ResultDecryptor.encrypt(param.toString()));
		params.put("imei", PhoneUtils.getDeviceId(this));
		params.put("clientversion", PhoneUtils.getVersionName(this));
		params.put("phoneos", "android");
		JSONObject json = new JSONObject();
		json.put("method", "account.login");
		json.put("params", params);
		return json.toString();
	}

	void showProgress() {
		showLoading("正在验证，请稍后...");
	}
}
