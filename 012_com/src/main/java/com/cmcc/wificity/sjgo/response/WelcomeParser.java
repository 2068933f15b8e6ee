/*
 * Parses a welcome-screen response into a WelcomeBean holding the ad image, ad note, used flag and
 * show time from the data object. paserJSON calls the static parseWelcome. The result is null for
 * an empty body, a missing data object or a JSON error.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.WelcomeBean;

import org.json.JSONException;
import org.json.JSONObject;

public final class WelcomeParser extends com.cylalix.afinal.a.a
{

    public WelcomeParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {
        return parseWelcome(httpReponse);
    }

    private static WelcomeBean parseWelcome(final String body)
    {
        try
        {
            WelcomeBean bean = null;
            if (!TextUtils.isEmpty(body))
            {
                // Only the data object is read; the top-level status and msg are ignored, so a
                // failure status with data present still yields a bean.
                JSONObject dataObj = new JSONObject(body)
                        .optJSONObject("data");
                // Without a data object the bean stays null and is returned as such.
                if (null != dataObj)
                {
                    bean = new WelcomeBean();
                    bean.setAdImg(dataObj
                            .optString("adImg"));
                    bean.setAdNote(dataObj
                            .optString("adNote"));
                    // isUsed and showTime stay as the strings optString returns, so a numeric
                    // showTime of 3 arrives as "3".
                    bean.setIsUsed(dataObj
                            .optString("isUsed"));
                    bean.setShowTime(dataObj
                            .optString("showTime"));
                }
            }

            return bean;
        }
        catch (JSONException e)
        {
            // A JSON error is only logged, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
