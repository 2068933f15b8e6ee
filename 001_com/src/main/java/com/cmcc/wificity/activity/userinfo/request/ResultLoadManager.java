/*
 * Parses a reply into an OrderCancelResultBean holding result, resultdesc and a success flag. Null
 * or empty input, or text DataUtils cannot turn into an object, returns null.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.OrderCancelResultBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class ResultLoadManager extends AbstractWebLoadManager {


    public ResultLoadManager(Context context, String url) {
        super(context, url, null);
    }

    @Override
    protected final Object paserJSON(String result) {
        OrderCancelResultBean orderCancelResultBean = null;
        if (result != null && !("").equals(result)) {
            JSONObject json = DataUtils.stringToJsonObject(result);
            if (json == null) {
                return null;
            }
            orderCancelResultBean = new OrderCancelResultBean();
            orderCancelResultBean.result = json.optString("result");
            orderCancelResultBean.resultdesc = json.optString("resultdesc");
            // success falls back to false when the field is absent or not readable as a boolean,
            // so the bean exists but reports false.
            orderCancelResultBean.success = json.optBoolean("success", false);
        }
        return orderCancelResultBean;
    }

}
