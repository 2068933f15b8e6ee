/*
 * Extracts the content string from a reply whose error field is "0". It returns null when the
 * error field differs, when the content key is absent, or when the string did not convert to a
 * JSON object.
 */
package com.cmcc.wificity.smartbus.a;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class TextContentLoader extends AbstractWebLoadManager {
    public TextContentLoader(Context c, String url) {
        super(c, url);
    }

    @Override
    protected Object paserJSON(String json) {
        String content = null;

        JSONObject jsonObject = DataUtils.stringToJsonObject(json);
        if (jsonObject != null) {
            String ret = jsonObject.optString("error");
            if (ret != null && "0".equals(ret)) {
                content = jsonObject.optString("content", null);
            }
        }
        return content;
    }
}
