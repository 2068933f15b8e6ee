/*
 * Load-more hook for the history list. It sets loading so the handler appends the next page to
 * pendingItems, then requests the current accessType again without resetting pageIndex, unlike the
 * tab listeners.
 */
package com.calnolor.account;

final class HistoryRefreshListener implements HistoryListView.LoadMoreListener {
	final HistoryActivity historyActivity;

	HistoryRefreshListener(HistoryActivity activity) {
		this.historyActivity = activity;
	}

	@Override
	public final void onClick() {
		this.historyActivity.loading = true;
		this.historyActivity.loadHistory(this.historyActivity.accessType);
	}
}
