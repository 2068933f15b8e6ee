/*
 * Handles a campaign query reply. It parses the data into the loader, hides the progress dialog
 * and stops the list's refresh or load-more animation. On a "200" status it appends or replaces
 * rows; otherwise it toasts the server's message or a generic connection error.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class CampaignResponseCallback implements UcConnect.ResponseCallback {

	final CampaignActivity activity;

	CampaignResponseCallback(final CampaignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(final String data) {
		this.activity.loader.parseResponse(data);
		CampaignActivity.dismissProgressDialog(this.activity);

		ResultPage page = this.activity.loader.response;
		// The activity's loading flag, set by the load listener, decides which animation is
		// stopped.
		if (this.activity.loading) {
			this.activity.listView.stopLoadMore();
		} else {
			this.activity.listView.stopRefresh();
		}

		this.activity.emptyView.setVisibility(View.GONE);
		if (page != null) {
			if (page.firstText != null && page.firstText.equals("200")) {
				if (this.activity.loading) {
					this.activity.adapter.addItems(page.items);
				} else {

					// The empty view shows only after a refresh whose total count is zero or less.
					if (this.activity.loader.totalSize <= 0) {
						this.activity.emptyView.setVisibility(View.VISIBLE);
					}

					this.activity.listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
					this.activity.adapter.replaceItems(page.items);
				}

				// Pull-to-load is enabled only when the loader's total equals the adapter count.
				// For example, a total of 30 with 30 rows shown enables it, and 30 with 20 rows
				// disables it.
				if (this.activity.loader.totalSize == this.activity.adapter.getCount()) {
					this.activity.listView.setPullLoadEnable(true);
				} else {
					this.activity.listView.setPullLoadEnable(false);
				}
			} else if (page.firstText != null) {
				Toast.makeText(this.activity, page.secondText,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.activity, R.string.uc_connectError,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this.activity, R.string.uc_connectError,
					Toast.LENGTH_SHORT).show();
		}
	}

}
