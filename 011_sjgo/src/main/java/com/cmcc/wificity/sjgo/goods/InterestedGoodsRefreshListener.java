/*
 * Drives pull-to-refresh paging for the interested goods grid. Method a restarts from page 1 and
 * method b loads the next page. Both call loadRandomGoods, and InterestedGoodsCallback then
 * updates lastResult and undoes a failed page step.
 */
package com.cmcc.wificity.sjgo.goods;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.n;

final class InterestedGoodsRefreshListener implements n<GridView> {
	final InterestedGoodsGridActivity interestedGoodsActivity;

	InterestedGoodsRefreshListener(InterestedGoodsGridActivity interestedGoodsActivity) {
		this.interestedGoodsActivity = interestedGoodsActivity;
	}

	@Override
	public void a(PullToRefreshBase<GridView> refreshView) {
		// The current time, formatted with date, time and abbreviated names, becomes the
		// last-updated label before the reload starts.
		String label = DateUtils.formatDateTime(interestedGoodsActivity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.a(true, false).setLastUpdatedLabel(interestedGoodsActivity.getString(R.string.last_update_time, label));
		// Clearing goodsList and resetting page before loading keeps earlier pages out of the
		// refreshed grid.
		interestedGoodsActivity.goodsList.clear();
		interestedGoodsActivity.page = 1;
		interestedGoodsActivity.loadRandomGoods();
	}

	@Override
	public void b(PullToRefreshBase<GridView> refreshView) {
		// A null lastResult, or a page already at the last page, shows the no-more-results message
		// and calls refreshGrid.i() instead of loading. For example, page 3 of 3 stops here.
		if (interestedGoodsActivity.lastResult != null && interestedGoodsActivity.page < interestedGoodsActivity.lastResult.getTotalPage()) {
			interestedGoodsActivity.page += 1;
			interestedGoodsActivity.loadRandomGoods();
		} else {
			MessageDialog.create(interestedGoodsActivity.getActivity(), interestedGoodsActivity.getString(R.string.empty_result2))
					.show();
			interestedGoodsActivity.refreshGrid.i();
		}
	}

}
