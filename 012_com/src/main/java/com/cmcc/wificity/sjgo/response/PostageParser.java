/*
 * Parses the free-shipping rule into a ResultBean. Its result is a PostageBean holding the base
 * amount, fee and note taken from data. paserJSON forwards to the static parsePostage.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.PostageBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONObject;

/**
 * 免邮解析
 */
public final class PostageParser extends com.cylalix.afinal.a.a {

    public PostageParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parsePostage(result);
    }

    /**
     * 解析获取到的数据
     */
    private static ResultBean parsePostage(String result) {
        ResultBean resultBean = new ResultBean();
        // Null is returned only when Validator.isNullLiteralOrEmpty accepts the text. Any parse
        // failure still returns the bean as far as it was filled.
        if (Validator.isNullLiteralOrEmpty(result)) {
            resultBean = null;
        } else {
            try {
                JSONObject resultObject = new JSONObject(result);
                resultBean.setResult_code(resultObject.optString("status"));
                resultBean.setResult_msg(resultObject.optString("msg"));
                JSONObject dataObject = resultObject.optJSONObject("data");
                if (dataObject != null) {
                    PostageBean postage = new PostageBean();
                    // optDouble gives NaN for a missing or non-numeric key, so postageBase and
                    // postageFee can be NaN rather than zero.
                    postage.postageBase = dataObject.optDouble("postageBase");
                    postage.postageFee = dataObject.optDouble("postageFee");
                    postage.postageNote = dataObject.optString("postageNote");
                    resultBean.setResult(postage);
                }
            } catch (Exception e) {
                // Every exception is caught here, not only JSON errors.
                e.printStackTrace();
            }
        }
        return resultBean;
    }
}
