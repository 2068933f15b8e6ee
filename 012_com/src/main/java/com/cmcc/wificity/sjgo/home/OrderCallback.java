/*
 * Handles the reply to placing an order from PayOrderFragment. submitButton is unclickable while
 * the request runs and becomes clickable again on every parsed, error and cancel path, which
 * blocks double submission. A "200" result with a PairBean stores its key as orderId. Mode "1"
 * then goes to handleOrderResult, and any other mode goes to handleOrderPay(fromCart). Failures
 * end in a toast.
 */
package com.cmcc.wificity.sjgo.home;

import com.cmcc.wificity.sjgo.bean.PairBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.cmcc.wificity.sjgo.utils.Validator;

/**
 * 下单回调
 */
final class OrderCallback implements com.cylalix.afinal.a.d {
    final PayOrderFragment fragment;
    private final String mode;
    private final boolean fromCart;

    OrderCallback(PayOrderFragment fragment, String mode, boolean fromCart) {
        this.fragment = fragment;

        this.mode = mode;
        this.fromCart = fromCart;
    }

    @Override
    public void OnStart() {
        DialogUtils2.showLoading(fragment.getActivity());
        fragment.submitButton.setClickable(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object obj) {
        ResultBean orderResult = (ResultBean) obj;
        DialogUtils2.dismissLoading();
        // Stored even when the order failed, so the fragment's orderResult reflects the latest
        // parsed reply.
        fragment.orderResult = orderResult;
        if (fragment.orderResult != null && "200".equals(fragment.orderResult.getResult_code())
                && fragment.orderResult.getResult() != null) {
            PairBean pair = (PairBean) fragment.orderResult.getResult();
            fragment.orderId = pair.key;
            if ("1".equals(mode)) {
                fragment.handleOrderResult(fragment.orderResult);
            } else {
                fragment.handleOrderPay(fromCart);
            }
        } else if (fragment.orderResult != null && fragment.orderResult.getResult_msg() != null) {
            // Only a "201" code may show the server's own message, and only when it is not empty.
            // Every other failure shows the generic 下单失败 text.
            if ("201".equals(fragment.orderResult.getResult_code())) {
                if (!Validator.isNullLiteralOrEmpty(fragment.orderResult.getResult_msg())) {
                    fragment.showToast(fragment.orderResult.getResult_msg());
                } else {
                    fragment.showToast("下单失败");
                }
            } else {
                fragment.showToast("下单失败");
            }
        } else {
            fragment.showToast("下单失败");
        }
        // Also runs after the success handlers, so the button is clickable again once
        // handleOrderResult or handleOrderPay returns.
        fragment.submitButton.setClickable(true);
    }

    @Override
    public void OnError(String error) {
        DialogUtils2.dismissLoading();
        fragment.showToast(error);
        fragment.submitButton.setClickable(true);
    }

    @Override
    public void OnCancel() {
        DialogUtils2.dismissLoading();
        fragment.submitButton.setClickable(true);
    }
}
