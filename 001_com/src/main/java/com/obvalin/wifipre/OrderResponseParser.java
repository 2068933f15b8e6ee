/*
 * Parses an order reply into fields of the coupon detail activity, then posts 13566225 to the
 * handler. The result, orderId, backUrl and message keys land in couponIdText, shopNameText,
 * shopTypeText and usageText; missing keys leave the old values.
 */
package com.obvalin.wifipre;

import android.os.Handler;
import android.os.Message;

import com.obvalin.wifipre.xml.JsonResponseParser;

final class OrderResponseParser extends JsonResponseParser {
    final OrderSubmitTask task;
    OrderResponseParser(OrderSubmitTask task, Handler handler) {
        super(handler);
        this.task = task;
    }
    @Override
    protected final void parserJson() {
        try {            
            System.out.println("订单:" + mResult.toString());
            if (mResult.has("result")) {
            	task.activity.couponIdText = mResult.getString("result");
            }
            if (mResult.has("orderId")) {
            	task.activity.shopNameText = mResult.getString("orderId");
            }
            if (mResult.has("backUrl")) {
            	task.activity.shopTypeText = mResult.getString("backUrl");
            }
            if (mResult.has("message")) {
            	task.activity.usageText = mResult.getString("message");
            }
            
            // The message goes out only after every present key is copied, so the handler reads
            // complete fields; a parse exception skips it.
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = 13566225;
                mHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
