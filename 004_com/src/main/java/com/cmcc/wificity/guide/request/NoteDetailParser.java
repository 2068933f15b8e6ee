/*
 * Parses a news-detail response whose "into" field holds a JSON object. It copies title, subtitle,
 * content, source and record date into a GoverNoteDetilBean, and a(String) delegates to it.
 */
package com.cmcc.wificity.guide.request;

import android.content.Context;

import com.cmcc.wificity.guide.bean.GoverNoteDetilBean;
import com.cmcc.wificity.guide.util.StringUtil2;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoteDetailParser extends com.cylalix.afinal.a.a
{
    public NoteDetailParser(Context context, String url)
    {
        super(context, url);
    }

    /**
     * Returns null for empty input or when "into" is missing or empty. A JSONException, such as
     * "into" not being valid JSON, is logged, and the bean is returned with only the fields set
     * before the failure.
     */
    private static GoverNoteDetilBean parseNoteDetail(String responseResult)
    {
        GoverNoteDetilBean bean = null;
        if (!StringUtil2.isEmpty(responseResult))
        {
            bean = new GoverNoteDetilBean();
            try
            {
                JSONObject responseObj = new JSONObject(responseResult);
                // optString returns "" for a missing key, which the next check treats the same as
                // an empty value.
                String intoStr = responseObj.optString("into");
                if ("".equals(intoStr))
                {
                    return null;
                }
                // Parsing the string form works whether "into" arrives as a nested object or as
                // JSON text, because optString returns an object's JSON text.
                JSONObject contentObj = new JSONObject(intoStr);
                String dateStr = contentObj.optString("FLDRECD_DATE");
                if (StringUtil2.isEmpty(dateStr))
                {
                    bean.setFLDRECD_DATE("");
                }
                else
                {
                    // The date is itself an object, and only its "time" member is kept. For
                    // example, {"time":1500} stores "1500"; a date that is not JSON throws and is
                    // caught below.
                    JSONObject dateObj = new JSONObject(dateStr);
                    bean.setFLDRECD_DATE(dateObj.optString("time"));
                }
                bean.setFLDSOURCE(contentObj.optString("FLDSOURCE"));
                bean.setNEWS_CONTENT(contentObj.optString("NEWS_CONTENT"));
                bean.setNEWS_SUBTITLE(contentObj.optString("NEWS_SUBTITLE"));
                bean.setNEWS_TITLE(contentObj.optString("NEWS_TITLE"));

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return bean;
    }

    @Override
    protected final Object a(String responseResult)
    {
        return parseNoteDetail(responseResult);
    }

}
