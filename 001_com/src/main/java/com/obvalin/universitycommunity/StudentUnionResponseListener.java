/*
 * Applies one page of recent trends to the student union screen. It stops the list's refresh and
 * load-more indicators and merges the page into recentTrends. It then sets the footer state and
 * any error message before refreshing the adapter.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.RecentTrendObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;

import java.util.ArrayList;
import java.util.List;

final class StudentUnionResponseListener implements ResponseListener {

	final StudentUnionActivity studentUnionActivity;

	StudentUnionResponseListener(StudentUnionActivity activity) {
		studentUnionActivity = activity;
	}

	@Override
	public final void onResponseComplete(ResultPage rp) {
		if (studentUnionActivity.loadingDialog != null && studentUnionActivity.loadingDialog.isShowing()) {
			studentUnionActivity.loadingDialog.dismiss();
		}
		studentUnionActivity.recentTrendList.stopRefresh();
		studentUnionActivity.recentTrendList.stopLoadMore();
		// The error message is cleared first, so a successful page removes an earlier one.
		studentUnionActivity.recentTrendAdapter.setErrorMsg((String) null);
		if (rp == null) {
			studentUnionActivity.recentTrendAdapter.setErrorMsg(studentUnionActivity.getString(R.string.uc_connectError));
		}
		else if ("200".equals(rp.firstText)) {
			List<RecentTrendObject> list = new ArrayList<RecentTrendObject>();
			for (final ResponseData rd : rp.items) {
				// Each item is cast to RecentTrendObject, so the page must hold only that type.
				list.add((RecentTrendObject) rd);
			}
			// first page: replace the old items
			if (studentUnionActivity.recentTrendLoader.pageIndex == 0) {
				studentUnionActivity.recentTrends.clear();
				// The list was just cleared, so this test is true only when the first page comes
				// back empty.
				if (studentUnionActivity.recentTrends.size() == 0 && list.size() == 0) {
					studentUnionActivity.recentTrendAdapter.setErrorMsg(studentUnionActivity.getString(R.string.uc_noResult));
				}
			}
			studentUnionActivity.recentTrends.addAll(list);
			// pageNo is compared with the number of items as if it were the total. With 30 loaded
			// and pageNo 30 the footer shows no more; with 20 loaded it shows has more.
			if (studentUnionActivity.recentTrends.size() >= rp.pageNo) {
				studentUnionActivity.recentTrendList.footer.setNoMore();
			}
			else {
				studentUnionActivity.recentTrendList.footer.setHasMore();
			}
		}
		else if (rp.secondText != null) {
			studentUnionActivity.recentTrendAdapter.setErrorMsg(rp.secondText);
		}
		studentUnionActivity.recentTrendAdapter.notifyDataSetChanged();
	}
}
