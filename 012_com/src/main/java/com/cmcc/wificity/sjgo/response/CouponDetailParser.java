/*
 * Parses a coupon-detail response into a CouponBean that carries both the top-level status and msg
 * and six fields from the data object. paserJSON calls the static parseCouponDetail. The method
 * returns null for an empty body, a missing data object or a JSON error, and returns the bean only
 * when data is present.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.CouponBean;

import org.json.JSONException;
import org.json.JSONObject;

public final class CouponDetailParser extends com.cylalix.afinal.a.a
{

    public CouponDetailParser(final Context context, final String url)
    {
        super(context, url, "utf-8", null);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {

        return parseCouponDetail(httpReponse);
    }

    private static CouponBean parseCouponDetail(final String body)
    {
        // An empty or null body returns null before parsing.
        if (TextUtils.isEmpty(body))
        {
            return null;
        }

        try
        {
            JSONObject object = new JSONObject(body);
            CouponBean resultBean = new CouponBean();

            resultBean.setResult_code(object.optString("status"));
            resultBean.setResult_msg(object.optString("msg"));

            JSONObject contentObj = object.optJSONObject("data");
            // Only a present data object leads to a returned bean. A response holding just status
            // and msg returns null, so its error message never reaches the caller.
            if (null != contentObj)
            {

                // These keys start with capitals, and JSON keys are case-sensitive, so "errCode"
                // would not match.
                resultBean.setErrCode(contentObj
                        .optString("ErrCode"));
                resultBean.setSaleAmt(contentObj
                        .optString("SaleAmt"));
                resultBean.setCouponAmt(contentObj
                        .optString("CouponAmt"));
                resultBean.setCouponName(contentObj
                        .optString("CouponName"));
                resultBean.setCouponCode(contentObj
                        .optString("CouponCode"));
                resultBean.setErrMsg(contentObj
                        .optString("ErrMsg"));
                return resultBean;
            }
        }
        catch (JSONException e)
        {
            // A JSON error is only logged, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
