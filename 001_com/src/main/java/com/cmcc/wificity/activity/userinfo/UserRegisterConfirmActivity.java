package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.login.parse.CollectionParser;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Second register step: confirms the phone number and sends the SMS code to it
 * (activeCode.phone, type 1); one who has a code already goes on to enter it.
 */
public class UserRegisterConfirmActivity extends Activity implements View.OnClickListener {

	String phoneNumber;

	boolean isQQLogin;

	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register_confirm);
		AppUtils.activityListJ.add(this);
		phoneNumber = getIntent().getStringExtra("PhoneNumber");
		isQQLogin = getIntent().getBooleanExtra("isQQLogin", false);
		((TextView) findViewById(R.id.register_phone)).setText(phoneNumber);
		findViewById(R.id.btn_next).setOnClickListener(this);
		findViewById(R.id.register_have_code).setOnClickListener(new OpenRegisterCodeListener(this));
	}

	@Override
	protected void onDestroy() {
		AppUtils.activityListJ.remove(this);
		dismissLoadingDialog();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		try {
			JSONObject params = new JSONObject();
			params.put("phone", CryptoHelper.getInstance().encrypt(phoneNumber, CryptoHelper.KEY));
			params.put("type", "1");
			JSONObject request = new JSONObject();
			request.put("method", "activeCode.phone");
			request.put("params", params);
			CollectionParser manager = new CollectionParser(this, ServerConfig.serverUrl);
			manager.setManagerListener(new SendCodeLoadListener(this));
			manager.startManager(new StringEntity(request.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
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
