package com.zentezo.xxt.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.zentezo.xxt.adapter.MessageListAdapter;
import com.zentezo.xxt.view.NewToast;

/**
 * Results of the chat's requests: 22 a page of history (the first page fills the list, later
 * pages go before it), 23 sent (the input is cleared and the newest message fetched), 24 refused,
 * 25 the newest message (added at the end), 3/4/5 network failures.
 */
final class ChatHandler extends Handler {
	final ChatActivity activity;

	ChatHandler(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.removeDialog(264);
		activity.removeDialog(269);
		switch (msg.what) {
		case 22:
			if (activity.adapter == null) {
				activity.adapter = new MessageListAdapter(activity, activity.messages);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.setSelection(activity.adapter.getCount());
			} else {
				activity.adapter.addMessages(activity.messages, "0");
				activity.adapter.notifyDataSetChanged();
			}
			break;
		case 23:
			activity.inputEdit.setText("");
			activity.loadLatestMessage(activity.currentPage);
			break;
		case 24:
			NewToast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
			break;
		case 25:
			activity.adapter.addMessages(activity.messages, "1");
			activity.adapter.notifyDataSetChanged();
			activity.listView.setSelection(activity.adapter.getCount());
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
