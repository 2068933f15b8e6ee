/*
 * Reads a version-check response into a ResultBean with status and msg, whose result is the
 * Boolean from data.isLatest. paserJSON calls the static parseLatest. A bean is returned only when
 * the validator accepts the body and parsing succeeds; every other case gives null.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONObject;

public final class LatestVersionParser extends com.cylalix.afinal.a.a
{
    public LatestVersionParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {
        return parseLatest(httpReponse);
    }

    private static ResultBean parseLatest(final String body)
    {
        try
        {
        	// The bean is built before the check, but it is returned only from inside it, so a
        	// rejected body falls through to the null below.
        	ResultBean statusResult = new ResultBean();
            if (!Validator.isNullLiteralOrEmpty(body))
            {
                JSONObject content = new JSONObject(body);
                
                statusResult
                        .setResult_code(content.optString("status"));
                statusResult
                        .setResult_msg(content.optString("msg"));

                JSONObject dataObj = content.optJSONObject("data");

                if (null != dataObj)
                {

                    // The boolean is stored boxed as the result. optBoolean gives false for a
                    // missing key, so a data object without isLatest reads as not latest. Without
                    // data the result stays unset.
                    statusResult.setResult(dataObj
                            .optBoolean("isLatest"));

                }
                return statusResult;
            }
        }
        catch (Exception e)
        {
            // Any exception is only logged, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

}
