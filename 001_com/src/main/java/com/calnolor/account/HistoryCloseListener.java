/*
 * Closes the history screen by finishing HistoryActivity when the attached view is clicked.
 */
package com.calnolor.account;

import android.view.View;

final class HistoryCloseListener implements View.OnClickListener {
	final HistoryActivity historyActivity;

	HistoryCloseListener(HistoryActivity activity) {
		this.historyActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.historyActivity.finish();
	}
}
