package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.zentezo.xxt.view.NewToast;

/**
 * Network failures of the sent-message detail: 3 unreachable, 4 timeout, 5 other.
 */
final class MessageDetailHandler extends Handler {
	final Message2DetailActivity activity;

	MessageDetailHandler(Message2DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			NewToast.makeText(activity, R.string.xxt_network_unreachable, Toast.LENGTH_LONG).show();
			break;
		case 4:
			NewToast.makeText(activity, R.string.xxt_network_socketTimeout, Toast.LENGTH_LONG).show();
			break;
		case 5:
			NewToast.makeText(activity, R.string.xxt_network_error, Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
