/*
 * On click, increments the chat activity's currentPage and loads that page, so each click fetches
 * one page further.
 */
package com.zentezo.xxt.ui;

import android.view.View;

class ChatPageNextListener implements View.OnClickListener {
	
	final ChatActivity activity;
	
	ChatPageNextListener(ChatActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentPage = activity.currentPage + 1;
		activity.loadMessagePage(activity.currentPage);
	}
}
