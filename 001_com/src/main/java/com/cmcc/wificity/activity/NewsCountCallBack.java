/*
 * Callback for the news-count request. It parses the response as JSON, reads newsNum into
 * HomeMainNewActivity1's unreadCount and refreshes the badge.
 */
package com.cmcc.wificity.activity;

import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import org.json.JSONObject;

final class NewsCountCallBack extends AjaxCallBack<Object> {
    final HomeMainNewActivity1 activity;

    NewsCountCallBack(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void onSuccess(Object t) {
        String ret = (String) t;
        // The base class is given the response string before parsing.
        super.onSuccess(ret);
        if (ret != null) {
            JSONObject json = DataUtils.stringToJsonObject(ret);
            if (json != null) {
                String count = json.optString("newsNum");
                // A missing or blank newsNum keeps the previous unreadCount.
                if (count != null && !"".equals(count.trim())) {
                    // A non-numeric count is ignored, so "12" gives 12 while "abc" leaves the old
                    // value.
                    try {
                        activity.unreadCount = Integer.parseInt(count);
                    } catch (Exception e) {
                    }
                }
                // The badge is refreshed whenever the JSON parsed, even if the count did not
                // change.
                activity.updateBadge(activity, activity.unreadCount);
            }

        }
    }
}
