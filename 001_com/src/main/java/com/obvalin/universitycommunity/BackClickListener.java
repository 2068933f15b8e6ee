/*
 * Forwards a click on its view to the recruitment activity's back method.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final RecruitMentActivity recruitActivity;
	
	BackClickListener(RecruitMentActivity activity) {
		recruitActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {

		recruitActivity.back();
	}
}
