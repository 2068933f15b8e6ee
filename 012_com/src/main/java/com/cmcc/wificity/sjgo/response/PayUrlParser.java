/*
 * Parses a payment response into a ResultBean with status and msg, whose result is a PairBean
 * holding the pay URL and the SOID. paserJSON calls the static parsePayUrl. A body the validator
 * rejects, or a JSON error, gives null. A missing data object still returns the status bean, with
 * no result set.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.PairBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayUrlParser extends com.cylalix.afinal.a.a
{

    public PayUrlParser(final Context context, final String url)
    {
        super(context, url, "utf-8", null);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {

        return parsePayUrl(httpReponse);
    }

    private static ResultBean parsePayUrl(final String body)
    {
        // A body the validator rejects returns null before parsing.
        if (Validator.isNullLiteralOrEmpty(body))
        {
            return null;
        }

        try
        {
            JSONObject content = new JSONObject(body);
            ResultBean statusResult = new ResultBean();
            statusResult.setResult_code(content.optString("status"));
            statusResult.setResult_msg(content.optString("msg"));

            JSONObject dataObj = content.optJSONObject("data");
            // Without a data object the result is left unset, so callers must check for it before
            // reading the pair.
            if (null != dataObj)
            {
                PairBean pair = new PairBean();
                // The pay URL goes into value and "SOID" into key, so code reading the pair must
                // use that order.
                pair.value = dataObj.optString("payUrl");
                pair.key = dataObj.optString("SOID");
                

                statusResult.setResult(pair);
            }

            return statusResult;
        }
        catch (JSONException e)
        {
            // A JSON error is only logged, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
