/*
 * Submits a coupon purchase: a coupon costing more than 0 goes through an order JSON sent by
 * RequestHelper and parsed by OrderResponseParser, while a free one reuses the activity's buy
 * request.
 */
package com.obvalin.wifipre;

import android.os.Message;

import com.obvalin.wifipre.net.RequestHelper;

/*package*/ final class OrderSubmitTask implements Runnable {
    /*package*/ final CouponDetailActivity activity;    // 优惠劵订单提交任务

    /*package*/ OrderSubmitTask(CouponDetailActivity activity) {
        this.activity = activity;
    }
    
    public final void run() {
        if (activity.coupon.cost > 0) { // 付费优惠券
            String orderJson = null;
            try {
                orderJson = activity.buildOrderJson();
            } catch (Exception e1) {
                e1.printStackTrace();
                // A build failure sends 13565954 with the exception and stops before any request.
                Message msg = activity.handler.obtainMessage(13565954);
                msg.obj = e1;
                msg.sendToTarget();
                return;
            }
            activity.couponXmlRequest = new OrderResponseParser(this,activity.handler);
            try {
                RequestHelper.send(orderJson, activity.couponXmlRequest);
            } catch (Exception e) {
                e.printStackTrace();
                Message msg = activity.handler.obtainMessage(13565954);
                msg.obj = e;
                msg.sendToTarget();
            }
        } else {    // 免费优惠券
            activity.buyRequest.sendRequest();
        }
    }
}
