/*
 * Marks a shop as collected by sending its id to /info/collect/json. The reply body is never read:
 * parsing always posts COLLECT_SHOP_SUCCESS, so the handler must be non-null.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.RequestMessage;

public class CollectShop extends RequestMessage {
    /**
     * 收藏店铺成功
     */
    public static final int COLLECT_SHOP_SUCCESS = 13565954;

    private static final long serialVersionUID = -5749926482629229613L;
    private String            mShopId;

    public CollectShop(String shopId, Handler handler) {
        super(handler, "/info/collect/json", 0);
        mShopId = shopId;
    }

    @Override
    protected void setParameters() throws Exception {
        mJsonObject.put("id", mShopId);
    }

    @Override
    public void parserJson() {
        mHandler.sendEmptyMessage(COLLECT_SHOP_SUCCESS);
    }
}
