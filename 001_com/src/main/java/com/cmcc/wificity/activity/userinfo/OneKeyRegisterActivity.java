package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * One-key registration screen; OneKeyRegisterListener reports the request's progress to it.
 */
public class OneKeyRegisterActivity extends Activity {

	private ProgressDialog progressDialog;

	/** Shows the waiting dialog while the register request runs. */
	void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "正在注册...");
	}

	void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	void showError(String errMsg) {
		Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
	}
}
