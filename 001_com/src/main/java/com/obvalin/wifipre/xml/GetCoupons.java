/*
 * Loads the coupons issued for a shop from /info/coupon/json, sending the shop id and the cid
 * given to the constructor. Parsing stores totalCount in mTotalSize, rebuilds coupons with one
 * Coupon per entity, then posts GETCOUPON_SUCCESS. Callers read coupons from this object.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.RequestMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取门店和点评发放的优惠券
 */
public class GetCoupons extends RequestMessage {

    /**
     * 获取门店和点评发放的优惠券成功
     */
    public static final int   GETCOUPON_SUCCESS = 13565956;

    private static final long serialVersionUID  = 5865400469322029401L;

    public ArrayList<Coupon>  coupons           = new ArrayList<Coupon>();
    private String            shopId;
    private String            mCID;

    public GetCoupons(Handler handler,String cid, String shopId) {
        super(handler, "/info/coupon/json", 0);
        this.shopId = shopId;
        this.mCID = cid;
    }

    @Override
    protected void setParameters() throws Exception {
        mJsonObject.put("id", shopId);
        mJsonObject.put("cid", mCID);
    }

    @Override
    protected void parserJson() {
        try {
            if (mResult.has("totalCount")) {
                mTotalSize = mResult.getInt("totalCount");
            }
            // The list is cleared before refilling, so a repeated request replaces the earlier
            // results instead of appending to them.
            coupons.clear();
            if (mResult.has("entities")) {
                String entities = mResult.getString("entities");
                JSONArray array = new JSONArray(entities);
                // One entity that fails to parse ends the whole parse in the outer catch. The
                // handler is then not notified, and coupons holds only the entries before that
                // one.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject rollerObject = array.getJSONObject(i);
                    Coupon coupon = new Coupon();
                    coupon.parseJson(rollerObject);
                    coupons.add(coupon);
                }
            }
            if (mHandler != null) {
                mHandler.obtainMessage(GETCOUPON_SUCCESS).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
