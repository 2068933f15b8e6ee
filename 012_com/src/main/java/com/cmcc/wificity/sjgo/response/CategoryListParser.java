/*
 * Builds the home-page category tree. Each object in the data array becomes a CategoryGroupBean,
 * and its categories array goes to CategoryParser.parseCategories for the child entries. paserJSON
 * forwards to the static parseCategories, and the ReMenSCListBean it returns keeps the groups in
 * response order.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.CategoryGroupBean;
import com.cmcc.wificity.sjgo.bean.ReMenSCListBean;
import com.cmcc.wificity.sjgo.cate.parser.CategoryParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页分类列表
 */
public final class CategoryListParser extends com.cylalix.afinal.a.a {

    public CategoryListParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseCategories(result);
    }

    /**
     * 解析获取到的数据
     */
    private static ReMenSCListBean parseCategories(String result) {
        ReMenSCListBean bean = new ReMenSCListBean();
        // Empty input gives null. Malformed JSON is logged, and the empty bean is still returned
        // without a list.
        if (TextUtils.isEmpty(result)) {
            bean = null;
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                // 分类列表
                JSONArray infosArray = jsonObject.optJSONArray("data");
                if (infosArray != null && infosArray.length() > 0) {
                    List<CategoryGroupBean> groupBeanList = new ArrayList<CategoryGroupBean>();
                    for (int i = 0; i < infosArray.length(); i++) {
                        JSONObject joGroup = infosArray.optJSONObject(i);
                        // Elements that are not JSON objects are skipped, so the group list can be
                        // shorter than the array.
                        if (joGroup != null) {
                            CategoryGroupBean groupBean = new CategoryGroupBean();
                            groupBean.clsId = joGroup.optString("clsId");
                            groupBean.clsImg = joGroup.optString("clsImg");
                            groupBean.clsName = joGroup.optString("clsName");
                            groupBean.clsNote = joGroup.optString("clsNote");
                            JSONArray categoriesArray = joGroup.optJSONArray("categories");
                            // When categories is absent or empty, the child list is left at
                            // whatever CategoryGroupBean sets by default, and the group is still
                            // added.
                            if (categoriesArray != null && categoriesArray.length() > 0) {
                                groupBean.list = CategoryParser.parseCategories(categoriesArray);
                            }
                            groupBeanList.add(groupBean);
                        }
                    }
                    bean.setList(groupBeanList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }
}
