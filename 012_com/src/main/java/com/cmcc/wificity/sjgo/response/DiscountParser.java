/*
 * Parses a discount response into a ResultBean with status and msg, whose result is a DiscountInfo
 * with a text label and a numeric rate. paserJSON calls the static parseDiscount. A body the
 * validator rejects, or a JSON error, gives null. A missing data object leaves the result unset.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.bean.DiscountInfo;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiscountParser extends com.cylalix.afinal.a.a
{

    public DiscountParser(final Context context, final String url)
    {
        super(context, url, "utf-8", null);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {

        return parseDiscount(httpReponse);
    }

    private static ResultBean parseDiscount(final String body)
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

            JSONObject resultObj = content.optJSONObject("data");
            if (null != resultObj)
            {
                DiscountInfo info = new DiscountInfo();
                // The label is taken from the data key "result", not from a "label" key.
                info.label = resultObj.optString("result");
                // optDouble returns NaN when "discount" is missing or not numeric, so code reading
                // the rate must expect NaN rather than 0.
                info.discountRate = resultObj.optDouble("discount");


                statusResult.setResult(info);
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
