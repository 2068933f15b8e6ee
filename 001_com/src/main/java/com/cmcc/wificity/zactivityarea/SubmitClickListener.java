/*
 * Click handler that calls submitComment on AAVoteActivity, ignoring which view fired it.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	final AAVoteActivity activity;

	SubmitClickListener(AAVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.submitComment();
	}
}
