/*
 * Requests the page of comments before the current pageNo, to be placed in front of the list
 * through loadMode 1.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * 加载上一页评论
 */
final class PrevPageClickListener2 implements View.OnClickListener {

	/**
	 * Holds the detail screen whose paging fields this listener changes.
	 */
	final BBSCommonDetailActivity activity;

	PrevPageClickListener2(BBSCommonDetailActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// pageNo is lowered before the check, so from page 1 it becomes 0 and no request is sent.
		activity.pageNo--;
		if (activity.pageNo > 0) {
			activity.loadMode = 1;
			// The poster's userId is passed only while the button text is not "只看楼主". With that
			// text, the request passes null instead.
			if (!"只看楼主".equals(activity.ownerOnlyText.getText()
					.toString())) {
				activity.loadPage(activity.topicId, activity.userId,
						activity.pageNo);
			} else {
				activity.loadPage(activity.topicId, null, activity.pageNo);
			}
		}
	}

}
