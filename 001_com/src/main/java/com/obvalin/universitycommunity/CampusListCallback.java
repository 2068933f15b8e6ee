/*
 * Handles a page of messages for MessageActivity. It parses the raw response through the
 * activity's messageRequest and stops the list's refresh or load-more indicator. It then appends
 * the items or replaces the whole list, depending on the hasMore flag that PullLoadListener sets
 * before each request.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class CampusListCallback implements UcConnect.ResponseCallback {
	final MessageActivity activity;
	
	CampusListCallback(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String response) {
		System.out.println("接口数据:" + response);
		
		activity.messageRequest.parseResponse(response);
		MessageActivity.dismissWaitDialog(activity);
		ResultPage rp = activity.messageRequest.response;
		
		// hasMore tells which pull gesture started this request, so the matching indicator is the
		// one stopped.
		if (activity.hasMore) {
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
		
		activity.emptyView.setVisibility(View.GONE);
		
		if (rp != null) {
			if (rp.firstText != null && rp.firstText.equals("200")) {
				if (activity.hasMore) {
					activity.adapter.addMessages(rp.items);
				} else {
					// The empty view comes back only on a first-page reload with a totalCount of
					// zero or less; appending never shows it.
					if (activity.messageRequest.totalCount <= 0) {
						activity.emptyView.setVisibility(View.VISIBLE);
					}
					
					activity.listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
					activity.adapter.setMessages(rp.items);
				}
				
				// Pull-to-load is enabled only when totalCount equals the number of items now in
				// the adapter; for example, totalCount 30 with 15 items shown disables it.
				if (activity.messageRequest.totalCount == activity.adapter.getCount()) {
					activity.listView.setPullLoadEnable(true);
				} else {
					activity.listView.setPullLoadEnable(false);
				}
			} else if (rp.firstText != null) {
				Toast.makeText(activity, rp.secondText, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
		}
	}
}
