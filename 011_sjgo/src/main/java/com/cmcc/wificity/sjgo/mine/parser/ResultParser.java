/*
 * Parses a status-only JSON response into a ResultBean, keeping status as a string code and msg as
 * the message.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONObject;

/**
 * 功能描述：返回状态结果 解析类
 * 文件名：ResultParser.java
 */
public final class ResultParser extends com.cylalix.afinal.a.a {


    public ResultParser(final Context context, final String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(final String response) {
        // Returns null, not an empty bean, when the response is empty or cannot be parsed as a
        // JSON object.
        return parseResult(response);
    }

    private static ResultBean parseResult(final String response) {
        ResultBean bean = new ResultBean();
        if (!StringUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // status is read as a string, so a numeric 200 becomes "200" and a missing key
                // becomes an empty string.
                bean.setResult_code(jsonObject.optString("status"));
                bean.setResult_msg(jsonObject.optString("msg"));
                return bean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

}
