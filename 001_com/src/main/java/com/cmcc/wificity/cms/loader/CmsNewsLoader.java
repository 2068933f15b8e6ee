/*
 * Turns a JSON response string into one CmsNews for a priced item, filling the shared news fields
 * from the object under "items". The base manager calls paserJSON with the raw text, and parseShop
 * does the mapping. Any exception is printed and returned as null, so callers get null both for
 * unparseable input and for parse failures.
 */
package com.cmcc.wificity.cms.loader;

import android.content.Context;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * 带价格的条目json解析
 */
public final class CmsNewsLoader extends AbstractWebLoadManager {

    public CmsNewsLoader(
            Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(
            String result) {
        return parseShop(result);
    }

    private CmsNews parseShop(
            String result) {
        try {
            JSONObject jsonObj = DataUtils.stringToJsonObject(result);
            if (jsonObj == null)
                return null;
            CmsNews news = new CmsNews();
            JSONObject shopItem = jsonObj.optJSONObject("items");
            news.commentNum = "评论：" + StringUtil.optString(shopItem, "commendnum");
            // Content is the price with a per-kilogram unit, an HTML line break, then the area, so
            // whatever displays it must render HTML.
            news.content = StringUtil.optString(shopItem, "price") + "元/公斤<br></br>" + StringUtil.optString(shopItem, "area");
            news.pkid = StringUtil.optString(shopItem, "id");
            String enterTime = StringUtil.optString(shopItem, "entertime");
            // Cuts at the last dot only, e.g. "10:20:30.5" becomes "10:20:30"; values without a
            // dot pass through unchanged.
            if (!StringUtil.isNullOrEmpty(enterTime) && enterTime.contains(".")) {
                enterTime = enterTime.substring(0, enterTime.lastIndexOf("."));
            }
            news.time = enterTime;
            news.title = StringUtil.optString(shopItem, "name");
            news.img = StringUtil.optString(shopItem, "clientbigiconurl");
            // Priced items carry no source, so this field is set to an empty string rather than
            // left unset.
            news.infoorgin = "";
            news.latitude = StringUtil.optString(shopItem, "latitude");
            news.longitude = StringUtil.optString(shopItem, "longitude");
            return news;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
