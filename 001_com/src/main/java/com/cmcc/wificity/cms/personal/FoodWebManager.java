/*
 * Parses a JSON page of items into a MesNewsList. It reads count and hasnext from the top-level
 * object and maps each element of its items array onto a MesNewsItem. paserJSON is the instance
 * hook of AbstractWebLoadManager and hands the text to the static parseNewsList, which
 * FoodViewListAdapter also calls directly. Some item fields hold data other than their names
 * suggest: audittime gets price, hits gets grade, summary gets area, and id fills id, cmdId and
 * newsId.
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

/**
 * 美食、民生数据解析
 */
public class FoodWebManager extends AbstractWebLoadManager {

    public FoodWebManager(Context context, String catalogId) {
        super(context, catalogId);
    }

    @Override
    protected Object paserJSON(String jsonData) {

        return parseNewsList(jsonData);
    }

    /**
     * Returns null only when the text cannot be turned into a JSON object. A missing count gives 0
     * and a missing hasnext gives false, the org.json opt defaults.
     */
    public static MesNewsList parseNewsList(String jsonData) {
        JSONObject jsonObject = null;
        MesNewsList list = null;
        jsonObject = DataUtils.stringToJsonObject(jsonData);

        if (jsonObject == null) {
            return null;
        }
        JSONArray itemArray = jsonObject.optJSONArray("items");

        list = new MesNewsList();
        list.setCount(jsonObject.optInt("count"));
        list.setHasNext(jsonObject.optBoolean("hasnext"));
        List<MesNewsItem> mesNewsItemList;
        // A missing or empty items array yields an empty list, so the returned list never carries
        // a null item list.
        if (itemArray != null && !"[]".equals(itemArray.toString())) {
            mesNewsItemList = new ArrayList<MesNewsItem>();

            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject newsTypeObj = itemArray.optJSONObject(i);
                MesNewsItem newsTypeItem = new MesNewsItem();

                // JSON keys are case-sensitive, so the upper-case keys must arrive in upper case
                // from the server.
                newsTypeItem.setHasSon(newsTypeObj.optBoolean("HASSON"));
                newsTypeItem.setId(StringUtil.optString(newsTypeObj, "id"));
                newsTypeItem.setName(StringUtil.optString(newsTypeObj, "name"));
                newsTypeItem.setIcon(StringUtil.optString(newsTypeObj,
                        "ICONWAPURL"));
                newsTypeItem.setCmdId(StringUtil.optString(newsTypeObj, "id"));
                newsTypeItem.setIconUrl(StringUtil.optString(newsTypeObj,
                        "clientsmalliconurl"));
                newsTypeItem.setTitle(StringUtil.optString(newsTypeObj, "name"));
                newsTypeItem.setEntertime(StringUtil.optString(newsTypeObj,
                        "entertime"));
                // The price goes into audittime, which the food adapter shows in its time view.
                newsTypeItem.setAudittime(StringUtil.optString(newsTypeObj,
                        "price"));
                newsTypeItem.setNewsId(StringUtil.optString(newsTypeObj, "id"));
                newsTypeItem.setHits(StringUtil.optString(newsTypeObj, "grade"));
                newsTypeItem.setSummary(StringUtil.optString(newsTypeObj, "area"));

                newsTypeItem.setLatitude(StringUtil.optString(newsTypeObj,
                        "latitude"));
                newsTypeItem.setLongitude(StringUtil.optString(newsTypeObj,
                        "longitude"));
                // 去掉时间中的小数部分
                String stringEntertime = StringUtil.optString(newsTypeObj, "entertime");
                // Everything from the last dot on is dropped, e.g. "12:30:00.0" becomes
                // "12:30:00". This trimmed value replaces the entertime set a few lines above.
                if (!StringUtil.isNullOrEmpty(stringEntertime) && stringEntertime.contains(".")) {
                    stringEntertime = stringEntertime.substring(0, stringEntertime.lastIndexOf("."));
                }
                newsTypeItem.setEntertime(stringEntertime);

                mesNewsItemList.add(newsTypeItem);
            }
        } else {
            mesNewsItemList = new ArrayList<MesNewsItem>();
        }
        list.setMesNewsItem(mesNewsItemList);
        return list;
    }
}
