/*
 * Extracts the "content" string from a response whose "error" field reads "0", and returns null
 * for any other error value, a missing content key or a JSON parse failure.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应报文实体的解析类
 * 
 */
public final class StringContentParser extends com.cylalix.afinal.a.a
{

    public StringContentParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {

        return parseContent(httpReponse);
    }

    private static String parseContent(final String httpReponse)
    {
        JSONObject json = null;
        try
        {
            // If parsing fails, json stays null and the method reaches the final null return.
            json = new JSONObject(httpReponse);
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }

        // 如果不为null
        if (null != json)
        {
            String errorStr = json.optString("error");
            String content = null;
            // The check is a string comparison, but optString also turns a numeric 0 into "0", so
            // both {"error":0} and {"error":"0"} pass.
            if (null != errorStr && "0".equals(errorStr))
            {
                // The explicit null fallback makes a missing content key return null rather than
                // an empty string.
                content = json.optString("content", null);
            }
            return content;
        }
        return null;
    }

}
