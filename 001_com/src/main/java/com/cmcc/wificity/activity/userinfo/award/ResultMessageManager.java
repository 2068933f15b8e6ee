/*
 * Turns a response with retCode and message fields into the message text when the call succeeds
 * and null otherwise, so a non-null result by itself tells the caller that the call succeeded.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class ResultMessageManager extends AbstractWebLoadManager {

    public ResultMessageManager(Context context, String logLabel) {
        super(context,logLabel);
    }

    @Override
    protected final Object paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        String retCode = StringUtil.optString(jsonObject, "retCode");
        String message = StringUtil.optString(jsonObject, "message");
        // A null message becomes "" so that a successful response with no message is still
        // non-null, while every other retCode still yields null.
        if(message == null) message = "";
        if ("000000".equals(retCode)) return message;
        return null;
    }
}
