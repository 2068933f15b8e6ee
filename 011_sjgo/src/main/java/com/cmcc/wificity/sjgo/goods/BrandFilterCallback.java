/*
 * Turns a brand list reply into the brand entry of the activity's filter lists. OnStart shows the
 * loading indicator, and OnCancel, OnError and OnPaserComplete hide it again. On a result code of
 * "200" with a non-empty list, it builds a new FilterBean list. The list starts with a head entry
 * with an empty id, followed by one entry per brand. It stores the list in the FilterListBean
 * given to the constructor, puts that bean at index 3 of filterLists, and hands all of filterLists
 * to filterAdapter.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.BrandItemBean;
import com.cmcc.wificity.sjgo.bean.BrandListBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表筛选-品牌
 */
final class BrandFilterCallback implements d {

	final ConditionActivity conditionActivity;
	private final FilterListBean filterListBean;

	BrandFilterCallback(ConditionActivity conditionActivity, FilterListBean filterListBean) {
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
		BrandListBean brandListBean = (BrandListBean) result;
		LoadingUtil.dismiss();
		// A null reply or any code other than "200" shows the network error message. A "200" reply
		// with a null or empty brand list changes nothing and shows no message.
		if (brandListBean != null && "200".equals(brandListBean.getResult_code())) {
			if (brandListBean.getList() != null && brandListBean.getList().size() > 0) {

				List<FilterBean> filterList = new ArrayList<FilterBean>();

				// The head entry carries an empty id instead of a brand id, so two brands yield a
				// list of three entries.
				FilterBean filterBean = new FilterBean();
				filterBean.setId("");
				filterBean.setName("\u6240\u6709");

				filterList.add(filterBean);

				FilterBean item;
				for (BrandItemBean brandItemBean : brandListBean.getList()) {
					item = new FilterBean();
					item.setId(brandItemBean.id);
					item.setName(brandItemBean.name);
					filterList.add(item);
				}

				filterListBean.setFilterListBean(filterList);
				// set replaces the element at index 3. filterLists must already hold at least four
				// elements, or this throws IndexOutOfBoundsException.
				conditionActivity.filterLists.set(3, filterListBean);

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
