/*
 * Fills index 6 of filterLists with coupon choices from a ResultBean reply. After a head entry
 * with an empty id, each NewCouponBean becomes a FilterBean whose id is the coupon code and whose
 * name is the coupon name. OnStart shows the loading indicator, and OnCancel, OnError and
 * OnPaserComplete hide it. The result code is never checked, and OnError shows no message.
 */
package com.cmcc.wificity.sjgo.goods;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterBean;
import com.cmcc.wificity.sjgo.goods.bean.FilterListBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品过滤-优惠券
 */
final class CouponFilterCallback implements d {

	final ConditionActivity conditionActivity;
	private final FilterListBean filterListBean;

	CouponFilterCallback(ConditionActivity conditionActivity, FilterListBean filterListBean) {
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
		ResultBean couponResult = (ResultBean) result;
		LoadingUtil.dismiss();
		// Only a null reply shows the network error. A reply with a null or empty coupon list
		// leaves filterLists untouched.
		if (couponResult != null) {
			if (couponResult.getResult() != null && ((List<NewCouponBean>) couponResult.getResult()).size() > 0) {

				List<FilterBean> filterList = new ArrayList<FilterBean>();

				FilterBean filterBean = new FilterBean();
				filterBean.setId("");
				filterBean.setName("\u6240\u6709");

				filterList.add(filterBean);

				FilterBean item;
				// Three coupons give a list of four entries, with the head entry first.
				for (NewCouponBean couponBean : (List<NewCouponBean>) couponResult.getResult()) {
					item = new FilterBean();
					item.setId(couponBean.getCouponCode());
					item.setName(couponBean.getCouponName());
					filterList.add(item);
				}

				filterListBean.setFilterListBean(filterList);
				// set needs filterLists to hold at least seven elements, or it throws
				// IndexOutOfBoundsException.
				conditionActivity.filterLists.set(6, filterListBean);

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
