/*
 * Parses a web response into a FlagMessageResult that holds the flag and message strings.
 */
package com.cmcc.wificity.message.person;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class FlagMessageLoadManager extends AbstractWebLoadManager {
    public FlagMessageLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String jsonData) {
        FlagMessageResult result = null;
        // The result is null when the body is null or DataUtils yields no object. Missing keys
        // become empty strings through optString.
        if (jsonData != null) {
            JSONObject obj = DataUtils.stringToJsonObject(jsonData);
            if (obj != null) {
                result = new FlagMessageResult();
                result.flag = obj.optString("flag");
                result.message = obj.optString("message");
            }
        }
        return result;
    }
}
