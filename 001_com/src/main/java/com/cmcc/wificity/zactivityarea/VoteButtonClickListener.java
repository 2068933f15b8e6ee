/*
 * Opens the signup editor for the activity's current voteId and marks AAVoteActivity as needing a
 * refresh.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class VoteButtonClickListener implements View.OnClickListener {
	final AAVoteActivity activity;

	VoteButtonClickListener(AAVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AAVoteActivity.openSignupEditor(this.activity, 2,
				this.activity.voteId);
		// The static flag is set after the editor call returns, whatever that call did.
		AAVoteActivity.isNeedRefresh = true;
	}
}
