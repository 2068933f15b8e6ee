/*
 * Switches the recruitment list to the tapped tab. The tapped view's id becomes checkedTypeId, and
 * a new first page is requested while a wait dialog shows.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.cmcc.wificity.R;

final class RecruitTabClickListener implements View.OnClickListener {

	final RecruitMentActivity recruitActivity;

	RecruitTabClickListener(RecruitMentActivity activity) {
		recruitActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		v.getId();
		recruitActivity.checkedTypeId = v.getId();
		recruitActivity.loadingMore = false;
		// Paging starts again here: loadingMore is off, the total count is zeroed, and the request
		// uses offset 0 with 20 rows.
		RecruitMentActivity.resetTotalCount(recruitActivity, 0);
		RecruitMentActivity.showProgress(recruitActivity, null, recruitActivity.getString(R.string.uc_wait));

		recruitActivity.jobSearchRequest.searchPosts(recruitActivity, RecruitMentActivity.getKeyword(recruitActivity),
		    RecruitMentActivity.getWorkType(recruitActivity), recruitActivity.areaName, recruitActivity.areaId, 0, 20);
	}

}
