/*
 * Maps a JSON news response into a single CmsNews, reading every field from the "items" object. It
 * mirrors the priced-item loader, but uses the body text as content and the program name as title,
 * and it adds a label to the source. Any exception during parsing is printed and turned into a
 * null result.
 */
package com.cmcc.wificity.cms.manager;

import android.content.Context;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * 新闻数据json解析
 */
public final class CmsNewsManager extends AbstractWebLoadManager {

    public CmsNewsManager(
            Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(
            String result) {
        return parseNews(result);
    }

    private CmsNews parseNews(
            String result) {
        try {
            JSONObject jsonObj = DataUtils.stringToJsonObject(result);
            if (jsonObj == null)
                return null;
            CmsNews news = new CmsNews();
            JSONObject itemJson = jsonObj.optJSONObject("items");
            // A label is prepended here and on the source line, so neither field is ever an empty
            // string, even when the JSON value is absent.
            news.commentNum = "评论：" + StringUtil.optString(itemJson, "commendnum");
            news.content = StringUtil.optString(itemJson, "infocontent");
            news.pkid = StringUtil.optString(itemJson, "id");
            String enterTime = StringUtil.optString(itemJson, "entertime");
            // Drops the trailing part after the last dot, e.g. "10:20:30.5" becomes "10:20:30";
            // null or empty values are kept as they are.
            if (!StringUtil.isNullOrEmpty(enterTime) && enterTime.contains(".")) {
                enterTime = enterTime.substring(0, enterTime.lastIndexOf("."));
            }
            news.time = enterTime;
            news.title = StringUtil.optString(itemJson, "progname");
            news.img = StringUtil.optString(itemJson, "clientbigiconurl");
            news.infoorgin = "来源：" + StringUtil.optString(itemJson, "infoorgin");
            news.latitude = StringUtil.optString(itemJson, "latitude");
            news.longitude = StringUtil.optString(itemJson, "longitude");
            return news;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
