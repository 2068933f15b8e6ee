/*
 * Retries the recruitment search from the first page with a wait dialog, using the current
 * keyword, work type and area.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

final class RetryClickListener implements View.OnClickListener {

	final RecruitMentActivity recruitActivity;

	RetryClickListener(RecruitMentActivity activity) {
		recruitActivity = activity;
	}

	@Override
	public final void onClick(View v) {

		// This is the same reset as a refresh: loadingMore is off, the total count is zeroed, and
		// the request uses offset 0 with page size 20.
		recruitActivity.loadingMore = false;
		RecruitMentActivity.resetTotalCount(recruitActivity, 0);
		RecruitMentActivity.showProgress(recruitActivity, null, recruitActivity.getString(R.string.uc_wait));

		recruitActivity.jobSearchRequest.searchPosts(recruitActivity, RecruitMentActivity.getKeyword(recruitActivity),
		    RecruitMentActivity.getWorkType(recruitActivity), recruitActivity.areaName, recruitActivity.areaId, 0, 20);
	}

}
