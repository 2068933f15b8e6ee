/*
 * Reserves a coupon by sending its couponId to /info/reserveCoupon/json and reports the outcome to
 * the handler. The reply is handled only when it has a "success" key. Its "result" flag then
 * chooses between BUY_MYCOUPONS_SUCCESS and message 13565953, which carries the server message
 * under the "error" bundle key.
 */
package com.obvalin.wifipre.xml;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obvalin.wifipre.model.RequestMessage;

import org.json.JSONException;

public class BuyCoupon extends RequestMessage{
	public static final int BUY_MYCOUPONS_SUCCESS = 13565964;
    private static final long serialVersionUID = 3889889951667791986L;
    String couponId;
    public BuyCoupon(Handler handler,String couponId) {
		super(handler,"/info/reserveCoupon/json",0);
		this.couponId = couponId;
	}
    @Override
    protected void setParameters() throws Exception {
        mJsonObject.putOpt("couponId", couponId);
    }
	@Override
    protected void parserJson() {
		if (mResult.has("success")) {
			try {
				boolean result = mResult.getBoolean("result");
				if (mHandler!=null) {
					if (result) {
						mHandler.obtainMessage(BUY_MYCOUPONS_SUCCESS).sendToTarget();
					} else {
						String errorString = mResult.getString("message");
						Message msg = new Message();
						msg.what = 13565953;
						Bundle bundle = new Bundle();
						bundle.putString("error", errorString);
						msg.setData(bundle);
						mHandler.sendMessage(msg);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	

}
