/*
 * Applies a choice from the title drop-down to the page now shown. The chosen label is matched by
 * position against the activity's names array: 0 shows all messages, 1 unread, 2 read, and 3 marks
 * everything read. Page 0 refreshes or filters the system-message view, and any other page reloads
 * the app-message view with a read-state code. The title text and the activity's name field are
 * then updated, and PageChangeListener uses that field to apply the same filter again after a page
 * switch. A label that matches nothing changes nothing.
 */
package com.cmcc.wificity.message.person;

/**
 * 下拉列表框切换实现
 *
 */
final class FilterItemClickListener implements PopupMenuHelper.OnPopupItemSelectListener {

	final MessageActivity activity;

	FilterItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(String name) {
		// currentPage decides which view type the current pager item is cast to, so it must agree
		// with the pager's current item.
		if (activity.currentPage == 0) {

			if (name.equals(activity.names[0])) {
				((MesActivityPersonView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).refreshAdapter();
				activity.name_list.setText(activity.names[0]);
				activity.name = activity.names[0];
			} else if (name.equals(activity.names[1])) {
				// 未读
				((MesActivityPersonView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).filterByReadState("1");
				activity.name_list.setText(activity.names[1]);
				activity.name = activity.names[1];
			} else if (name.equals(activity.names[2])) {
				// 已读
				((MesActivityPersonView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).filterByReadState("0");
				activity.name_list.setText(activity.names[2]);
				activity.name = activity.names[2];
			} else if (name.equals(activity.names[3])) {
				// 全部置为已读
				((MesActivityPersonView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).setRead(0);
				// Marking all read is an action rather than a filter, so the title and name go
				// back to the all-messages label; for example, a later swipe to page 0 then shows
				// every message.
				activity.name_list.setText(activity.names[0]);
				activity.name = activity.names[0];
			}

		} else {
			// The app-message view uses different codes from the system view: an empty string
			// means all, "0" means unread and "1" means read, while the system view filters unread
			// with "1" and read with "0".
			if (name.equals(activity.names[0])) {
				((MesActivityUserMessageView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).loadMessages("");
				activity.name_list.setText(activity.names[0]);
				activity.name = activity.names[0];
			} else if (name.equals(activity.names[1])) {
				// 未读
				((MesActivityUserMessageView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).loadMessages("0");
				activity.name_list.setText(activity.names[1]);
				activity.name = activity.names[1];
			} else if (name.equals(activity.names[2])) {
				// 已读
				((MesActivityUserMessageView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).loadMessages("1");
				activity.name_list.setText(activity.names[2]);
				activity.name = activity.names[2];
			} else if (name.equals(activity.names[3])) {
				// 全部置为已读
				((MesActivityUserMessageView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).markAllRead();
				activity.name_list.setText(activity.names[0]);
				activity.name = activity.names[0];
			}
		}
	}
}
