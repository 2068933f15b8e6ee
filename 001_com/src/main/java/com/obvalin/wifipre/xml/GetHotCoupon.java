/*
 * Loads hot coupons from a path and request type the caller gives, with no body parameters.
 * Parsing stores totalCount in mTotalSize when present, rebuilds coupons from the entities array,
 * then posts GETHOTCOUPONS_SUCCESS. Callers read coupons from this object.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.RequestMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取热门可用的优惠券列表
 */
public class GetHotCoupon extends RequestMessage {
    /**
     * 获取热门可用优惠券信息成功
     */
    public static final int GETHOTCOUPONS_SUCCESS = 19088743;

    public ArrayList<Coupon> coupons = new ArrayList<Coupon>();

    public GetHotCoupon(Handler handler, String path, int type) {
        super(handler, path, type);
    }

    @Override
    protected void setParameters() throws Exception {

    }

    @Override
    protected void parserJson() {
        try {
            if (mResult.has("totalCount")) {
                mTotalSize = mResult.getInt("totalCount");

            }

            coupons.clear();
            // With no entities key the list is empty but success is still posted. A parse error in
            // any entry skips the message and leaves a partial list.
            if (mResult.has("entities")) {
                String entities = mResult.getString("entities");
                JSONArray array = new JSONArray(entities);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject rollerObject = array.getJSONObject(i);
                    Coupon coupon = new Coupon();
                    coupon.parseJson(rollerObject);
                    coupons.add(coupon);
                }
            }
            if (mHandler != null) {
                mHandler.obtainMessage(GETHOTCOUPONS_SUCCESS).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
