/*
 * Opens MessageDetailActivity for a tapped received message, passed as extra message. A tap is
 * ignored when the adapter does not exist yet or when the position falls outside its list, such as
 * the footer row.
 */
package com.zentezo.xxt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentezo.xxt.module.RecMessageModel;

class ReceivedMessageItemClickListener implements AdapterView.OnItemClickListener {

	final ReceivedMessageActivity activity;

	ReceivedMessageItemClickListener(ReceivedMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.adapter == null || position < 0
				|| position >= activity.adapter.getMessages().size()) {
			return;
		}
		RecMessageModel bean = activity.adapter.getMessages()
				.get(position);
		Intent intent = new Intent();
		intent.putExtra("message", bean);
		intent.setClass(activity, MessageDetailActivity.class);
		activity.startActivity(intent);
	}

}
