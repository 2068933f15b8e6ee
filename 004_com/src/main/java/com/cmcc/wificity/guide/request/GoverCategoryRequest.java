package com.cmcc.wificity.guide.request;

import android.content.Context;

import com.cmcc.wificity.guide.bean.GoverIndexBean;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.cmcc.wificity.guide.util.StringUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getGoverCategory: the sub-categories of one category, from the response's "list" array, as the
 * bean's list.
 */
public final class GoverCategoryRequest extends com.cylalix.afinal.a.a
{
    public GoverCategoryRequest(Context context, String url)
    {
        super(context, url);
    }

    /**
     * Returns null for an empty response or a missing or empty "list"; malformed JSON gives a bean
     * with no list.
     */
    private static GoverIndexBean parseCategory(String responseResult)
    {
        GoverIndexBean bean = null;
        if (!StringUtil2.isEmpty(responseResult))
        {
            bean = new GoverIndexBean();
            try
            {
                JSONArray array = new JSONObject(responseResult).optJSONArray("list");
                if ((array == null) || (array.length() == 0))
                {
                    return null;
                }
                List<GoverIndexBeanItem> list = new ArrayList<GoverIndexBeanItem>();
                for (int i = 0; i < array.length(); i++)
                {
                    JSONObject obj = array.optJSONObject(i);
                    GoverIndexBeanItem item = new GoverIndexBeanItem();
                    item.setAREA_ID(obj.optString("AREA_ID"));
                    item.setCATEGORY_ID(obj.optString("CATEGORY_ID"));
                    item.setCATEGORY_NAME(obj.optString("CATEGORY_NAME"));
                    item.setIMG_URL(obj.optString("IMG_URL"));
                    item.setPARENT_ID(obj.optString("PARENT_ID"));
                    list.add(item);
                }
                bean.setList(list);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return bean;
    }

    @Override
    protected final Object a(String responseResult)
    {
        return parseCategory(responseResult);
    }
}
