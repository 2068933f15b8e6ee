/*
 * Parses an activity goods response into a ResultBean whose result is an ActionGoodsBean. The bean
 * holds paging from data.pageInfo, the activity picture, and the goods list, which GoodsParser
 * builds. The status and msg are always copied first when the JSON parses. Parsing stops at the
 * first failure, so later fields stay unset.
 */
package com.cmcc.wificity.sjgo.goods.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.ActionGoodsBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionGoodsParser extends com.cylalix.afinal.a.a {

    public ActionGoodsParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String json) {
        return parseActionResult(json);
    }

    private ResultBean parseActionResult(String json) {
        ResultBean result = new ResultBean();
        // An empty response still returns a non-null ResultBean, with no code, message or result
        // set.
        if (!Validator.isNullLiteralOrEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                String status = jsonObject.optString("status");
                result.setResult_code(status);
                String msg = jsonObject.optString("msg");
                result.setResult_msg(msg);
                JSONObject data = jsonObject.optJSONObject("data");
                ActionGoodsBean actionGoodsBean = new ActionGoodsBean();
                // The catch below is for Exception, so a missing data or pageInfo object ends here
                // with a caught NullPointerException. The returned bean then keeps status and msg
                // but has no result.
                JSONObject pageInfo = data.optJSONObject("pageInfo");
                actionGoodsBean.setCurrentPage(pageInfo.optInt("currentPage"));
                // pageNum is stored as the total page count and totleNum as the total size.
                actionGoodsBean.setTotalPage(pageInfo.optInt("pageNum"));
                actionGoodsBean.setTotalSize(pageInfo.optInt("totleNum"));
                actionGoodsBean.setActImage(data.optString("actPic"));
                JSONArray jsonArray = data.optJSONArray("goods");
                // An absent or empty goods array leaves the ActionGoodsBean's goods list unset,
                // but the bean is still attached as the result.
                if (jsonArray != null && jsonArray.length() > 0) {
                	actionGoodsBean.setGoodsListBean(GoodsParser.parseGoodsList(jsonArray));
                }
                result.setResult(actionGoodsBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
