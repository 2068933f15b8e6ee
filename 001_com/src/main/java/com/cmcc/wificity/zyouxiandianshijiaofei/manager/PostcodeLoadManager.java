/*
 * Parses a postcode lookup response into a SearchResultBean. It joins city, area and address into
 * the name, and the postcode becomes the code. Only the first element of the "List" array is used.
 * It returns null only when the text does not parse as a JSON object, and otherwise always returns
 * a bean, possibly with no fields set.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostcodeLoadManager extends AbstractWebLoadManager {

    public PostcodeLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String json) {
        return parsePostcodeInfo(json);
    }

    /**
     * 解析邮编返回信息
     */
    private static SearchResultBean parsePostcodeInfo(String json) {
        JSONObject jobj = DataUtils.stringToJsonObject(json);
        if (null == jobj) {
            return null;
        }
        SearchResultBean bean = new SearchResultBean();
        JSONArray jarray = jobj.optJSONArray("List");
        if (null != jarray && jarray.length() > 0) {
            JSONObject aObj = null;
            try {
                aObj = jarray.getJSONObject(0);
                // The parts are joined with no separator, so "A", "B" and "C" give "ABC".
                StringBuilder sb = new StringBuilder();
                sb.append(aObj.optString("cityName"));
                sb.append(aObj.optString("areaName"));
                // getString throws when "address" is missing. The catch then leaves both name and
                // code unset, because setCode comes after this line.
                sb.append(aObj.getString("address"));
                bean.setName(sb.toString());
                bean.setCode(aObj.optString("postcode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return bean;
    }

}
