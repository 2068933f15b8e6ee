/*
 * Makes a back button act like the system Back key by calling onBackPressed(), so any override of
 * it in the activity also runs.
 */
package com.obvalin.wifipre;

import android.view.View;

/**
 * 
 * 返回事件监听器
 * 
 */
final class AdvancedSearchBackClickListener implements View.OnClickListener {

	final AdvancedSearchActivity activity;

	AdvancedSearchBackClickListener(AdvancedSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}

}
