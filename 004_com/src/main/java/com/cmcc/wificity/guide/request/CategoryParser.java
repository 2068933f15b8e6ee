package com.cmcc.wificity.guide.request;

import android.content.Context;

import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.cmcc.wificity.guide.util.StringUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the response's "list" array into GoverIndexBeanItem objects.
 */
public final class CategoryParser extends com.cylalix.afinal.a.a
{
    public CategoryParser(Context context, String url)
    {
        super(context, url);
    }

    /**
     * Returns null for an empty response, or when "list" is missing or "[]". Malformed JSON
     * returns the empty list created before parsing. An error partway through returns the items
     * parsed before it.
     */
    private static List<GoverIndexBeanItem> parseCategories(String responseResult)
    {
        List<GoverIndexBeanItem> list = null;
        if (!StringUtil2.isEmpty(responseResult))
        {
            list = new ArrayList<GoverIndexBeanItem>();
            try
            {
                JSONObject proCityObj = new JSONObject(responseResult);
                JSONArray proArray = proCityObj.optJSONArray("list");
                JSONObject proObj;
                if ((proArray == null) || "[]".equals(proArray.toString()))
                {
                    return null;
                }
                GoverIndexBeanItem bean;
                for (int i = 0; i < proArray.length(); i++)
                {
                    proObj = proArray.optJSONObject(i);
                    bean = new GoverIndexBeanItem();
                    // Absent keys become "" through optString.
                    bean.setAREA_ID(proObj.optString("AREA_ID"));
                    bean.setCATEGORY_ID(proObj.optString("CATEGORY_ID"));
                    bean.setCATEGORY_NAME(proObj.optString("CATEGORY_NAME"));
                    bean.setIMG_URL(proObj.optString("IMG_URL"));
                    bean.setPARENT_ID(proObj.optString("PARENT_ID"));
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
