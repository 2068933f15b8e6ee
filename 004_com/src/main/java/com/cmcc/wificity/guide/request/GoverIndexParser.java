/*
 * Turns an index response into a GoverIndexBean with two item lists. Top-level categories from
 * "maxCategorys" go to setParentList, and child categories from "list" go to setList. Both arrays
 * are copied with the same five string fields per entry. a(String) only delegates to
 * parseGoverIndex.
 */
package com.cmcc.wificity.guide.request;

import android.content.Context;

import com.cmcc.wificity.guide.bean.GoverIndexBean;
import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;
import com.cmcc.wificity.guide.util.StringUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoverIndexParser extends com.cylalix.afinal.a.a
{
    public GoverIndexParser(Context context, String url)
    {
        super(context, url);
    }

    /**
     * On a normal parse, the result is either null or a bean with both lists set. A caught
     * exception instead returns the bean with only what was set before it. For example, a bad
     * entry in "list" leaves the parent list set and the child list unset, while a bad entry in
     * "maxCategorys" leaves both unset.
     */
    private static GoverIndexBean parseGoverIndex(String responseResult)
    {
        GoverIndexBean bean = null;
        if (!StringUtil2.isEmpty(responseResult))
        {
            bean = new GoverIndexBean();
            try
            {
                JSONObject responseObj = new JSONObject(responseResult);
                JSONArray maxCategoryArray = responseObj.optJSONArray("maxCategorys");
                JSONObject maxObj;
                // An empty array is detected by its text form "[]"; without top-level categories,
                // the whole result is null.
                if ((maxCategoryArray == null) || "[]".equals(maxCategoryArray.toString()))
                {
                    return null;
                }
                // 大类型
                List<GoverIndexBeanItem> beanList = new ArrayList<GoverIndexBeanItem>();
                for (int i = 0; i < maxCategoryArray.length(); i++)
                {
                    maxObj = maxCategoryArray.optJSONObject(i);
                    GoverIndexBeanItem gcBean = new GoverIndexBeanItem();
                    gcBean.setAREA_ID(maxObj.optString("AREA_ID"));
                    gcBean.setCATEGORY_ID(maxObj.optString("CATEGORY_ID"));
                    gcBean.setCATEGORY_NAME(maxObj.optString("CATEGORY_NAME"));
                    gcBean.setIMG_URL(maxObj.optString("IMG_URL"));
                    gcBean.setPARENT_ID(maxObj.optString("PARENT_ID"));
                    beanList.add(gcBean);
                }
                bean.setParentList(beanList);
                // 子集
                JSONArray responseArray = responseObj.optJSONArray("list");
                JSONObject repObj;
                // A missing or empty child array discards the parent list already built, because
                // the whole result becomes null.
                if ((responseArray == null) || "[]".equals(responseArray.toString()))
                {
                    return null;
                }
                List<GoverIndexBeanItem> resList = new ArrayList<GoverIndexBeanItem>();
                for (int i = 0; i < responseArray.length(); i++)
                {
                    repObj = responseArray.optJSONObject(i);
                    GoverIndexBeanItem gcBean = new GoverIndexBeanItem();
                    gcBean.setAREA_ID(repObj.optString("AREA_ID"));
                    gcBean.setCATEGORY_ID(repObj.optString("CATEGORY_ID"));
                    gcBean.setCATEGORY_NAME(repObj.optString("CATEGORY_NAME"));
                    gcBean.setIMG_URL(repObj.optString("IMG_URL"));
                    gcBean.setPARENT_ID(repObj.optString("PARENT_ID"));
                    resList.add(gcBean);
                }
                bean.setList(resList);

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
        return parseGoverIndex(responseResult);
    }

}
