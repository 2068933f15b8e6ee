/*
 * Drives the pull-to-refresh grid of CateGoodsListActivity. Pulling down stamps the header with
 * the current date and time and reloads from scratch through refreshGoods. Pulling up loads the
 * next page with loadGoods until the total page count in lastResult is reached.
 */
package com.cmcc.wificity.sjgo.goods;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 品类商品列表的刷新
 */
final class CateGoodsRefreshListener implements OnRefreshListener2<GridView> {

	final CateGoodsListActivity activity;

	CateGoodsRefreshListener(CateGoodsListActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> view) {
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		view.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(activity.getString(R.string.pull_to_refresh_last_label,
				label));

		activity.refreshGoods();
	}

	// 上拉加载
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> t) {
		// With no result yet, or with page already at or past getTotalPage(), nothing is
		// requested. For example, page 3 of 3 shows the no-more-data dialog. onRefreshComplete is
		// still called so the footer spinner stops.
		if (activity.lastResult == null || activity.page >= activity.lastResult.getTotalPage()) {
			MessageDialog dialog = MessageDialog.make(activity.getActivity(), activity
					.getString(R.string.no_more_data));
			dialog.show();
			activity.refreshGrid.onRefreshComplete();
		} else {
			// The page number goes up by one before loadGoods runs, because loadGoods reads it to
			// choose which page to fetch.
			activity.page = activity.page += 1;
			activity.loadGoods();
		}
	}
}
