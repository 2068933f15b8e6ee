/*
 * Opens the message detail screen for a tapped inbox row, passing the whole message object from
 * the adapter as the message extra.
 */
package com.zentezo.xxt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentezo.xxt.module.RecMessageModel;

/**
 * 列表条目点击事件监听程序
 */
final class JxhdReceivedMessageItemClickListener implements
		AdapterView.OnItemClickListener {
    final JxhdReceivedMessageActivity activity;

    JxhdReceivedMessageItemClickListener(JxhdReceivedMessageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions map straight to adapter messages, so a tap before the adapter exists, or at or
		// past the message count, is ignored.
		if (activity.adapter == null || position >= activity.adapter.getMessages().size()) {
			return;
		}
		RecMessageModel message = activity.adapter.getMessages().get(position);
		Intent intent = new Intent();
		intent.putExtra("message", message);
		intent.setClass(activity, MessageDetailActivity.class);
		activity.startActivity(intent);
	}
}
