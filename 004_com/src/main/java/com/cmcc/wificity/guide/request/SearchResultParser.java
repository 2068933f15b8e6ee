/*
 * a(String) hands the response text to parseSearchResults. That method reads the "list" array of
 * the JSON response into SearchBean objects, with five string fields each, in array order.
 */
package com.cmcc.wificity.guide.request;

import android.content.Context;

import com.cmcc.wificity.guide.bean.SearchBean;
import com.cmcc.wificity.guide.util.StringUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResultParser extends com.cylalix.afinal.a.a
{
    public SearchResultParser(Context context, String url)
    {
        super(context, url);
    }

    /**
     * Returns null for empty input or for a missing or empty "list" array. Only JSONException is
     * caught here. A non-object entry makes optJSONObject return null, and the resulting
     * NullPointerException leaves this method.
     */
    private static List<SearchBean> parseSearchResults(String responseResult)
    {
        List<SearchBean> list = null;
        if (!StringUtil2.isEmpty(responseResult))
        {
            list = new ArrayList<SearchBean>();
            try
            {
                JSONObject rootObj = new JSONObject(responseResult);
                JSONArray responseArray = rootObj.optJSONArray("list");
                if (responseArray == null || "[]".equals(responseArray.toString()))
                {
                    return null;
                }
                for (int k = 0; k < responseArray.length(); k++)
                {
                    SearchBean bean = new SearchBean();
                    JSONObject obj = responseArray.optJSONObject(k);
                    // optString gives "" for a missing key, so absent fields become empty strings.
                    bean.setAREA_ID(obj.optString("AREA_ID"));
                    bean.setCATEGORY_ID(obj.optString("CATEGORY_ID"));
                    bean.setCATEGORY_NAME(obj.optString("CATEGORY_NAME"));
                    bean.setIMG_URL(obj.optString("IMG_URL"));
                    bean.setPARENT_ID(obj.optString("PARENT_ID"));
                    list.add(bean);
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

        return list;
    }

    @Override
    protected final Object a(String responseResult)
    {
        return parseSearchResults(responseResult);
    }

}
