/*
 * Turns the text returned by a quick-pay web request into a QuickPayBean by overriding paserJSON,
 * the parse step AbstractWebLoadManager calls for its response.
 */
package com.cmcc.wificity.zhifu.kuaijie.loader;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class QuickPayLoader extends AbstractWebLoadManager {
    public QuickPayLoader(Context context, String str) {
        super(context, str);
    }

    @Override
    protected final Object paserJSON(String str) {
        JSONObject jsonObject;
        QuickPayBean quickPayBean = null;
        // Null, empty or literal "null" text, or text DataUtils cannot turn into a JSONObject,
        // returns null instead of a bean. Otherwise fields are read with opt getters, so absent
        // keys give "" or 0 rather than throwing.
        if (!(str == null || str.equals("") || str.equalsIgnoreCase("null") || (jsonObject = DataUtils.stringToJsonObject(str)) == null)) {
            quickPayBean = new QuickPayBean();
            quickPayBean.setResult(jsonObject.optString("result"));
            quickPayBean.setResultdesc(jsonObject.optString("resultdesc"));
            quickPayBean.setStatus(jsonObject.optInt("status"));
            quickPayBean.setUpphone(jsonObject.optString("upphone"));
            quickPayBean.setMac(jsonObject.optString("mac"));
        }
        return quickPayBean;
    }
}
