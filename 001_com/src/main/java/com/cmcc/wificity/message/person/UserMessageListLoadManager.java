/*
 * Parses a list response into UserMessage objects. The static parser is also used by
 * UserMessageAdapter to load more pages, and it serves as this manager's own parse step.
 */
package com.cmcc.wificity.message.person;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserMessageListLoadManager extends AbstractWebLoadManager {
    public UserMessageListLoadManager(Context context, String url) {
        super(context, url);
    }

    public static List<UserMessage> parseUserMessages(String jsonData) {
        List<UserMessage> result = null;
        if (jsonData != null) {
            JSONObject data = DataUtils.stringToJsonObject(jsonData);
            // Null is returned when the body is null or DataUtils yields no object. Once an object
            // exists, the result is a list, which is empty when "list" is missing or empty.
            if (data != null) {
                result = new ArrayList<UserMessage>();
                JSONArray arrList = data.optJSONArray("list");
                // The "[]" check skips an empty array, which the loop would also skip.
                if (!(arrList == null || "[]".equals(arrList.toString()))) {
                    for (int i = 0; i < arrList.length(); i++) {
                        JSONObject obj = arrList.optJSONObject(i);
                        UserMessage item = new UserMessage();
                        // Keys are matched case-sensitively, so the mix of lower and upper case
                        // here must match the response exactly. An absent key gives an empty
                        // string through optString.
                        item.setNews_id(obj.optString("news_id"));
                        item.setUser_id(obj.optString("user_id"));
                        item.setPhone(obj.optString("PHONE"));
                        item.setApp_id(obj.optString("app_id"));
                        item.setApp_name(obj.optString("app_name"));
                        item.setApp_news_id(obj.optString("APP_NEWS_ID"));
                        item.setApp_user_id(obj.optString("APP_USER_ID"));
                        item.setApp_fromrealname(obj.optString("APP_FROMREALNAME"));
                        item.setNews_type(obj.optString("news_type"));
                        item.setNews_is_read(obj.optString("news_is_read"));
                        item.setIs_del(obj.optString("is_del"));
                        item.setCreate_date(obj.optString("CREATE_DATE"));
                        item.setNews_title(obj.optString("news_title"));
                        item.setNews_content(obj.optString("news_content"));
                        item.setNews_sendtime(obj.optString("NEWS_SENDTIME"));
                        item.setMsh_type(obj.optString("msh_type"));
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected final Object paserJSON(String jsonData) {
        return parseUserMessages(jsonData);
    }
}
