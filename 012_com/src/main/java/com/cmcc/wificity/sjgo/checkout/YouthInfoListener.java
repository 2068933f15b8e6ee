package com.cmcc.wificity.sjgo.checkout;

import android.app.Dialog;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

/** The youth offer's form sent: the offer's shop opens, or the server's reason is shown. */
final class YouthInfoListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;
	private final Dialog dialog;

	YouthInfoListener(CheckoutFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void OnPaserComplete(ResultBean result) {
		if (result != null && "200".equals(result.getResult_code())) {
			dialog.dismiss();
			CheckoutFragment.openYouthPhoneShop(fragment);
		} else {
			fragment.showToast(result == null || StringUtils.isEmpty(result.getResult_msg()) ? "提交失败" : result.getResult_msg());
		}
	}

	@Override
	public void OnError(String error) {
		fragment.showToast("提交失败");
	}
}
