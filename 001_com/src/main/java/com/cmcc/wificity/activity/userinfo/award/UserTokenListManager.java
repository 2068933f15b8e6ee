/*
 * Builds the user's token list from result.list, with one UserTokenBean per entry holding room
 * name, room id, roomToName, remark, image path and creation date. A retCode other than "000000",
 * a missing result, or a missing or empty list gives null; otherwise the rows follow server order.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.UserTokenBean;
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
 * 用户腾币列表
 */
public final class UserTokenListManager extends AbstractWebLoadManager {

    public UserTokenListManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    private static List<UserTokenBean> parseTokens(JSONObject jsonResult) {
        List<UserTokenBean> userTokenList = null;
        if (jsonResult == null) {
            return userTokenList;
        }
        JSONArray listJsonArray = jsonResult.optJSONArray("list");
        int length = 0;
        if (listJsonArray != null) {
            length = listJsonArray.length();
        }
        if (length <= 0) {
            return userTokenList;
        }
        userTokenList = new ArrayList<UserTokenBean>();
        for (int i = 0; i < length; i++) {
            UserTokenBean userTokenBean = new UserTokenBean();
            JSONObject inObject = listJsonArray.optJSONObject(i);
            // The bean's token field is filled from roomName, and its image later from
            // roomImgPath.
            userTokenBean.setToken(StringUtil.optString(inObject, "roomName"));
            userTokenBean.setRoomId(StringUtil.optString(inObject, "roomId"));
            userTokenBean.setRoomToName(StringUtil.optString(inObject, "roomToName"));
            userTokenBean.setTokenRemark(StringUtil.optString(inObject, "tokenRemark"));
            userTokenBean.setTokenImg(StringUtil.optString(inObject, "roomImgPath"));
            // The date-only pattern keeps just the leading date of creatTime, because parse
            // ignores trailing text. Lenient parsing may roll out-of-range fields forward.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time = StringUtil.optString(inObject, "creatTime");
            Date date = null;
            try {
                date = simpleDateFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A creation time that fails to parse is kept as raw text, so the row still shows the
            // server's value.
            String data = date == null ? time : simpleDateFormat.format(date);
            userTokenBean.setCreatTime(data);
            userTokenList.add(userTokenBean);
        }
        return userTokenList;
    }

    @Override
    protected final Object paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        String retCode = StringUtil.optString(jsonObject, "retCode");
        if (!"000000".equals(retCode)) return null;
        JSONObject jsonResult = jsonObject.optJSONObject("result");
        return parseTokens(jsonResult);
    }

}
