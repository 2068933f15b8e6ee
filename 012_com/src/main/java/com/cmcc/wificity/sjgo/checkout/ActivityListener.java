package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.bean.SideItemData;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

/** The offers running for orders, kept for the youth-offer dialogs. */
final class ActivityListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;

	ActivityListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void OnPaserComplete(ResultBean result) {
		if (result != null && "200".equals(result.getResult_code())) {
			fragment.activityInfoList = (List<SideItemData>) result.getResult();
		}
	}
}
