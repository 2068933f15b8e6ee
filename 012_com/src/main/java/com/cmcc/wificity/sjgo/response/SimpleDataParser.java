/*
 * Reads only status and the raw data value into a ResultBean, with data kept as a string.
 * paserJSON calls the static parseSimpleData. It never returns null: an empty body or a JSON error
 * gives a bean with nothing set, or only status.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.common.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimpleDataParser extends com.cylalix.afinal.a.a
{

    public SimpleDataParser(final Context context, final String url)
    {
        super(context, url, "utf-8", null);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {

        return parseSimpleData(httpReponse);
    }

    private static ResultBean parseSimpleData(final String body)
    {
        // Created unconditionally and always returned, so callers get a bean even for an empty or
        // malformed body.
        ResultBean statusResult = new ResultBean();
        if (!TextUtils.isEmpty(body))
        {
            try
            {
                JSONObject content = new JSONObject(body);
                statusResult.setResult_code(content.optString("status"));
                // optString turns an object or array value into its JSON text and a missing key
                // into an empty string. msg is not read here.
                statusResult.setResult(content.optString("data"));

            }
            catch (JSONException e)
            {
                // The error is only logged, and the bean is returned with whatever was set before
                // the failure.
                e.printStackTrace();
            }
        }

        return statusResult;
    }
}
