package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.common.ResultBean;

/** The tips of the asked kind; the tax tips (4) are shown at once, the others on the agreement line. */
final class TipsListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;

	TipsListener(CheckoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnPaserComplete(ResultBean result) {
		if (result == null || !"200".equals(result.getResult_code()) || result.getResult() == null) {
			return;
		}
		if (fragment.tipsConfId == 4) {
			fragment.showMessage(result.getResult().toString());
		} else {
			fragment.couponHintView.setText(result.getResult().toString());
		}
	}
}
