/*
 * Handles the server reply to a collect request. Reply "1" shows a success toast and sends
 * uiHandler a message with what=2 and the collect button as obj; "0" and "2" only show a toast.
 * Other replies, start, finish and failure do nothing.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

final class CollectCallback implements RequestHelper.RequestCallback {
	final BBSActionDetailActivity activity;

	CollectCallback(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
	}

	@Override
	public final void onSuccess(Object obj) {
		String result = (String) obj;
		if ("1".equals(result)) {
			Toast.makeText(activity, "帖子收藏成功", Toast.LENGTH_SHORT).show();
			// The handler gets the button through message.obj, not through the activity.
			Message message = new Message();
			message.obj = activity.collectBtn;
			message.what = 2;
			activity.uiHandler.sendMessage(message);
		} else if ("0".equals(result)) {
			Toast.makeText(activity, "帖子收藏失败", Toast.LENGTH_SHORT).show();
		} else if ("2".equals(result)) {
			Toast.makeText(activity, "您已经收藏过该帖子了", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onFailure(String e) {
	}
}
