/*
 * Applies history results to the screen. Every message first dismisses a progress dialog that is
 * showing. On 291 it restyles the two tabs so the one matching accessType looks chosen and cannot
 * be clicked, moves pageIndex on, merges historyItems into pendingItems and sets a new list
 * adapter. On 292 it shows the server's errorMsg, or a default toast. The loading flag decides
 * between appending and replacing: the refresh listener sets it and the tab listeners clear it.
 */
package com.calnolor.account;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.calnolor.account.adapter.HistoryListAdapter;

final class HistoryHandler extends Handler {
	final HistoryActivity historyActivity;

	HistoryHandler(HistoryActivity activity) {
		this.historyActivity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// The dialog is dismissed before the switch, so it closes for every message code,
		// including unknown ones.
		if ((this.historyActivity.progressDialog != null) && (this.historyActivity.progressDialog.isShowing()))
			this.historyActivity.progressDialog.dismiss();
		switch (message.what) {
		default:
			return;
		case 291:
			// accessType 0 highlights allTab and 1 highlights successTab. Any other value leaves
			// both tabs as they were.
			if (this.historyActivity.accessType == 0) {
				this.historyActivity.allTab.setTextColor(this.historyActivity.getResources().getColor(R.color.white));
				this.historyActivity.allTab.setBackgroundDrawable(this.historyActivity.getResources()
						.getDrawable(R.drawable.account_history_choosed));
				this.historyActivity.allTab.setClickable(false);
				this.historyActivity.successTab.setTextColor(this.historyActivity.getResources()
						.getColor(R.color.orange_light));
				this.historyActivity.successTab.setBackgroundDrawable(this.historyActivity.getResources()
						.getDrawable(R.drawable.account_history_unchoosed));
				this.historyActivity.successTab.setClickable(true);
			} else if (this.historyActivity.accessType == 1) {
				this.historyActivity.successTab.setTextColor(this.historyActivity.getResources()
						.getColor(R.color.white));
				this.historyActivity.successTab.setBackgroundDrawable(this.historyActivity.getResources()
						.getDrawable(R.drawable.account_history_choosed));
				this.historyActivity.successTab.setClickable(false);
				this.historyActivity.allTab.setTextColor(this.historyActivity.getResources().getColor(
						R.color.orange_light));
				this.historyActivity.allTab.setBackgroundDrawable(this.historyActivity.getResources()
						.getDrawable(R.drawable.account_history_unchoosed));
				this.historyActivity.allTab.setClickable(true);
			}
			// a full page of 20 items moves the offset on to the next page
			if (this.historyActivity.historyItems.size() == 20)
				this.historyActivity.pageIndex += 20;
			// While loading is set, pages build up: two full pages give 40 pending items.
			// Otherwise pendingItems holds only the latest page.
			if (this.historyActivity.loading) {
				this.historyActivity.pendingItems.addAll(this.historyActivity.historyItems);
			} else {
				this.historyActivity.pendingItems.clear();
				this.historyActivity.pendingItems.addAll(this.historyActivity.historyItems);
			}
			// Both branches set an adapter over the whole of pendingItems; they differ only in
			// whether noneText is shown. An empty list shows noneText.
			if (this.historyActivity.pendingItems.size() > 0) {
				this.historyActivity.noneText.setVisibility(View.GONE);
				HistoryListAdapter listAdapter = new HistoryListAdapter(this.historyActivity,
						this.historyActivity.pendingItems);
				this.historyActivity.listView.setAdapter(listAdapter);
			} else {
				this.historyActivity.noneText.setVisibility(View.VISIBLE);
				HistoryListAdapter listAdapter = new HistoryListAdapter(this.historyActivity,
						this.historyActivity.pendingItems);
				this.historyActivity.listView.setAdapter(listAdapter);
			}
			// Ends the load-more state that HistoryListView.startLoading began when the footer was
			// clicked.
			this.historyActivity.listView.finishLoading();
			return;
		case 292:
			// getData returns an empty bundle when none was set. A missing errorMsg therefore
			// reads as null and the default toast is shown.
			String errorMsg = message.getData().getString("errorMsg");
			if ((errorMsg == null) || ("".equals(errorMsg)))
				Toast.makeText(this.historyActivity, "服务器无响应，请稍候再试……", Toast.LENGTH_LONG).show();
			else
				Toast.makeText(this.historyActivity, errorMsg, Toast.LENGTH_LONG).show();
		}
	}
}
