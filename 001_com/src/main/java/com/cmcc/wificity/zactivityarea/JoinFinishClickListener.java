/*
 * Click handler that closes AAVoteJoinActivity through finish, regardless of which view was
 * tapped.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class JoinFinishClickListener implements View.OnClickListener {
	final AAVoteJoinActivity activity;

	JoinFinishClickListener(AAVoteJoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
