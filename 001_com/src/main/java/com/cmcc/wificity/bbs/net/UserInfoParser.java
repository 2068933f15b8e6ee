/*
 * Builds a UserInfoBean from a flat JSON object of mostly uppercase keys and returns it through
 * the parse override only when USER_ID is present and non-empty; otherwise, or when the JSON is
 * malformed, the result is null.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoParser extends RequestHelper {
    public UserInfoParser(Context context, String url) {
        super(context, url);
    }

    // **********************工具方法*********************************
    private static UserInfoBean parseUserInfo(String jsonDate) {
        UserInfoBean bean = null;
        try {
            JSONObject json = new JSONObject(jsonDate);
            String user_id = json.optString("USER_ID");
            // An absent USER_ID reads as an empty string, so a response without it yields null
            // rather than a bean with blank fields.
            if (!TextUtils.isEmpty(user_id)) {
                bean = new UserInfoBean();
                bean.setGradename(json.optString("GRADENAME"));
                bean.setHeadimage(json.optString("HEADIMAGE"));
                bean.setNickname(json.optString("NICKNAME"));
                bean.setPhone(json.optString("PHONE"));
                bean.setPostNumber(json.optString("POST_NUMBER"));
                bean.setPrivmsgNumber(json.optString("PRIVMSG_NUMBER"));
                bean.setReplyNumber(json.optString("REPLY_NUMBER"));
                // Both numeric fields fall back to 0 when their key is absent or cannot be read as
                // a number.
                bean.setDynamic_flag(json.optInt("DYNAMIC_FLAG", 0));
                bean.setUserId(json.optString("USER_ID"));
                // The literal text null becomes an empty signature and a flag of 0, but a missing
                // PRIVMSG_FLAG key still gives an empty string, not 0.
                bean.setSignature("null".equals(json.optString("SIGNATURE")) ? "" : json.optString("SIGNATURE"));
                bean.setPrivmsg_flag("null".equals(json.optString("PRIVMSG_FLAG")) ? "0" : json.optString("PRIVMSG_FLAG"));
                // This key is lowercase, unlike the others read here.
                bean.setAdmin_level(json.optString("admin_level"));
                bean.setNew_privmsg_number(json.optInt("NEW_PRIVMSG_NUMBER", 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    protected Object parse(String result) {
        return parseUserInfo(result);
    }
}
