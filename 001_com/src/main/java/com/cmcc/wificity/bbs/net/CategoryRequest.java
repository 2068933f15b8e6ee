/*
 * Loads forum boards. Its parse step reads the "forumList" array of the JSON response into
 * CategoryBean items with icon URL, description, id and name.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取板块信息
 * 
 * 
 */
public final class CategoryRequest extends RequestHelper {

    public CategoryRequest(Context context, String url) {
        super(context, url);
    }

    /**
     * Yields null for invalid JSON and for a missing or empty forumList; otherwise it builds one
     * bean per array element, in array order.
     */
    private static List<CategoryBean> parseCategories(String data) {
        JSONObject json = null;
        try {
            json = new JSONObject(data);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return null;
        }

        JSONArray list = json.optJSONArray("forumList");
        List<CategoryBean> results = null;
        if (list != null && list.length() > 0) {
            results = new ArrayList<CategoryBean>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject json2 = list.optJSONObject(i);
                CategoryBean categoryBean = new CategoryBean();
                // Missing keys become empty strings through optString, while a JSON null becomes
                // the text "null".
                categoryBean.setIconurl(json2.optString("forumIcon"));
                categoryBean.setDesc(json2.optString("forumDesc"));
                categoryBean.setId(json2.optString("forumId"));
                categoryBean.setName(json2.optString("forumName"));
                results.add(categoryBean);
            }
        }
        return results;
    }

    @Override
    protected final List<CategoryBean> parse(String arg0) {
        return parseCategories(arg0);
    }
}
