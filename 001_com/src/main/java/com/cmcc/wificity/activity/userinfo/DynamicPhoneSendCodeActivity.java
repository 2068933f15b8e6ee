/*
 * Shows the phone number received as "PhoneNumber", grouped 3-4-4, and wires the button to
 * ResendClickListener. Results of the code request arrive as a String array through
 * sendCodeListener, a SendCodeResultListener. Static showProgress and hideProgress let those
 * helper classes toggle a loading dialog that belongs to this activity.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.TitleView;

public class DynamicPhoneSendCodeActivity extends Activity{
	private Button nextButton;
	ProgressDialog progressDialog;
	String phoneNumber = "";
	private TextView phoneHint;
	// 动态码
	private AbstractWebLoadManager.OnWebLoadListener<String[]> sendCodeListener = new SendCodeResultListener(this);

	/**
	 * Each call builds a new cancelable dialog and stores it in progressDialog, replacing any
	 * earlier reference.
	 */
	static void showProgress(DynamicPhoneSendCodeActivity activity) {
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	/**
	 * The null check lets hideProgress run before any dialog was ever shown.
	 */
	static void hideProgress(DynamicPhoneSendCodeActivity activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.login_activityList.add(this);
		setContentView(R.layout.cqc_login_valldate);
		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("PhoneNumber");
		phoneHint = (TextView) this.findViewById(R.id.fast_login_phone);
		// For example, "13812345678" is shown as "138 1234 5678". Text shorter than 11 characters
		// would throw here.
		phoneHint.setText(phoneNumber.subSequence(0, 3) + " " + phoneNumber.subSequence(3, 7) + " " + phoneNumber.subSequence(7, 11));
		nextButton = (Button) findViewById(R.id.btnNext);
		nextButton.setOnClickListener( new ResendClickListener(this));
		TitleView titleView = (TitleView) findViewById(R.id.title);
		titleView.setTilte("手机号登录");
	}
}
