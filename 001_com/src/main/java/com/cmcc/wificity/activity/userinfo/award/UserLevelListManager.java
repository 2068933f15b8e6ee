/*
 * Turns the user's grade history into UserLevelBean rows, each holding a promotion date and a
 * grade name. A retCode other than "000000" gives null, and so does a missing result or a missing
 * or empty list; otherwise there is one row per entry, in server order.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.UserLevelBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户等级
 */
public final class UserLevelListManager extends AbstractWebLoadManager {

    public UserLevelListManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    private static List<UserLevelBean> parseLevels(JSONObject jsonResult) {
        List<UserLevelBean> userLevelList = null;
        if (jsonResult == null) {
            return userLevelList;
        }
        JSONArray listJsonArray = jsonResult.optJSONArray("list");
        int length = 0;
        if (listJsonArray != null) {
            length = listJsonArray.length();
        }
        if (length <= 0) {
            return userLevelList;
        }
        userLevelList = new ArrayList<UserLevelBean>();
        for (int i = 0; i < length; i++) {
            UserLevelBean userLevelBean = new UserLevelBean();
            JSONObject inObject = listJsonArray.optJSONObject(i);
            // A new formatter is made for each entry. Parsing and then formatting with the
            // date-only pattern keeps just the leading date, because parse stops once the pattern
            // is matched and ignores any trailing time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            String time = StringUtil.optString(inObject, "promotedTime");
            try {
                date = simpleDateFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // When parsing fails, the raw text is shown unchanged. Because default parsing is
            // lenient, out-of-range fields roll forward, so the reformatted date can differ from
            // the raw text.
            String data = date != null ? simpleDateFormat.format(date) : time;
            userLevelBean.setTime(data);
            String right = StringUtil.optString(inObject, "gradeName");
            userLevelBean.setRight(right);
            userLevelList.add(userLevelBean);
        }
        return userLevelList;
    }

    @Override
    protected final Object paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        String retCode = StringUtil.optString(jsonObject, "retCode");
        if (!"000000".equals(retCode)) return null;
        JSONObject jsonResult = jsonObject.optJSONObject("result");
        return parseLevels(jsonResult);
    }

}
