/*
 * Handles the create-order response for CinemaSeatActivity. On the success code it stores the
 * order id and starts the payment screen built by LoginSession. A failure or any other code shows
 * the order-error toast.
 */
package com.cmcc.wificity.movie.activity;

import android.content.Intent;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.bean.OrderBean;
import com.cmcc.wificity.movie.loader.LoadListener;
import com.cmcc.wificity.movie.util.LoginSession;
import com.cmcc.wificity.movie.view.CustomToast;

final class SeatOrderCallback implements LoadListener {

    final CinemaSeatActivity activity;

    SeatOrderCallback(CinemaSeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.hideLoading();
    }

    @Override
    public final void onFailure(String errorMsg) {
        this.activity.hideLoading();
        if (this.activity.getActivity() != null) {
        	CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_order_error)).show();
        }
    }

    @Override
    public final void onStart() {
        activity.showLoading("创建订单...");
    }

    @Override
    public final void onSuccess(Object result) {
    	Intent intent;
        OrderBean orderBean = (OrderBean) result;
        this.activity.hideLoading();
        // When getActivity() is null, only the indicator is hidden and nothing else is shown.
        if (this.activity.getActivity() != null) {
            if (orderBean != null && orderBean.code.equals("000000")) {
                // orderId and payInfo both receive the order id, and the payment intent is built
                // from payInfo.
                this.activity.orderId = orderBean.price.orderId;
                this.activity.payInfo = orderBean.price.orderId;
                LoginSession.getInstance(this.activity.getActivity());
                intent = LoginSession.createPayIntent(this.activity.payInfo);
                this.activity.startActivity(intent);
                return;
            }
            CustomToast.create(this.activity.getActivity(), this.activity.getString(R.string.movie_order_error)).show();
        }
    }
}
