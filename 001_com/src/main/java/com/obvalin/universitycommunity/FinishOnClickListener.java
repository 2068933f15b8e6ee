/*
 * Click handler that only finishes MessageActivity, which returns the user to the screen beneath
 * it in the back stack.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	final MessageActivity activity;
	
	FinishOnClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
