/*
 * Parses a server-time response into a ResultBean with status and msg, whose result is a
 * TimeStatBean with three long values and a text label. paserJSON calls the static
 * parseServerTime. A body the validator rejects, or a JSON error, gives null. A missing data
 * object leaves the result unset.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.TimeStatBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerTimeParser extends com.cylalix.afinal.a.a
{

    public ServerTimeParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {

        return parseServerTime(httpReponse);
    }

    private static ResultBean parseServerTime(final String body)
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
                TimeStatBean timeStat = new TimeStatBean();
                // The mapping is by position, not by name: "start" goes to updatedTime, "end" to
                // createdTime and "now" to expireTime. optLong gives 0 for any missing key.
                timeStat.updatedTime = resultObj
                        .optLong("start");
                timeStat.createdTime = resultObj
                        .optLong("end");
                timeStat.expireTime = resultObj
                        .optLong("now");

                String label = resultObj
                        .optString("desc");
                if(null != label) {
                	// The pattern is a backslash followed by n, so a desc that decodes to the text
                	// Line1\nLine2 with a literal backslash becomes two lines split at a real
                	// newline.
                	label = label.replace("\\n", "\n");
                }
				timeStat.label = label;
                statusResult.setResult(timeStat);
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
