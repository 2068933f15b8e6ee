/*
 * Fetches a detail record from a URL through the base web loader and turns the returned JSON into
 * a CmsNews. paserJSON hands the response text to parseNews. parseNews reads each field from the
 * "items" object. It returns null when the text cannot become a JSON object or when parsing
 * throws.
 */
package com.cmcc.wificity.violation.notice;

import android.content.Context;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DebugTools;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * 获取和解析点击cms消息的详情页面数据的loader
 */
public final class CmsDetailLoader extends AbstractWebLoadManager {
    public CmsDetailLoader(Context context, String url) {
        super(context, url);
    }
    private CmsNews parseNews(String json) {
        DebugTools.showLogD("detail json",json);
        CmsNews cmsNews = null;
        try {
            JSONObject newsJson = DataUtils.stringToJsonObject(json);
            if(newsJson!=null){
                CmsNews parsed = new CmsNews();
                JSONObject itemsJson = newsJson.optJSONObject("items");
                // Labels are prefixed here, so the comment count and the source reach the view as
                // ready-to-show text.
                parsed.commentNum = "评论："+StringUtil.optString(itemsJson, "commendnum");
                parsed.content = StringUtil.optString(itemsJson, "infocontent");
                parsed.pkid = StringUtil.optString(itemsJson, "id");
                String time = StringUtil.optString(itemsJson, "entertime");
                // Cuts the value at its last dot, so "x.y.0" becomes "x.y"; null or empty values
                // skip the cut.
                if(!StringUtil.isNullOrEmpty(time) && time.contains(".")){
                    time = time.substring(0, time.lastIndexOf("."));
                }
                parsed.time = time;
                parsed.title = StringUtil.optString(itemsJson, "progname");
                parsed.img = StringUtil.optString(itemsJson, "clientbigiconurl");
                parsed.infoorgin = "来源："+StringUtil.optString(itemsJson, "infoorgin");
                parsed.latitude = StringUtil.optString(itemsJson, "latitude");
                parsed.longitude = StringUtil.optString(itemsJson, "longitude");
                cmsNews = parsed;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cmsNews;
    }

    @Override
    protected final Object paserJSON(String json) {
        return parseNews(json);
    }
}
