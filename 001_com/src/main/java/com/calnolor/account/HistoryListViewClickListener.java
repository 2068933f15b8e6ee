package com.calnolor.account;

import android.view.View;

final class HistoryListViewClickListener implements View.OnClickListener {
	final HistoryListView historyListView;

	HistoryListViewClickListener(HistoryListView listView) {
		this.historyListView = listView;
	}

	@Override
	public final void onClick(View view) {
		// Does nothing until a load-more listener is set; startLoading runs before it.
		if (this.historyListView.clickMoreListener != null) {
			HistoryListView.startLoading(this.historyListView);
			this.historyListView.clickMoreListener.onClick();
		}
	}
}
