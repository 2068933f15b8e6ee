/*
 * Click handler that sends AAVoteJoinActivity's join form by calling submitForm, whatever view
 * fired it.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class JoinActionClickListener implements View.OnClickListener {
	final AAVoteJoinActivity activity;

	JoinActionClickListener(AAVoteJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.submitForm();
	}
}
