/*
 * Opens Message2DetailActivity for a tapped sent message, passed as extra message. A tap is
 * ignored when the adapter does not exist yet or when the position is at or past the end of its
 * list, such as the footer row.
 */
package com.zentezo.xxt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentezo.xxt.module.SendMessageModel;

class SendedMessageItemClickListener implements AdapterView.OnItemClickListener {

	final SendedMessageActivity activity;

	SendedMessageItemClickListener(SendedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.adapter == null || position >= activity.adapter.getMessages().size()) {
			return;
		}
		SendMessageModel bean = activity.adapter
				.getMessages().get(position);
		Intent intent = new Intent();
		intent.putExtra("message", bean);
		intent.setClass(activity, Message2DetailActivity.class);
		activity.startActivity(intent);

	}

}
