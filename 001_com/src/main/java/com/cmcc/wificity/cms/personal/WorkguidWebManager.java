/*
 * Converts a JSON response into a MesNewsList: each entry of the "items" array is copied field by
 * field into a MesNewsItem, and the top-level count and hasnext values are stored alongside. The
 * static parseNewsList serves both this manager's paserJSON hook and ViewListAdapter, which calls
 * it directly.
 */
package com.cmcc.wificity.cms.personal;

import android.content.Context;

import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkguidWebManager extends AbstractWebLoadManager {

    public WorkguidWebManager(Context context, String url) {
        super(context, url);
    }

    /**
     * 解析办事指南返回的json
     */
    public static MesNewsList parseNewsList(String json) {
        JSONObject job = DataUtils.stringToJsonObject(json);
        if (job == null) {
            return null;
        } else {
            JSONArray jar = job.optJSONArray("items");
            MesNewsList newsList = new MesNewsList();
            List<MesNewsItem> beans;
            // Treats a null array and an empty "[]" array alike.
            if (jar == null || "[]".equals(jar.toString())) {
                beans = new ArrayList<MesNewsItem>();
            } else {
                beans = new ArrayList<MesNewsItem>();
                for (int i = 0; i < jar.length(); i++) {
                    JSONObject json1 = jar.optJSONObject(i);
                    MesNewsItem item = new MesNewsItem();
                    item.setHasSon(json1.optBoolean("HASSON"));
                    item.setId(StringUtil.optString(json1, "id"));
                    // "office" fills both name and title, so the adapter shows the same text for
                    // either sourceType. "id" likewise fills both id and newsId.
                    item.setName(StringUtil.optString(json1, "office"));
                    item.setIcon(StringUtil.optString(json1, "ICONWAPURL"));
                    item.setCmdId(StringUtil.optString(json1, "catagoryid"));
                    String iconUrl = StringUtil.optString(json1, "clientsmalliconurl");
                    item.setIconUrl(iconUrl);
                    item.setTitle(StringUtil.optString(json1, "office"));
                    item.setEntertime(StringUtil.optString(json1, "entertime"));
                    item.setAudittime(StringUtil.optString(json1, "audittime"));
                    item.setNewsId(StringUtil.optString(json1, "id"));
                    item.setHits(StringUtil.optString(json1, "hits"));
                    item.setSummary(StringUtil.optString(json1, "summary"));
                    item.setLatitude(StringUtil.optString(json1, "latitude"));
                    item.setLongitude(StringUtil.optString(json1, "longitude"));
                    item.setAddress(StringUtil.optString(json1, "address"));
                    String time = StringUtil.optString(json1, "entertime");
                    // Overwrites the entertime set above, cutting it at the last dot: "12:30:45.0"
                    // becomes "12:30:45", and "a.b.c" becomes "a.b". A value with no dot is kept
                    // as is.
                    if (!StringUtil.isNullOrEmpty(time) && time.contains(".")) {
                        time = time.substring(0, time.lastIndexOf("."));
                    }
                    item.setEntertime(time);
                    beans.add(item);
                }
            }
            newsList.setCount(job.optInt("count"));
            newsList.setHasNext(job.optBoolean("hasnext"));
            newsList.setMesNewsItem(beans);
            return newsList;
        }
    }

    @Override
    protected Object paserJSON(String json) {
        // Load hook for AbstractWebLoadManager; returns null for input that cannot be parsed.
        return parseNewsList(json);
    }
}
