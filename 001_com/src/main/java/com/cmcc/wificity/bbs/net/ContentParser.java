/*
 * Parses a response string as a JSON object and returns its content value as a string, through the
 * parse override of RequestHelper.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析处理类
 */
public final class ContentParser extends RequestHelper {
    public ContentParser(Context context, String url) {
        super(context, url);
    }

    // **********************工具方法*********************************
    private static String parseContent(String jsonData) {
        // Stays null when the text is not valid JSON, because the exception is caught before
        // assignment, while a valid object with no content key yields an empty string from
        // optString.
        String content = null;
        try {
            JSONObject json = new JSONObject(jsonData);
            json.optString("errCode");
            content = json.optString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    @Override
    protected Object parse(String result) {
        return parseContent(result);
    }
}
