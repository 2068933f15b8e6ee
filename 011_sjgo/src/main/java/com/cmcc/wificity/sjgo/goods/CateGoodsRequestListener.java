/*
 * Reacts to the stages of a category goods request for CateGoodsListActivity. OnStart shows the
 * loading indicator only for page 1. The cancel, error and parse handlers each hide it and end the
 * grid's refresh. A parsed ResultBean is stored as lastResult, which the pull-up paging reads. It
 * is then shown, turned into an empty-view message, or reported with an error dialog.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;

import java.util.List;

/**
 * 品类商品列表请求回调
 */
final class CateGoodsRequestListener implements com.cylalix.afinal.a.d {

	final CateGoodsListActivity activity;

	CateGoodsRequestListener(CateGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnCancel() {
		LoadingUtil.hide();
		activity.refreshGrid.onRefreshComplete();
	}

	@Override
	public void OnError(String exception) {
		// A failed load moves page back by one, so the next pull-up asks for the same page again;
		// page 1 is never lowered.
		if (activity.page > 1) {
			activity.page--;
		}
		LoadingUtil.hide();
		activity.refreshGrid.onRefreshComplete();
		MessageDialog dialog = MessageDialog.make(activity.getActivity(), activity
				.getString(R.string.error_no_data_show));
		dialog.show();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void OnPaserComplete(Object obj) {
		ResultBean result = (ResultBean) obj;
		// Stored before any checks, so a null or non-200 result also becomes lastResult.
		activity.lastResult = result;
		LoadingUtil.hide();
		activity.refreshGrid.onRefreshComplete();

		if (result != null) {
			// Only result code "200" counts as success. A null or empty goods list under that code
			// is shown as an empty view, not as an error.
			if ("200".equals(result.getResult_code())) {
				if (result.getResult() != null && ((List<GoodsBean>) result.getResult()).size() != 0) {
					activity.showGoods(result);
				} else {

					// When not searching, pageOptType 2 and 3 use the small-show empty text and
					// every other type uses the general one. Searches always use the search empty
					// text.
					if (activity.pageOptType != 3
							&& activity.pageOptType != 2) {
						if (activity.isSearch) {
							activity.emptyText.setText(activity
									.getString(R.string.no_goods_search));
						} else {
							activity.emptyText.setText(activity
									.getString(R.string.no_goods_show));

						}
					} else {
						if (activity.isSearch) {
							activity.emptyText.setText(activity
									.getString(R.string.no_goods_search));
						} else {
							activity.emptyText.setText(activity
									.getString(R.string.no_goods_smallshow));
						}
					}
					activity.showEmptyView();
				}
			} else {
				MessageDialog dialog = MessageDialog.make(activity.getActivity(), activity.getString(R.string.error_no_data_show));
				dialog.show();
			}
		} else {
			MessageDialog dialog = MessageDialog.make(activity.getActivity(), activity.getString(R.string.error_no_data_show));
			dialog.show();
		}
	}

	@Override
	public void OnStart() {
		if (activity.page == 1) {
			LoadingUtil.show(activity.getActivity());
		}
	}
}
