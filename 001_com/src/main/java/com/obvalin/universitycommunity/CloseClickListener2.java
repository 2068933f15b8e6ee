package com.obvalin.universitycommunity;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {

	final RecruitMentDetailActivity detailActivity;
	
	CloseClickListener2(RecruitMentDetailActivity activity) {
		detailActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {

		// Closes the detail screen without setting a result.
		detailActivity.finish();
	}
}
