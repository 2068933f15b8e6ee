/*
 * paserJSON forwards to the static parseResult. That method returns a ResultBean carrying the
 * status code and msg, or null when the text is blank or cannot be parsed.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONObject;

/**
 * ResultBean解析
 * 期望仅仅解析status和msg
 */
public final class SimpleResultParser extends com.cylalix.afinal.a.a {

    public SimpleResultParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseResult(result);
    }

    /**
     * 解析获取到的数据
     */
    private static ResultBean parseResult(String result) {
        ResultBean resultBean = null;
        if (!Validator.isNullLiteralOrEmpty(result)) {
            try {
                JSONObject resultObject = new JSONObject(result);
                resultBean = new ResultBean();
                resultBean.setResult_code(resultObject.optString("status"));
                resultBean.setResult_msg(resultObject.optString("msg"));
            } catch (Exception e) {
                // Unlike most of the parsers here, a failure resets the result to null. Callers
                // therefore get either a filled bean or null, never a half-built one.
                resultBean = null;
                e.printStackTrace();
            }
        }

        return resultBean;
    }
}
