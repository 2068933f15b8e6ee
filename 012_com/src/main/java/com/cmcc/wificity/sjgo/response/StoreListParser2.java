/*
 * Parses the store-list response into a RuZhuStoreListBean holding the parkUrl string and one
 * StoreBean per object in the stores array under data. paserJSON forwards to the static
 * parseStores. Null comes back for empty text, malformed JSON, a missing data object, or a missing
 * or empty stores array, so a returned bean always has its list set.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.RuZhuStoreListBean;
import com.cmcc.wificity.sjgo.bean.StoreBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺列表
 */
public final class StoreListParser2 extends com.cylalix.afinal.a.a {

    public StoreListParser2(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseStores(result);
    }

    /**
     * 解析获取到的数据
     */
    private static RuZhuStoreListBean parseStores(String result) {
        RuZhuStoreListBean bean = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                bean = new RuZhuStoreListBean();
                JSONObject jubData = jsonObject.optJSONObject("data");
                // The early return drops the bean already created, so a response without data
                // gives null rather than an empty bean.
                if (jubData == null) {
                    return null;
                }
                String parkUrl = jubData.optString("parkUrl");
                bean.setParkUrl(parkUrl);
                JSONArray jay_data = jubData.optJSONArray("stores");
                // An empty stores array also gives null, discarding the parkUrl just read.
                if (jay_data != null && jay_data.length() > 0) {
                    List<StoreBean> beans = new ArrayList<StoreBean>();
                    for (int i = 0; i < jay_data.length(); i++) {
                        // 店铺
                        JSONObject joGroup = jay_data.optJSONObject(i);
                        // Non-object elements are skipped, so a stores array made only of such
                        // elements yields a bean with an empty list.
                        if (joGroup != null) {
                            StoreBean productBean = new StoreBean();
                            productBean.storeId = joGroup.optString("storeId");
                            productBean.storeImage = joGroup.optString("storeImage");
                            productBean.storeLogo = joGroup.optString("storeLogo");
                            productBean.storeName = joGroup.optString("storeName");
                            productBean.state = joGroup.optString("state");
                            beans.add(productBean);
                        }
                    }
                    bean.setList(beans);
                } else {
                    bean = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }
}
