/*
 * Click handler that closes AAVoteActivity by calling finish on it, whatever view was tapped.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final AAVoteActivity activity;

	FinishClickListener(AAVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
