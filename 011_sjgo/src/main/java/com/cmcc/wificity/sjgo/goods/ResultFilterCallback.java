/*
 * Fills index 5 of filterLists with choices from a ResultBean whose result is a FilterBean list.
 * It places a head entry with an empty id first, then adds the received beans as they are. OnStart
 * shows the loading indicator, OnCancel, OnError and OnPaserComplete hide it, and OnError shows no
 * message.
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
 * 商品过滤
 */
final class ResultFilterCallback implements d {

	final ConditionActivity conditionActivity;
	private final FilterListBean filterListBean;

	ResultFilterCallback(ConditionActivity conditionActivity, FilterListBean filterListBean) {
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
	}

	@Override
	public void OnPaserComplete(Object result) {
		ResultBean resultBean = (ResultBean) result;
		LoadingUtil.dismiss();
		// The result code is not checked. Only a null reply shows the network error, and a null or
		// empty list leaves index 5 unchanged.
		if (resultBean != null) {
			if (resultBean.getResult() != null && ((List<FilterBean>) resultBean.getResult()).size() > 0) {
				List<FilterBean> filterList = new ArrayList<FilterBean>();

				FilterBean filterBean = new FilterBean();
				filterBean.setId("");
				filterBean.setName("\u6240\u6709");

				filterList.add(filterBean);
				filterList.addAll((List<FilterBean>) resultBean.getResult());

				filterListBean.setFilterListBean(filterList);
				// set requires filterLists to hold at least six elements.
				conditionActivity.filterLists.set(5, filterListBean);

				conditionActivity.filterAdapter.setFilters(conditionActivity.filterLists);

			}

		} else {
			MessageDialog.showMessage(conditionActivity.getActivity(), R.string.network_error);
		}

	}

	@Override
	public void OnStart() {
		LoadingUtil.show(conditionActivity.getActivity());
	}

}
