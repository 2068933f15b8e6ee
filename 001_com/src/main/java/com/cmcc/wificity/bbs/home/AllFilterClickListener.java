/*
 * Switches the private-message list to the filter with tabType 1: readTab gets the white text and
 * highlighted background, the other two tabs get their normal look, and the list is reloaded from
 * page one.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * 已读 Tab 监听器
 */
 final class AllFilterClickListener implements View.OnClickListener {
	final PrivateMsgFragment fragment;
	AllFilterClickListener(PrivateMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.allTab.setTextColor(fragment.getResources().getColor(
				R.color.bbs_more_item));
		fragment.allTab.setBackgroundDrawable(fragment.getResources()
				.getDrawable(R.drawable.bbs_all_background));
		fragment.readTab.setTextColor(fragment.getResources().getColor(
				R.color.bbs_white));
		fragment.readTab.setBackgroundDrawable(fragment.getResources()
				.getDrawable(R.drawable.bbs_read_background_on));
		fragment.unreadTab.setTextColor(fragment.getResources().getColor(
				R.color.bbs_more_item));
		fragment.unreadTab.setBackgroundDrawable(fragment.getResources()
				.getDrawable(R.drawable.bbs_unread_background));
		// Messages are cleared only when switching from another tab; tapping the active tab keeps
		// the list and just refetches.
		if (fragment.tabType != 1) {
			if (fragment.messages != null) {
				fragment.messages.clear();
			}
		}
		fragment.tabType = 1;
		fragment.pageNumber = 1;
		// A null adapter makes LoadMessagesCallback build a new adapter instead of appending to
		// the old one.
		fragment.adapter = null;
		fragment.loadMessages();
	}
}
