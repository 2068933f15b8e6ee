/*
 * Button handler that asks UnBookActivity to show its confirmation dialog rather than unbooking at
 * once.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class UnBookClickListener implements View.OnClickListener {

	final UnBookActivity activity;
	
	UnBookClickListener(UnBookActivity unBookActivity) {
		activity = unBookActivity;
	}

	@Override
	public final void onClick(View clickView) {
		activity.showConfirmDialog();
	}

}
