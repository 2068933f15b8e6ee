package com.zentezo.xxt.ui;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.zentezo.xxt.view.NewToast;

/**
 * Runs on the main thread after the user info request failed: closes the progress and says so.
 */
final class MainErrorToastTask implements Runnable {
	final MainActivity.UserInfoRunnable task;
	final Exception error;

	MainErrorToastTask(MainActivity.UserInfoRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		MainActivity.progressDialog.dismiss();
		NewToast.makeText(MainActivity.progressDialog.getContext(), R.string.xxt_network_error, Toast.LENGTH_SHORT).show();
	}
}
