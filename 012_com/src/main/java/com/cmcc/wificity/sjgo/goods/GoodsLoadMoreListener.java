/*
 * Loads the next page of tag goods when the list asks for more, or tells the user there is none
 * and closes the refresh widget.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cylalix.pulltorefresh.library.OnLoadMoreListener;

final class GoodsLoadMoreListener implements OnLoadMoreListener {
	final SmallShowGoodsGridActivity activity;
	GoodsLoadMoreListener(SmallShowGoodsGridActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoadMore() {
		// Pages are counted against the total of the last result, so at page 3 of 3 nothing is
		// loaded and the toast shows instead. With no result yet, the toast shows too.
		if (activity.resultBean != null && activity.page < activity.resultBean.getTotalPage()) {
			activity.page = activity.page + 1;
			activity.loadTagGoods();
		} else {
			CustomToast.createWithResource(activity.getActivity(), activity.getString(R.string.toast_view_no_more_list)).show();
			// 通知刷新部件-刷新完毕
			activity.refreshView.onRefreshComplete();
			activity.refreshView.onLoadMoreComplete();
		}
	}
}
