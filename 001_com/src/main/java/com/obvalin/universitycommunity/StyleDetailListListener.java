/*
 * Callback for CampusStyleDetailActivity's list request. It parses the reply into listRequest and
 * stops the load-more or refresh indicator, depending on needReload. On "200" it appends or
 * replaces the adapter's items and enables pull-load when the adapter holds totalCount items. A
 * non-"200" code toasts the server's secondText; other failures toast a connection error. The
 * progress dialog is dismissed last on every path.
 */
package com.obvalin.universitycommunity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class StyleDetailListListener implements
UcConnect.ResponseCallback {
	final CampusStyleDetailActivity activity;

	StyleDetailListListener(CampusStyleDetailActivity campusstyledetailactivity) {
		this.activity = campusstyledetailactivity;
	}

	@Override
	public final void onResult(String s) {
		activity.listRequest.parseResponse(s);
		ResultPage response = activity.listRequest.response;
		// needReload chooses between the paging path (stop load-more, append items) and the
		// first-page path (stop refresh, replace items).
		if (activity.needReload)
			activity.listView.stopLoadMore();
		else
			activity.listView.stopRefresh();
		// Hidden first, and shown again only when a first-page load reports no data.
		activity.emptyView.setVisibility(View.GONE);
		if (response != null) {
			if (response.firstText != null
					&& response.firstText.equals("200")) {
				Log.e("tag",
						(new StringBuilder(
								"respObj.dataList.size=")).append(
								response.items.size()).toString());
				if (activity.needReload) {
					activity.adapter.appendItems(response.items);
				} else {
					// totalCount is read from listRequest, which is filled by the parse above.
					if (activity.listRequest.totalCount <= 0) {
						activity.emptyView.setVisibility(View.VISIBLE);
						// show a "温馨提示" dialog when there is no data
						CampusStyleDetailActivity.showAlert(activity, "温馨提示",
								activity.getString(R.string.uc_no_data));
					}
					activity.listView
							.setRefreshTime(DateFormatUtil.formatDate(
									System.currentTimeMillis(),
									"yyyy-MM-dd HH:mm:ss"));
					activity.adapter.replaceItems(response.items);
					// After a replace, the list scrolls back to the first row and the refresh time
					// is stamped with the current time.
					activity.listView.setSelection(0);
				}
				// Pull-load is enabled only when the adapter holds exactly totalCount items. For
				// example, 8 of 8 enables it, while 8 of 20 disables it.
				if (activity.listRequest.totalCount == activity.adapter
						.itemCount()) {
					activity.listView.setPullLoadEnable(true);
				} else {
					activity.listView.setPullLoadEnable(false);
				}
			} else if (response.firstText != null) {
				Toast.makeText(activity, response.secondText,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, R.string.uc_connectError,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, R.string.uc_connectError,
					Toast.LENGTH_SHORT).show();
		}
		// There is no early return above, so this runs after every branch.
		CampusStyleDetailActivity.dismissProgress(activity);
	}
}
