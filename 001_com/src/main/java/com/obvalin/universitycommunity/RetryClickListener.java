package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * Requests the first page of posts again (offset 0, 20 items) with the wait prompt shown. The
 * current tab is kept.
 */
final class RetryClickListener implements View.OnClickListener {

	final RecruitMentActivity recruitActivity;

	RetryClickListener(RecruitMentActivity activity) {
		recruitActivity = activity;
	}

	@Override
	public final void onClick(View v) {

		recruitActivity.loadingMore = false;
		RecruitMentActivity.access$3500(recruitActivity, 0);
		RecruitMentActivity.access$3200(recruitActivity, null, recruitActivity.getString(R.string.uc_wait));

		recruitActivity.jobSearchRequest.requestPostList(recruitActivity, RecruitMentActivity.access$3400(recruitActivity),
		    RecruitMentActivity.access$3700(recruitActivity), recruitActivity.areaName, recruitActivity.areaId, 0, 20);
	}

}
