/*
 * Switches the private-message list to the filter with tabType 2: only unreadTab gets the white
 * text and highlighted background, the other two tabs get their normal look, and the list reloads
 * from page one.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * 未读 Tab 监听器
 */
 final class ReadFilterClickListener implements View.OnClickListener {
	final PrivateMsgFragment fragment;
	ReadFilterClickListener(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.allTab.setTextColor(fragment.getResources().getColor(
				R.color.bbs_more_item));
		fragment.allTab.setBackgroundDrawable(fragment.getResources()
				.getDrawable(R.drawable.bbs_all_background));
		fragment.readTab.setTextColor(fragment.getResources().getColor(
				R.color.bbs_more_item));
		fragment.readTab.setBackgroundDrawable(fragment.getResources()
				.getDrawable(R.drawable.bbs_read_background));
		fragment.unreadTab.setTextColor(fragment.getResources().getColor(
				R.color.bbs_white));
		fragment.unreadTab.setBackgroundDrawable(fragment.getResources()
				.getDrawable(R.drawable.bbs_unread_background_on));
		// Messages are cleared only when coming from another tab, so tapping the active tab again
		// keeps the list and just refetches.
		if (fragment.tabType != 2) {
			if (fragment.messages != null) {
				fragment.messages.clear();
			}
		}
		fragment.tabType = 2;
		fragment.pageNumber = 1;
		fragment.adapter = null;
		fragment.loadMessages();
	}
}
