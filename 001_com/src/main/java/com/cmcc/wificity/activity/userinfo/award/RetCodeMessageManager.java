/*
 * Splits a response into a two-element array, with retCode at index 0 and message at index 1. It
 * does not judge the code, so the caller decides what counts as success.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class RetCodeMessageManager extends AbstractWebLoadManager<String[]> {

    public RetCodeMessageManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    @Override
    protected final String[] paserJSON(String result) {
        // The length is fixed at two, and both placeholders are replaced by whatever optString
        // yields for the two keys.
        String[] array = {"",""};
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        array[0] = StringUtil.optString(jsonObject, "retCode");
        array[1] = StringUtil.optString(jsonObject, "message");
        return array;
    }

}
