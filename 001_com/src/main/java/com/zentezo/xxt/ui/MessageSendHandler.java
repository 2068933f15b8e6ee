package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.zentezo.xxt.view.NewToast;

/**
 * Results of sending a reply: 23 sent (the input is cleared), 24 refused, 3/4/5 network failures;
 * each closes the sending dialog.
 */
final class MessageSendHandler extends Handler {
	final MessageDetailActivity activity;

	MessageSendHandler(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.removeDialog(269);
		switch (msg.what) {
		case 23:
			activity.inputView.setText("");
			NewToast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
			break;
		case 24:
			NewToast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
			break;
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
