/*
 * Handles order creation for MovieTicketQuanActivity and shows "创建订单..." while it runs. On code
 * "000000" it stores the order's backUrl and orderId in pendingLabel and pendingValue. It then
 * starts the payment intent that LoginSession builds from the order id. A null result, another
 * code or a load failure all show the yf_quan_auth_error toast. Every callback except onStart
 * hides the loading indicator.
 */
package com.cmcc.wificity.movie.activity;

import android.content.Intent;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.OrderBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.movie.view.CustomToast;

final class OrderCreateCallback implements LoadListener {
	final MovieTicketQuanActivity activity;

	OrderCreateCallback(MovieTicketQuanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading("创建订单...");
	}

	@Override
	public void onSuccess(Object result) {
		OrderBean orderBean = (OrderBean) result;
		activity.hideLoading();
		if (orderBean != null) {
			if (orderBean.code.equals("000000")) {
				activity.pendingLabel = orderBean.price.backUrl;
				activity.pendingValue = orderBean.price.orderId;
				// The return value is discarded, and createPayIntent is called statically.
				LoginSession.getInstance(activity.getActivity());
				Intent intent = LoginSession
						.createPayIntent(activity.pendingValue);
				activity.startActivity(intent);
			} else {
				// Order failures and a null result reuse the auth error text.
				CustomToast.create(activity.getActivity(),
						activity.getString(R.string.yf_quan_auth_error)).show();
			}
		} else {
			CustomToast.create(activity.getActivity(),
					activity.getString(R.string.yf_quan_auth_error)).show();
		}
	}

	@Override
	public void onFailure(final String error) {
		activity.hideLoading();
		CustomToast.create(activity.getActivity(),
				activity.getString(R.string.yf_quan_auth_error)).show();
	}

	@Override
	public void onCancel() {
		activity.hideLoading();
	}
}
