/*
 * Shares the current job's name as text through ShareHelper when the view is clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ShareHelper;

final class ShareJobClickListener implements View.OnClickListener {

	final RecruitMentDetailActivity detailActivity;
	
	ShareJobClickListener(RecruitMentDetailActivity activity) {
		detailActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {

		// postInfo must already be loaded before this click, because its jobName is read here.
		new ShareHelper(detailActivity).shareText(detailActivity.postInfo.jobName);
	}
}
