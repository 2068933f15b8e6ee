/*
 * Reads a sign-in log response into a SignInLogBean holding the message, retCode, totalResults,
 * the attDay count and the list entries, each cut at its first space. Unlike the other managers
 * here it never returns null. Blank, "null" or unparsable text, or a missing result object, gives
 * a bean with only the fields filled up to that point.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.SignInLogBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 签到日志列表
 */
public final class SignInLogManager extends AbstractWebLoadManager {

    public SignInLogManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    @Override
    protected final Object paserJSON(String result) {
        SignInLogBean bean = new SignInLogBean();
        if (result == null || result.equals("") || result.equalsIgnoreCase("null")) {
            return bean;
        }
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        if (jsonObject == null) return bean;
        bean.setMessage(jsonObject.optString("message"));
        bean.setRetCode(jsonObject.optString("retCode"));
        JSONObject resultJson = jsonObject.optJSONObject("result");
        if(resultJson == null) return  bean;
        bean.setTotalResults(resultJson.optInt("totalResults"));
        bean.setAatDate(resultJson.optInt("attDay"));
        // 每项只保留第一个空格之前的部分
        JSONArray listJson = resultJson.optJSONArray("list");
        if (listJson != null && listJson.length() > 0) {
            String[] lisa = new String[listJson.length()];
            for (int i = 0; i < listJson.length(); i++) {
                String time = listJson.optString(i);
                // split(" ")[0] keeps the text before the first space, so "A B" becomes "A"; an
                // entry with no space is kept whole.
                lisa[i] = time.split(" ")[0];
            }
            bean.setList(lisa);
        }
        return bean;
    }
}
