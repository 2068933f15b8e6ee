/*
 * Parses a response that is a JSON array and builds one UserMessage from its first element,
 * including the Android app URL. Any further elements are ignored.
 */
package com.cmcc.wificity.message.person;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserMessageLoadManager extends AbstractWebLoadManager {
    public UserMessageLoadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String jsonData) {
        UserMessage result = null;
        if (jsonData != null) {
            JSONArray obj = DataUtils.stringToJsonArray(jsonData);
            // Null is returned for a null body, for no array from DataUtils, or for an empty
            // array.
            if (!(obj == null || "[]".equals(obj.toString()))) {
                JSONObject node = obj.optJSONObject(0);
                result = new UserMessage();
                // Unlike UserMessageListLoadManager, every key here is upper case. APP_ANDROID_URL
                // fills the app URL, which the list parser does not set.
                result.setNews_id(node.optString("NEWS_ID"));
                result.setUser_id(node.optString("USER_ID"));
                result.setPhone(node.optString("PHONE"));
                result.setApp_id(node.optString("APP_ID"));
                result.setApp_name(node.optString("APP_NAME"));
                result.setApp_news_id(node.optString("APP_NEWS_ID"));
                result.setApp_user_id(node.optString("APP_USER_ID"));
                result.setApp_fromrealname(node.optString("APP_FROMREALNAME"));
                result.setNews_type(node.optString("NEWS_TYPE"));
                result.setNews_is_read(node.optString("NEWS_IS_READ"));
                result.setIs_del(node.optString("IS_DEL"));
                result.setCreate_date(node.optString("CREATE_DATE"));
                result.setNews_title(node.optString("NEWS_TITLE"));
                result.setNews_content(node.optString("NEWS_CONTENT"));
                result.setNews_sendtime(node.optString("NEWS_SENDTIME"));
                result.setApp_url(node.optString("APP_ANDROID_URL"));
            }
        }
        return result;
    }
}
