/*
 * Parses a JSON response into a PhoneListBean holding the total "count" and one SearchResultBean
 * per element of "result". paserJSON serves the base loader, and the static parsePhoneList is also
 * called directly by the adapter. It returns null only when the text does not parse as a JSON
 * object.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.PhoneListBean;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能说明：电话列表信息获取
 * 
 */
public final class PhoneListLoadManager extends AbstractWebLoadManager {

    public PhoneListLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String json) {
        return parsePhoneList(json);
    }

    /**
     * 解析电话列表信息
     */
    public static PhoneListBean parsePhoneList(String json) {
        JSONObject jobj = DataUtils.stringToJsonObject(json);
        if (null == jobj) {
            return null;
        }
        PhoneListBean areaList = new PhoneListBean();
        JSONArray jarray = jobj.optJSONArray("result");

        // optInt gives 0 when "count" is missing, and the adapter then reports no more data.
        areaList.setCount(jobj.optInt("count"));

        List<SearchResultBean> areaLists = new ArrayList<SearchResultBean>();
        // A missing "result" array yields an empty list, not null.
        for (int i = 0; jarray != null && i < jarray.length(); i++) {
            JSONObject aObj = jarray.optJSONObject(i);
            SearchResultBean bean = new SearchResultBean();
            // TYPENAME becomes the name and PHONENUM the code; optString gives an empty string for
            // a missing key.
            bean.setName(aObj.optString("TYPENAME"));
            bean.setCode(aObj.optString("PHONENUM"));
            areaLists.add(bean);
        }
        areaList.setmList(areaLists);
        return areaList;
    }

}
