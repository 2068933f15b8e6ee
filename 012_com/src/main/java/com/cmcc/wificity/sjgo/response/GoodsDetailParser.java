/*
 * Parses a goods-detail response. Its data object goes to GoodsParser.parseGoods, and the returned
 * GoodsBean is then stamped with the top-level status and msg. paserJSON forwards to the static
 * parseGoodsDetail, which keeps no state.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.parser.GoodsParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情解析
 */
public final class GoodsDetailParser extends com.cylalix.afinal.a.a {

    public GoodsDetailParser(Context context, String url, int timeout) {
        // The base receives the caller's timeout value.
        super(context, url, timeout);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseGoodsDetail(result);
    }

    /**
     * 解析获取到的数据
     */
    private static GoodsBean parseGoodsDetail(String result) {
        GoodsBean goodsBean = null;
        // Null is returned for empty text, for malformed JSON and for a response without a data
        // object.
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                JSONObject dataObject = jsonObject.optJSONObject("data");

                if (dataObject != null) {
                    goodsBean = GoodsParser.parseGoods(dataObject);
                    // The status and msg are set only after parseGoods has built the bean, so they
                    // replace any code or message set during that call.
                    goodsBean.setResult_code(jsonObject.optString("status"));
                    goodsBean.setResult_msg(jsonObject.optString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return goodsBean;
    }
}
