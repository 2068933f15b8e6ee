/*
 * Parses a web response and returns only its newsNum field, as a String rather than a number.
 */
package com.cmcc.wificity.message.person;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class NewsNumLoadManager extends AbstractWebLoadManager {
    public NewsNumLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String jsonData) {
        String result = null;
        if (jsonData != null) {
            JSONObject obj = DataUtils.stringToJsonObject(jsonData);
            if (obj != null) {
                // optString gives an empty string when newsNum is absent. Null comes back only
                // when no JSON object was obtained.
                result = obj.optString("newsNum");
            }
        }
        return result;
    }
}
