package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.bean.FreightConfig;
import com.cmcc.wificity.sjgo.bean.PostageBean;
import com.cmcc.wificity.sjgo.common.ResultBean;

/** The store's postage rule (fee below a threshold, and its note); the prices follow it. */
final class PostageListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;

	PostageListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnPaserComplete(ResultBean result) {
		FreightConfig config = new FreightConfig();
		if (result != null && result.getResult() instanceof PostageBean) {
			PostageBean postage = (PostageBean) result.getResult();
			config.threshold = Double.isNaN(postage.postageBase) ? 0 : postage.postageBase;
			config.fee = Double.isNaN(postage.postageFee) ? 0 : postage.postageFee;
			config.message = postage.postageNote;
		}
		fragment.freightConfig = config;
		fragment.refreshPrice(false);
	}

	@Override
	public void OnError(String error) {
		OnPaserComplete(null);
	}
}
