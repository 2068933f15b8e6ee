/*
 * Clear-all button for MessageActivity: when messages are present it sends a delete with type "2"
 * and position -1, which DeleteMessageCallback treats as removing every message.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.Toast;

final class ClearListClickListener implements View.OnClickListener {
	final MessageActivity activity;
	
	ClearListClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.adapter != null) {
			if (activity.adapter.messages.size() == 0) {
				Toast.makeText(activity, "暂无数据清空!", Toast.LENGTH_SHORT).show();
			} else {
				activity.deletesendRequest(activity.userId, "2", -1);
			}
		}
	}
}
