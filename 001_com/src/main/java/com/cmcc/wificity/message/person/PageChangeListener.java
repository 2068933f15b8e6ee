/*
 * Keeps the tab indicator, currentPage and the shown list in step when the pager settles on a new
 * page. The page is then reloaded with the filter held in the activity's name field, and a
 * page-view statistic is sent. Scroll callbacks are ignored.
 */
package com.cmcc.wificity.message.person;

import android.support.v4.view.ViewPager;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * ViewPager切换页面逻辑实现
 * 
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MessageActivity activity;

	PageChangeListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public final void onPageSelected(int arg0) {
		// Moves the indicator to match swipes; TabChangeListener does the opposite, moving the
		// pager when a tab is tapped.
		activity.mPageIndicator.setCurrentItem(arg0);
		activity.currentPage = arg0;
		switch (arg0) {
		case 0:
			// The unfiltered list is loaded first, and the branches below then narrow it when the
			// saved filter is unread ("1") or read ("0").
			activity.view1.refreshAdapter();
			// There is no branch for names[3], because the name field is never left set to it.
			if (activity.name.equals(activity.names[0])) {
				((MesActivityPersonView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).refreshAdapter();
			} else if (activity.name.equals(activity.names[1])) {
				// 未读
				((MesActivityPersonView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).filterByReadState("1");
			} else if (activity.name.equals(activity.names[2])) {
				// 已读
				((MesActivityPersonView) activity.pageViews.get(activity.mViewPager
						.getCurrentItem())).filterByReadState("0");
			}

			// Reports the view under the code "A1", with this listener's class name and the page
			// title.
			LocalPageCountUtil.sendLocalPage(activity,
					"A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "系统消息"));
			break;
		case 1:
			// The app page loads only when logged in, using "", "0" or "1" for all, unread or
			// read. Otherwise a login screen is started, and a failed login sends the user back to
			// page 0 through onActivityResult.
			if (PreferenceUtils.getInstance().getSettingBool(
					"is_login", false)) {
				if (activity.name.equals(activity.names[0])) {
					((MesActivityUserMessageView) activity.pageViews.get(activity.mViewPager
							.getCurrentItem())).loadMessages("");
				} else if (activity.name.equals(activity.names[1])) {
					((MesActivityUserMessageView) activity.pageViews.get(activity.mViewPager
							.getCurrentItem())).loadMessages("0");
				} else if (activity.name.equals(activity.names[2])) {
					((MesActivityUserMessageView) activity.pageViews.get(activity.mViewPager
							.getCurrentItem())).loadMessages("1");
				}
			} else {
				activity.requireLogin();
			}

			LocalPageCountUtil.sendLocalPage(activity,
					"A1",
					LocalPageCountUtil.getUrlData(this.getClass().getName(),
							"", "应用消息"));
			break;

		default:
			break;
		}
	}

}
