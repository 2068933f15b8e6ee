/*
 * Fills index 1 of filterLists with store choices from a RuZhuStoreListBean reply. After a head
 * entry with an empty id, each StoreItemBean's id and name become one FilterBean. OnStart shows
 * the loading indicator and the other three callbacks hide it, but OnError shows no message. The
 * FilterListBean passed to the constructor is changed in place and then stored.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.bean.RuZhuStoreListBean;
import com.cmcc.wificity.sjgo.bean.StoreItemBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.a.d;

import java.util.ArrayList;
import java.util.List;

final class StoreFilterCallback implements d {

	final ConditionActivity conditionActivity;
	private final FilterListBean filterListBean;

	StoreFilterCallback(ConditionActivity conditionActivity, FilterListBean filterListBean) {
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
		RuZhuStoreListBean brandListBean = (RuZhuStoreListBean) result;
		LoadingUtil.dismiss();
		// The result code is not checked. Only a null reply shows the network error, and a null or
		// empty store list leaves filterLists unchanged.
		if (brandListBean != null) {
			if (brandListBean.getList() != null && brandListBean.getList().size() > 0) {

				List<FilterBean> filterList = new ArrayList<FilterBean>();

				FilterBean filterBean = new FilterBean();
				filterBean.setId("");
				filterBean.setName("\u6240\u6709");

				filterList.add(filterBean);

				FilterBean item;
				for (StoreItemBean brandItemBean : brandListBean.getList()) {
					item = new FilterBean();
					item.setId(brandItemBean.id);
					item.setName(brandItemBean.name);
					filterList.add(item);
				}

				filterListBean.setFilterListBean(filterList);
				// With two stores, the stored list has three entries. set needs filterLists to
				// hold at least two elements.
				conditionActivity.filterLists.set(1, filterListBean);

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
