/*
 * Runnable that shows a long toast when ContactsActivity.LoadUsersTask fails, picking the text by
 * substring search in the exception message. SocketTimeoutException selects the timeout string,
 * Network unreachable selects the unreachable string, and any other or null message selects the
 * generic network-error string.
 */
package com.zentezo.xxt.ui;

import android.widget.Toast;

import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class ContactsUsersErrorToastTask implements Runnable {

	final ContactsActivity.LoadUsersTask task;
	private final Exception ex;

	ContactsUsersErrorToastTask(ContactsActivity.LoadUsersTask task, Exception ex) {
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
