/*
 * Parses a paged goods response into a ResultBean holding message, status, paging fields and, when
 * present, the goods list that GoodsParser builds. It returns null only for empty response text.
 * Any JSON that parses, even with no data or no goods, yields a bean, so callers can still read
 * the status and paging of an empty page.
 */
package com.cmcc.wificity.sjgo.goods.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoodsPageParser extends com.cylalix.afinal.a.a {

    public GoodsPageParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String json) {
        return parseGoodsPage(json);
    }

    private static ResultBean parseGoodsPage(String json) {
        ResultBean result = new ResultBean();
        // The bean is created first and replaced with null only in the empty-text case.
        if (Validator.isNullLiteralOrEmpty(json)) {
            result = null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result.setResult_msg(jsonObject.optString("msg"));
                result.setResult_code(jsonObject.optString("status"));
                JSONObject data = jsonObject.optJSONObject("data");
                // Without a data object, the bean keeps only msg and status, and the paging fields
                // stay unset.
                if (data != null) {
                    result.setCurrentPage(data.optInt("page"));
                    result.setPageSize(data.optInt("pageSize"));
                    result.setTotalPage(data.optInt("pageCount"));
                    result.setTotalSize(data.optInt("rowCount"));
                    JSONArray goodsArray = data.optJSONArray("data");
                    // An empty goods array leaves the result unset, but the paging fields are
                    // still returned. For example, page 3 of a finished list comes back with its
                    // page numbers and no goods.
                    if (goodsArray != null && goodsArray.length() > 0) {
                        result.setResult(GoodsParser.parseGoodsList(goodsArray));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
