/*
 * Runnable that reports a ContactsActivity.LoadGroupsTask failure as a long toast, choosing the
 * text by searching the exception message. A message containing SocketTimeoutException gets the
 * timeout text, one containing Network unreachable gets the unreachable text, and any other or
 * null message gets the generic network error.
 */
package com.zentezo.xxt.ui;

import android.widget.Toast;

import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class ContactsErrorToastTask implements Runnable {

	final ContactsActivity.LoadGroupsTask task;
	private final Exception ex;

	ContactsErrorToastTask(ContactsActivity.LoadGroupsTask task, Exception ex) {
		this.task = task;
		this.ex = ex;
	}

	@Override
	public void run() {
		if (ex.getMessage() != null
				&& ex.getMessage().toString().indexOf("SocketTimeoutException") >= 0) {
			NewToast.makeText(task.activity,
					R.string.xxt_network_socketTimeout,
					Toast.LENGTH_LONG).show();
		} else if (ex.getMessage() != null
				&& ex.getMessage().toString().indexOf("Network unreachable") >= 0) {
			NewToast.makeText(task.activity,
					R.string.xxt_network_unreachable,
					Toast.LENGTH_LONG).show();
		} else {
			NewToast.makeText(task.activity,
					R.string.xxt_network_error, Toast.LENGTH_LONG).show();
		}
	}
}
