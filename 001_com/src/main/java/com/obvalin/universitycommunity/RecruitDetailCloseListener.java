/*
 * Closes the recruitment detail screen when its view is clicked, by finishing the activity.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class RecruitDetailCloseListener implements View.OnClickListener {

	final RecruitMentDetailActivity detailActivity;
	
	RecruitDetailCloseListener(RecruitMentDetailActivity activity) {
		detailActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {

		detailActivity.finish();
	}
}
