/*
 * Turns news list JSON text into a MesNewsList. The list holds the top-level count and hasnext
 * flag plus one MesNewsItem for each element of items. paserJSON, called through the
 * AbstractWebLoadManager base, delegates to parseList, which is public and static so it also works
 * without a manager instance.
 */
package com.cmcc.wificity.cms.manager;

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

public final class NewsListParser extends AbstractWebLoadManager {
    public NewsListParser(
            Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(
            String result) {
        return parseList(result);
    }

    public static MesNewsList parseList(
            String result) {
        JSONObject jsonobject = DataUtils.stringToJsonObject(result);
        // Text that does not parse to a JSON object yields null. A parsed object always yields a
        // list, possibly empty.
        if (jsonobject == null)
            return null;
        JSONArray items = jsonobject.optJSONArray("items");
        MesNewsList newsList = new MesNewsList();
        // Missing keys read as 0 and false through optInt and optBoolean.
        newsList.setCount(jsonobject.optInt("count"));
        newsList.setHasNext(jsonobject.optBoolean("hasnext"));
        List<MesNewsItem> newsItems = null;
        // A missing or empty items array leaves an empty item list rather than null.
        if (null != items && !"[]".equals(items.toString())) {
            newsItems = new ArrayList<MesNewsItem>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject itemJson = items.optJSONObject(i);
                MesNewsItem newsItem = new MesNewsItem();
                // Keys are case sensitive: uppercase ID, NAME and ICONWAPURL fill id, name and
                // icon, while lowercase id fills newsId, so both spellings are read from the same
                // item.
                newsItem.setHasSon(itemJson.optBoolean("HASSON"));
                newsItem.setId(StringUtil.optString(itemJson, "ID"));
                newsItem.setName(StringUtil.optString(itemJson, "NAME"));
                newsItem.setIcon(StringUtil.optString(itemJson, "ICONWAPURL"));

                newsItem.setCmdId(StringUtil.optString(itemJson, "catagoryid"));
                newsItem.setIconUrl(StringUtil.optString(itemJson, "clientsmalliconurl"));
                newsItem.setTitle(StringUtil.optString(itemJson, "progname"));
                // This value is replaced below by the trimmed entertime.
                newsItem.setEntertime(StringUtil.optString(itemJson, "entertime"));
                newsItem.setAudittime(StringUtil.optString(itemJson, "audittime"));
                newsItem.setNewsId(StringUtil.optString(itemJson, "id"));
                newsItem.setHits(StringUtil.optString(itemJson, "hits"));
                newsItem.setSummary(StringUtil.optString(itemJson, "summary"));
                newsItem.setIsHot(StringUtil.optString(itemJson, "ishot"));
                newsItem.setImg(StringUtil.optString(itemJson, "clientbigiconurl"));
                newsItem.setContent(StringUtil.optString(itemJson, "infocontent"));
                newsItem.setLatitude(StringUtil.optString(itemJson, "latitude"));
                newsItem.setLongitude(StringUtil.optString(itemJson, "longitude"));
                String enterTime = StringUtil.optString(itemJson, "entertime");
                // Drops everything from the last dot, e.g. "10:05:00.0" becomes "10:05:00"; text
                // without a dot is kept whole.
                if (!StringUtil.isNullOrEmpty(enterTime) && enterTime.contains(".")) {
                    enterTime = enterTime.substring(0, enterTime.lastIndexOf("."));
                }
                newsItem.setEntertime(enterTime);
                newsItems.add(newsItem);
            }
        } else {
            newsItems = new ArrayList<MesNewsItem>();
        }
        newsList.setMesNewsItem(newsItems);
        return newsList;
    }
}
