/*
 * Sends a click on its view to the activity's onBackPressed, so it behaves like the system back
 * key.
 */
package com.obvalin.wifipre;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final LookAroundActivity activity;
    BackClickListener(LookAroundActivity activity) {
        this.activity = activity;
    }
	@Override
	public final void onClick(View arg0) {
		activity.onBackPressed();
	}
}
