/*
 * Wraps a reply's message and status fields, read through StringUtil.optString, into a StatusBean.
 * Text that DataUtils cannot turn into a JSON object gives null rather than a bean.
 */
package com.cmcc.wificity.activity.userinfo.request;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.StatusBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class StatusLoadManager extends AbstractWebLoadManager {


    public StatusLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        // Stays null unless a JSON object was parsed, so callers must check for null before
        // reading fields.
        StatusBean statusBean = null;
        if(jsonObject != null){
        	statusBean = new StatusBean();
        	statusBean.message = StringUtil.optString(jsonObject, "message");
        	statusBean.status = StringUtil.optString(jsonObject, "status");
        }
        return statusBean;
    }

}
