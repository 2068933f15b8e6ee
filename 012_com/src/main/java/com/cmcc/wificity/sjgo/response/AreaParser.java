/*
 * Turns an area-list JSON response into a ResultBean whose result is an ordered map of
 * CategoryTreeBean nodes keyed by area code. The nodes nest through each area's subAreas array.
 * paserJSON hands the body to parseAreas, which reads status and msg and then passes the data
 * array to the recursive parseArea.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.CategoryTreeBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AreaParser extends com.cylalix.afinal.a.a
{
    public AreaParser(final Context context, final String url)
    {
        super(context, url);
    }

    @Override
    protected Object paserJSON(final String httpReponse)
    {
        return parseAreas(httpReponse);
    }

    private ResultBean parseAreas(final String body)
    {
        // A body the validator rejects returns null before any JSON parsing is tried.
        if (Validator.isNullLiteralOrEmpty(body))
        {
            return null;
        }

        try
        {
            ResultBean statusResult = new ResultBean();
            JSONObject content = new JSONObject(body);
            statusResult.setResult_code(content.optString("status"));
            statusResult.setResult_msg(content.optString("msg"));
            
            JSONArray areaArray = content.optJSONArray("data");
            // A missing or empty data array leaves the result unset, so the caller gets only
            // status and msg.
            if (null != areaArray && areaArray.length() > 0)
            {
                statusResult.setResult(parseArea(areaArray));
            }

            return statusResult;
        }
        catch (Exception e)
        {
            // Any exception, including a malformed body, ends in the null below rather than a
            // partly filled bean.
            e.printStackTrace();
        }
        return null;
    }

    // 递归解析区域及其子区域，以区域编码为键
    private LinkedHashMap<String, CategoryTreeBean> parseArea(final JSONArray areaArray)
    {
        LinkedHashMap<String, CategoryTreeBean> areaMap = new LinkedHashMap<String, CategoryTreeBean>();
        CategoryTreeBean area = null;
        JSONObject obj = null;

        for (int i = 0; i < areaArray.length(); i++)
        {
            area = new CategoryTreeBean();
            obj = areaArray.optJSONObject(i);
            area.value = obj.optString("areaCode");
            area.name = obj.optString("areaName");
            
            JSONArray subArray = obj.optJSONArray("subAreas");
            if(null != subArray && subArray.length() > 0)
            {
                // Each level of recursion builds its own map, so the tree is as deep as the JSON
                // nesting; leaf areas leave children unset.
                area.children = parseArea(subArray);
            }
            // LinkedHashMap keeps the array order, and a repeated areaCode replaces the earlier
            // node but keeps the first position: for codes A, B, A the map holds A (the second
            // one), then B.
            areaMap.put(obj.optString("areaCode"), area);
        }
        return areaMap;
    }

}
