/*
 * Reads the user's latest grade promotion. With a "000000" retCode it takes the first entry of
 * result.list and returns a UserGradeNotice holding its grade name and its promotion time in epoch
 * milliseconds; any other code gives null.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.UserGradeNotice;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserGradeNoticeManager extends AbstractWebLoadManager {

    public UserGradeNoticeManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    /**
     * Returns null at the first missing piece: no result object, no list, or no object at index 0.
     * Entries after the first are ignored.
     */
    private static UserGradeNotice parseNotice(JSONObject json) {
        if (json == null) return null;
        JSONArray list = json.optJSONArray("list");
        if (list == null) return null;
        JSONObject item = list.optJSONObject(0);
        if (item == null) return null;
        UserGradeNotice userGradeNotification = new UserGradeNotice();
        String serverUserLevel = item.optString("gradeName");// 服务器用户级别
        String time = item.optString("promotedTime");
        if (time == null) {
            time = "";
        }
        // The time must begin with the full date-and-time pattern and is read in the device's
        // default time zone. If it is empty or does not parse, the exception is printed and the
        // time stays 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long date = 0;
        try {
            date = simpleDateFormat.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        userGradeNotification.setServerUserLevel(serverUserLevel);
        userGradeNotification.setTime(date);
        return userGradeNotification;
    }

    @Override
    protected final Object paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        String retCode = StringUtil.optString(jsonObject, "retCode");
        if (!"000000".equals(retCode)) return null;
        JSONObject jsonObjectResult = jsonObject.optJSONObject("result");
        return parseNotice(jsonObjectResult);
    }

}
