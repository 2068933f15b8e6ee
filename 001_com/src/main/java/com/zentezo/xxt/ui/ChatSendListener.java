/*
 * Sends the chat input as a message. Blank or whitespace-only text gets an empty-content toast,
 * and a tap that ClickDebounce reports as repeated gets a duplicate-submit toast. Otherwise the
 * listener sets the request type and shows dialog 269. It then builds the send query from the
 * session user's messageId, the friend id, the text and the session statusText, and runs an
 * HttpRequestTask on the shared ThreadPool, passing it the activity. Exceptions thrown while
 * building or queueing the request are only printed.
 */
package com.zentezo.xxt.ui;

import android.view.View;
import android.widget.Toast;

import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.core.ThreadPool;
import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.util.ClickDebounce;
import com.zentezo.xxt.view.NewToast;

class ChatSendListener implements View.OnClickListener {

	final ChatActivity activity;

	ChatSendListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String title = activity.inputEdit.getText().toString();
		if (title == null || "".equals(title.trim())) {
			NewToast.makeText(activity, "消息内容不能为空",
					Toast.LENGTH_SHORT).show();

		} else {
			if (ClickDebounce.isRepeatedTap()) {
				NewToast.makeText(activity, "请不重复提交",
						Toast.LENGTH_SHORT).show();
			} else {
				try {
					// Set before the task is queued, so requestType already holds 2 by the time
					// the asynchronous response can arrive.
					activity.requestType = 2;
					activity.showDialog(269);
					String query = ResponseParser.buildSendMessageQuery(
							activity.session.getUser().messageId, "1",
							activity.friendId, title, "0", "",
							activity.session.statusText);
					HttpRequestTask task = new HttpRequestTask(
							ApiUrls.sendMessageUrl, query, activity);
					ThreadPool.getInstance().execute(task);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

}
