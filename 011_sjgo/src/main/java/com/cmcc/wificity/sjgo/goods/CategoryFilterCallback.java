/*
 * Fills index 0 of the activity's filterLists with category choices from a ResultBean reply.
 * OnStart shows the loading indicator, and each of the other three callbacks hides it. Unlike the
 * brand and store callbacks, it does not check the list for emptiness. Any "200" reply produces a
 * list headed by the empty-id entry, and a null result leaves that entry alone in the list.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品筛选回调
 */
final class CategoryFilterCallback implements d {
	final ConditionActivity conditionActivity;
	private final FilterListBean filterListBean;

	CategoryFilterCallback(ConditionActivity conditionActivity, FilterListBean filterListBean) {
		this.conditionActivity = conditionActivity;
		this.filterListBean = filterListBean;
	}

	@Override
	public void OnCancel() {
		LoadingUtil.dismiss();
	}

	@Override
	public void OnError(String ex) {
		LoadingUtil.dismiss();
		MessageDialog.showMessage(conditionActivity.getActivity(), R.string.network_error);
	}

	@Override
	public void OnPaserComplete(Object result) {
		ResultBean resultBean = (ResultBean) result;
		LoadingUtil.dismiss();
		// Any reply that is null or not "200" shows the network error message instead.
		if (resultBean != null && "200".equals(resultBean.getResult_code())) {

			List<FilterBean> filterList = new ArrayList<FilterBean>();

			FilterBean filterBean = new FilterBean();
			filterBean.setId("");
			filterBean.setName("\u6240\u6709");

			filterList.add(filterBean);

			if (resultBean.getResult() != null) {
				// The result is cast unchecked to a FilterBean list, and its elements are added as
				// they are rather than rebuilt into new beans.
				filterList.addAll((List<FilterBean>) resultBean.getResult());
			}
			filterListBean.setFilterListBean(filterList);
			conditionActivity.filterLists.set(0, filterListBean);

			conditionActivity.filterAdapter.setFilters(conditionActivity.filterLists);

		} else {
			MessageDialog.showMessage(conditionActivity.getActivity(), R.string.network_error);
		}

	}

	@Override
	public void OnStart() {
		LoadingUtil.show(conditionActivity.getActivity());
	}

}
