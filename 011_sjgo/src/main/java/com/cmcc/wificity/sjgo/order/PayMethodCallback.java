/*
 * Loads the order's payment methods and turns them into buttons. A "200" result is stored as
 * goodsSpecs, and the payMethods of its first entry are passed to buildPayMethodButtons. Every
 * other outcome, including a request error, shows the same cannot-get-payment-methods dialog.
 */
package com.cmcc.wificity.sjgo.order;

import com.cmcc.wificity.sjgo.bean.OrderInfoBean2;
import com.cmcc.wificity.sjgo.bean.PaymentMethodBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cylalix.afinal.callback.ParseCallback;

import java.util.List;

final class PayMethodCallback implements ParseCallback {
	final OrderFragment fragment;

	PayMethodCallback(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnCancel() {
		LoadingUtil.hide();
	}

	@Override
	public void OnError(String paramString) {
		LoadingUtil.hide();
		MessageDialog.create(fragment.getActivity(), "无法获取支付方式").show();
	}

	@Override
	public void OnPaserComplete(Object data) {
		ResultBean goodsBean = (ResultBean) data;
		LoadingUtil.hide();

		if (goodsBean != null && "200".equals(goodsBean.getResult_code())) {
			if (goodsBean.getResult() != null) {
				// goodsSpecs is replaced before the size check, so an empty list still overwrites
				// the earlier value that GiftRuleClickListener reads with get(0).
				fragment.goodsSpecs = (List<OrderInfoBean2>) goodsBean.getResult();
				if (fragment.goodsSpecs != null && fragment.goodsSpecs.size() > 0) {
					// Only the first entry's methods are used, and any further entries are
					// ignored.
					List<PaymentMethodBean> paymentMethods = fragment.goodsSpecs.get(0).payMethods;
					if (paymentMethods != null && paymentMethods.size() > 0) {
						fragment.buildPayMethodButtons(paymentMethods);
					} else {
						MessageDialog.create(fragment.getActivity(), "无法获取支付方式").show();
					}
				} else {
					MessageDialog.create(fragment.getActivity(), "无法获取支付方式").show();
				}
			} else {
				MessageDialog.create(fragment.getActivity(), "无法获取支付方式").show();
			}
		} else {
			MessageDialog.create(fragment.getActivity(), "无法获取支付方式").show();
		}
	}

	@Override
	public void OnStart() {
		LoadingUtil.show(fragment.getActivity());
	}
}
