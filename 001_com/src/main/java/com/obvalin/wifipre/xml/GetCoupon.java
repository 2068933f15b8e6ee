/*
 * Fetches one coupon by couponId at a path the caller gives and reports success or failure to the
 * handler. The reply's "result" is read as a string, and only "true" counts as success. A model
 * with jtype 2 is parsed into the coupon field. On failure, GET_COUPON_FAIL is sent, with the
 * server message as obj when that message is not empty.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;
import android.os.Message;

import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.RequestMessage;
import com.obvalin.wifipre.model.SearchParameter;
import com.obvalin.wifipre.model.Shop;

import org.json.JSONObject;

/**
 * 获取门店和点评发放的优惠券
 */
public class GetCoupon extends RequestMessage {

    /**
     * 获取门店和点评发放的优惠券成功
     */
    public static final int   GET_COUPON_SUCCESS = 74565;
    public static final int   GET_COUPON_FAIL    = 74566;

    private SearchParameter mParams;
    public Coupon coupon;

    public GetCoupon(Handler handler, String path) {
        super(handler, path, 0);
    }

    @Override
    protected void setParameters() throws Exception {
    	if(mParams!=null){
    		mJsonObject.put("couponId", mParams.couponId);
    	}
    }

    @Override
    protected void parserJson() {
        try {
            String state = null;
            if (mResult.has("result")) {
                state = mResult.getString("result");
            }

            // A missing "result" leaves state null, which is treated like any other value that is
            // not "true" and sends the failure message.
            if ("true".equals(state)) {
                // Success is reported even when no model arrives or the model has another jtype,
                // so coupon can still be null when GET_COUPON_SUCCESS is handled.
                if (mResult.has("model")) {
                    JSONObject jsonObject = mResult.getJSONObject("model");
                    if (jsonObject.has("jtype")) {
                        int jtype = jsonObject.getInt("jtype");
                        if (jtype == 1) {
                            Shop shop = new Shop();
                            shop.parseJson(jsonObject);
                        } else if (jtype == 2) {
                            coupon = new Coupon();
                            coupon.parseJson(jsonObject);
                        }
                    }
                }
                if (mHandler != null) {
                    // 通知handler 获取成功
                    mHandler.obtainMessage(GET_COUPON_SUCCESS).sendToTarget();
                }

            } else {
                if (mHandler != null) {
                    Message message = new Message();
                    message.what = GET_COUPON_FAIL;
                    // obj stays null when the reply has no message or an empty one, so the handler
                    // must allow for a missing text.
                    String variCode = "";
                    if (mResult.has("message")) {
                        variCode = mResult.getString("message");
                        if (variCode != null && !"".equals(variCode)) {
                            message.obj = variCode;
                        }
                    }
                    mHandler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSearchParameter(SearchParameter params) {
        mParams = params;
    }

}
