/*
 * Parses a paged goods list response into a ResultBean holding paging fields and the goods list
 * that GoodsParser builds. Unlike GoodsPageParser, it returns null unless the response contains at
 * least one goods item. Callers can therefore treat null as "nothing to show", which covers empty
 * text, malformed JSON, a missing data object and an empty list alike.
 */
package com.cmcc.wificity.sjgo.goods.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.common.ResultBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description:商品列表解析类<br>
 * 
 */
public final class GoodsListParser extends com.cylalix.afinal.a.a {

    public GoodsListParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String json) {
        return parseGoodsList(json);
    }

    // 只有列表数据不为空时才返回结果，否则返回null
    private static ResultBean parseGoodsList(String json) {
        // Because result stays null until the list check passes, status and msg are dropped
        // whenever no goods are present.
        ResultBean result = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                ResultBean bean = new ResultBean();
                bean.setResult_msg(jsonObject.optString("msg"));
                bean.setResult_code(jsonObject.optString("status"));
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    // The paging fields come from data, and the goods array sits under data.data.
                    bean.setCurrentPage(data.optInt("page"));
                    bean.setPageSize(data.optInt("pageSize"));
                    bean.setTotalPage(data.optInt("pageCount"));
                    bean.setTotalSize(data.optInt("rowCount"));
                    JSONArray goodsArray = data.optJSONArray("data");
                    // Only a non-empty array promotes the filled bean to the return value. For
                    // example, with rowCount 0 and data [] the method returns null.
                    if (goodsArray != null && goodsArray.length() > 0) {
                        bean.setResult(GoodsParser.parseGoodsList(goodsArray));
                        result = bean;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
