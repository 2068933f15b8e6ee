/*
 * Handles results of sending a message. Code 20 shows a success dialog, clears the recipients,
 * input and receiver label, and deletes the draft the screen was opened from. Code 21 shows a
 * send-failure toast, while codes 3, 4 and 5 remove dialog 264 and show network toasts.
 */
package com.zentezo.xxt.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentezo.xxt.core.DataStore;
import com.zentezo.xxt.db.dao.DraftMsgDao;
import com.zentezo.xxt.module.DraftMsg;
import com.zentezo.xxt.view.NewToast;
import com.cmcc.wificity.R;

class SendMessageHandler extends Handler {

	final SendMessageActivity activity;

	SendMessageHandler(SendMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			new AlertDialog.Builder(activity)
					.setMessage("消息发送成功")
					.setPositiveButton("确定", new SendMessageSuccessDialogListener(this))
					.show();
			DataStore.contacts.clear();
			activity.messageInput.setText("");
			activity.receiversNames = "";
			activity.receiverInput.setText("接收人:");
			// The draft is located through the launching intent's source and msg extras, which
			// DraftMessageItemClickListener sets. A missing extra or a failed delete is swallowed,
			// so the reset above still stands.
			Bundle extras = activity.getIntent().getExtras();
			try {
				activity.source = extras.getString("source");
				if ((activity.source != null)
						&& (activity.source != "")
						&& (activity.source.equalsIgnoreCase("draftMessage"))) {
					DraftMsg draft = (DraftMsg) extras.get("msg");
					DraftMsgDao md = new DraftMsgDao(activity);
					md.deleteById(draft.getId());

				}
			} catch (Exception e) {
			}
			break;
		// 消息互动发送失败
		case 21:
			NewToast.makeText(activity, "消息发送失败",
					Toast.LENGTH_LONG).show();
			break;
		case 3:
			activity.removeDialog(264);
			NewToast.makeText(activity, R.string.xxt_network_unreachable,
					Toast.LENGTH_LONG).show();

			break;
		case 4:
			activity.removeDialog(264);
			NewToast.makeText(activity, R.string.xxt_network_socketTimeout,
					Toast.LENGTH_LONG).show();
			break;
		case 5:
			activity.removeDialog(264);
			NewToast.makeText(activity, R.string.xxt_network_error,
					Toast.LENGTH_LONG).show();
			break;

		}
	}
}
