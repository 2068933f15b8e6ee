/*
 * Submit button on the posting screen: page 0 of the pager submits through the post fragment, and
 * any other page through the vote fragment.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** BBS社区发帖提交按钮监听器 */
final class PostSubmitListener implements View.OnClickListener {
	final BBSPostActivity activity;

	PostSubmitListener(BBSPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.viewPager.getCurrentItem() == 0) {
            activity.postFragment.loadData();
        } else {
            activity.voteFragment.loadData();
        }
	}
}
