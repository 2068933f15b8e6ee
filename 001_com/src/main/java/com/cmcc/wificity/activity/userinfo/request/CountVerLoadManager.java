/*
 * Turns a server reply into a CountVerBean holding its retCode and message strings. A null or
 * empty reply gives null, as does text that DataUtils cannot turn into a JSON object.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.CountVerBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class CountVerLoadManager extends AbstractWebLoadManager {


    public CountVerLoadManager(Context context, String url) {
        super(context, url, null);
    }

    @Override
    protected final Object paserJSON(String result) {
        CountVerBean countVerBean = null;
        // The bean is built only inside this branch, so a null or empty reply falls through and
        // the method returns null.
        if (result != null && !("").equals(result)) {
            JSONObject json = DataUtils.stringToJsonObject(result);
            if (json == null) {
                return null;
            }
            countVerBean = new CountVerBean();
            countVerBean.setRetCode(json.optString("retCode"));
            countVerBean.setMessage(json.optString("message"));
        }
        return countVerBean;
    }

}
