/*
 * Reads today's sign-in state into a SignInfoBean: whether the user signed in today, and the day
 * count as text. It returns null unless retCode is exactly "000000" and a result object is
 * present.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.SignInfoBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class SignInfoManager extends AbstractWebLoadManager {

    public SignInfoManager(Context context, String logLabel) {
        super(context, logLabel);
    }

    @Override
    protected final Object paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        String retCode = StringUtil.optString(jsonObject, "retCode");
        if (!"000000".equals(retCode)) return null;
        JSONObject resultJson = jsonObject.optJSONObject("result");
        if (resultJson != null) {
            SignInfoBean signInfo = new SignInfoBean();
            // optBoolean defaults to false and optString to "" when a key is absent, so a sparse
            // result still produces a bean.
            boolean attToday = resultJson.optBoolean("attToday");
            String attDays = resultJson.optString("attDays");
            signInfo.setAttToday(attToday);
            signInfo.setAttDays(attDays);
            return signInfo;
        } else {
            return null;
        }
    }

}
