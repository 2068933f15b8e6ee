/*
 * a(String) hands the response text to parseCategories. That method reads the "list" array of the
 * JSON response into GoverIndexBeanItem objects, copying five string fields from each entry.
 */
package com.cmcc.wificity.guide.request;

import android.content.Context;

import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.cmcc.wificity.guide.util.StringUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryParser extends com.cylalix.afinal.a.a
{
    public CategoryParser(Context context, String url)
    {
        super(context, url);
    }

    /**
     * Returns null for empty input or for a missing or empty "list" array. An exception part-way
     * keeps the items already added. For example, if the third entry is not an object,
     * optJSONObject returns null, the call on it throws NullPointerException, and the first two
     * items are returned.
     */
    private static List<GoverIndexBeanItem> parseCategories(String responseResult)
    {
        List<GoverIndexBeanItem> list = null;
        if (!StringUtil2.isEmpty(responseResult))
        {
            list = new ArrayList<GoverIndexBeanItem>();
            try
            {
                JSONObject rootObj = new JSONObject(responseResult);
                JSONArray categoryArray = rootObj.optJSONArray("list");
                JSONObject categoryObj;
                // An empty array is detected by its text form "[]".
                if ((categoryArray == null) || "[]".equals(categoryArray.toString()))
                {
                    return null;
                }
                GoverIndexBeanItem bean;
                for (int i = 0; i < categoryArray.length(); i++)
                {
                    categoryObj = categoryArray.optJSONObject(i);
                    bean = new GoverIndexBeanItem();
                    // optString gives "" for a missing key, so absent fields become empty strings,
                    // never null.
                    bean.setAREA_ID(categoryObj.optString("AREA_ID"));
                    bean.setCATEGORY_ID(categoryObj.optString("CATEGORY_ID"));
                    bean.setCATEGORY_NAME(categoryObj.optString("CATEGORY_NAME"));
                    bean.setIMG_URL(categoryObj.optString("IMG_URL"));
                    bean.setPARENT_ID(categoryObj.optString("PARENT_ID"));
                    list.add(bean);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    protected final Object a(String responseResult)
    {
        return parseCategories(responseResult);
    }

}
