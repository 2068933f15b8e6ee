package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.bean.SideItemData;
import com.cmcc.wificity.sjgo.common.ResultBean;

import java.util.List;

/**
 * The store of the order: a store in the youth offer shows its notice first; one with several ways
 * to pay lets the user choose; otherwise the order is made with its only way (or online payment).
 */
final class StoreIdListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;

	StoreIdListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void OnPaserComplete(ResultBean result) {
		List<SideItemData> stores = result == null ? null : (List<SideItemData>) result.getResult();
		if (stores == null || stores.isEmpty()) {
			fragment.showToast("下单失败");
			return;
		}
		SideItemData store = stores.get(0);
		if ("1".equals(store.youthYn) && fragment.activityInfoList != null && !fragment.activityInfoList.isEmpty()) {
			CheckoutFragment.showYouthNoticeDialog(fragment, true);
		} else if (store.payMethods != null && store.payMethods.size() > 1) {
			CheckoutFragment.showPayTypeDialog(fragment, store.payMethods);
		} else {
			String payType = store.payMethods == null || store.payMethods.isEmpty() ? "1" : store.payMethods.get(0).key;
			CheckoutFragment.createOrder(fragment, payType, false);
		}
	}

	@Override
	public void OnError(String error) {
		fragment.showToast("下单失败");
	}
}
