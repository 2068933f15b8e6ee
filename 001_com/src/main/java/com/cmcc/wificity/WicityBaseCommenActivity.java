package com.cmcc.wificity;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the host's plain screens: one progress dialog with a message, shown while a request or
 * a route search runs.
 */
public class WicityBaseCommenActivity extends Activity {

	private ProgressDialog progressDialog;

	public void showLoading(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(true);
		}
		progressDialog.setMessage(message);
		if (!isFinishing() && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void showMessage(String message) {
		showLoading(message);
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
