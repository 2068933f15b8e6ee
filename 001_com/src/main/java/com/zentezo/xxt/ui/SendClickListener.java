package com.zentezo.xxt.ui;

import android.view.View;
import android.widget.Toast;

import com.zentezo.xxt.config.ApiUrls;
import com.zentezo.xxt.connection.HttpRequestTask;
import com.zentezo.xxt.core.ResponseParser;
import com.zentezo.xxt.core.ThreadPool;
import com.zentezo.xxt.util.ClickDebounce;
import com.zentezo.xxt.view.NewToast;

/**
 * Sends the typed reply to the sender of the shown message, rejecting blank input and repeated taps.
 */
final class SendClickListener implements View.OnClickListener {
	final MessageDetailActivity activity;

	SendClickListener(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.inputView.getText().toString();
		if ("".equals(text.trim())) {
			NewToast.makeText(activity, "消息内容不能为空", Toast.LENGTH_SHORT).show();
		} else if (ClickDebounce.isRepeatedTap()) {
			NewToast.makeText(activity, "请不重复提交", Toast.LENGTH_SHORT).show();
		} else {
			activity.showDialog(269);
			String query = ResponseParser.buildSendMessageQuery(activity.session.getUser().messageId, "1",
					activity.friendId, text, "0", "", activity.session.statusText);
			ThreadPool.getInstance().execute(new HttpRequestTask(ApiUrls.sendMessageUrl, query, activity));
		}
	}
}
