/*
 * Reads only status and msg from a response into a ResultBean with no result. paserJSON calls the
 * static parseStatus. It never returns null: an empty body or a JSON error gives an empty or
 * partly filled bean.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.common.ResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusParser extends com.cylalix.afinal.a.a
{

    public StatusParser(final Context context, final String url)
    {
        super(context, url, "utf-8", null);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {

        return parseStatus(httpReponse);
    }

    private static ResultBean parseStatus(final String body)
    {
        // Always returned, so an empty body yields a bean with neither status nor msg set.
        ResultBean statusResult = new ResultBean();
        if (!TextUtils.isEmpty(body))
        {
            try
            {
                JSONObject content = new JSONObject(body);
                statusResult.setResult_code(content.optString("status"));
                statusResult.setResult_msg(content.optString("msg"));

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
