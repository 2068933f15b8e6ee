/*
 * Parses a coupon response into a ResultBean with status and msg, whose result is a CouponBean
 * built from the data object. paserJSON calls the static parseCoupon. A body the validator
 * rejects, or a JSON error, gives null. A response without data still returns the status bean,
 * with no result set.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.CouponBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONException;
import org.json.JSONObject;

public final class CouponParser extends com.cylalix.afinal.a.a
{

    public CouponParser(final Context context, final String url)
    {
        super(context, url, "utf-8", null);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {

        return parseCoupon(httpReponse);
    }

    private static ResultBean parseCoupon(final String body)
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
            // A missing data object leaves the result unset, and the status bean is still
            // returned.
            if (null != dataObj)
            {
                CouponBean coupon = new CouponBean();
                // The data key "discount" is stored as the coupon amount and "couponId" as the
                // coupon code.
                coupon.setCouponAmt(dataObj
                        .optString("discount"));
                coupon.setCouponCode(dataObj
                        .optString("couponId"));

                statusResult.setResult(coupon);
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
