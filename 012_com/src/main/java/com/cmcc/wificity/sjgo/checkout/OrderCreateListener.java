package com.cmcc.wificity.sjgo.checkout;

import com.cmcc.wificity.sjgo.bean.PairBean;
import com.cmcc.wificity.sjgo.bean.PaymentBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.StringUtils;

/**
 * The order made: its payment page opens, or, when the server sends a notice with it, the notice is
 * confirmed first. A refused order shows the server's reason.
 */
final class OrderCreateListener implements com.cylalix.afinal.a.d<ResultBean> {

	final CheckoutFragment fragment;
	private final String payType;
	private final boolean youth;

	OrderCreateListener(CheckoutFragment fragment, String payType, boolean youth) {
		this.fragment = fragment;
		this.payType = payType;
		this.youth = youth;
	}

	@Override
	public void OnStart() {
		fragment.submitButton.setClickable(false);
		DialogUtils2.showLoading(fragment.getActivity());
	}

	@Override
	public void OnPaserComplete(ResultBean result) {
		DialogUtils2.dismissLoading();
		fragment.submitButton.setClickable(true);
		if (result == null || !"200".equals(result.getResult_code()) || !(result.getResult() instanceof PairBean)) {
			fragment.showToast(result == null || StringUtils.isEmpty(result.getResult_msg()) ? "下单失败" : result.getResult_msg());
			return;
		}
		PairBean order = (PairBean) result.getResult();
		fragment.orderId = order.key;
		PaymentBean payment = new PaymentBean();
		payment.url = order.value;
		ResultBean pay = new ResultBean();
		pay.setResult_code(result.getResult_code());
		pay.setResult(payment);
		fragment.pendingResult = pay;
		if (StringUtils.isEmpty(result.getResult_msg())) {
			CheckoutFragment.startPayment(fragment, pay);
		} else {
			ResultBean notice = new ResultBean();
			notice.setResult(result.getResult_msg());
			CheckoutFragment.showOrderConfirmDialog(fragment, notice);
		}
	}

	@Override
	public void OnError(String error) {
		DialogUtils2.dismissLoading();
		fragment.submitButton.setClickable(true);
		fragment.showToast("下单失败");
	}
}
