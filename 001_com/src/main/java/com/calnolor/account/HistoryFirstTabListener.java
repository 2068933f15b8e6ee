/*
 * Switches the history view to accessType 0, which the handler shows on allTab, and reloads from
 * the start. Setting loading to false makes the handler replace the list, and the total size and
 * page offset are reset to 0.
 */
package com.calnolor.account;

import android.view.View;

final class HistoryFirstTabListener implements View.OnClickListener {
	final HistoryActivity historyActivity;

	HistoryFirstTabListener(HistoryActivity activity) {
		this.historyActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.historyActivity.loading = false;
		this.historyActivity.accessType = 0;
		HistoryActivity.resetTotalSize(this.historyActivity, 0);
		this.historyActivity.pageIndex = 0;
		this.historyActivity.loadHistory(this.historyActivity.accessType);
	}
}
