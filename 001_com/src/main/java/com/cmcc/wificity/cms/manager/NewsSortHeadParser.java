/*
 * Parses a JSON array of sort heads into a NewsSortHeadCollection. It takes PKID as the CMS id and
 * NAME as the name of each element, and sets the count to the number of items. Text that does not
 * parse as an array gives null instead of a collection.
 */
package com.cmcc.wificity.cms.manager;

import android.content.Context;

import com.cmcc.wificity.cms.bean.NewsSortHeadCollection;
import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewsSortHeadParser extends AbstractWebLoadManager {

    public NewsSortHeadParser(
            Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(
            String result) {
        JSONArray jsonobject = DataUtils.stringToJsonArray(result);
        NewsSortHeadCollection newsList = null;
        // A null array returns null; an empty array gives a collection with no items and a count
        // of 0.
        if (jsonobject != null && !jsonobject.equals("{}") && !jsonobject.equals("{[]}") && !jsonobject.equals("[]")) {
            newsList = new NewsSortHeadCollection();
            List<NewsSortHeadItem> newsItems = new ArrayList<NewsSortHeadItem>();
            if (jsonobject != null) {
                for (int i = 0; i < jsonobject.length(); i++) {
                    JSONObject itemJson = jsonobject.optJSONObject(i);
                    NewsSortHeadItem newsItem = new NewsSortHeadItem();
                    // optString gives an empty string for a missing key, so each element yields an
                    // item even without PKID or NAME.
                    newsItem.setCMSID(itemJson.optString("PKID"));
                    newsItem.setName(itemJson.optString("NAME"));
                    newsItems.add(newsItem);
                }
            }
            newsList.setItems(newsItems);
            if (newsItems != null && newsItems.size() > 0) {
                newsList.setCount(newsItems.size());
            } else {
                newsList.setCount(0);
            }
        }
        return newsList;
    }

}
