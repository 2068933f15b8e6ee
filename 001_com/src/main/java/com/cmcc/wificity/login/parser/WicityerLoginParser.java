/*
 * Turns a login response body into a Wicityer that carries the retCode and, when a "result" object
 * is present, the account, token and profile fields read from it. Parsing "result" also stores its
 * usertype in the shared "userType" preference.
 */
package com.cmcc.wificity.login.parser;

import android.content.Context;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * 好城c用户登陆，组装数据实体Wicityer，并解析Json数据
 */
public final class WicityerLoginParser extends AbstractWebLoadManager {

    public WicityerLoginParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String content) {
        // A null body, or one that is not a JSON object, gives null. Any other body always yields
        // a Wicityer, even when "result" is missing.
        if (content == null) {
            return null;
        } else {
            JSONObject jsonObject = DataUtils.stringToJsonObject(content);
            if (jsonObject == null) {
                return null;
            }
            Wicityer wicityer = new Wicityer();
            // The retCode is copied before "result" is checked, so a failed login still returns an
            // object whose code the caller can inspect.
            wicityer.setWicityerRet(StringUtil.optString(jsonObject, "retCode"));
            final JSONObject result = jsonObject.optJSONObject("result");
            if (result != null) {
                // org.json's optInt gives 0 when "errorNumber" is missing or not numeric.
                wicityer.setErrorNumber(result.optInt("errorNumber"));
                wicityer.setWicityerUserId(StringUtil.optString(result, "userId"));
                wicityer.setWicityerToken(StringUtil.optString(result, "tokenId"));
                wicityer.setWicityerName(StringUtil.optString(result, "nickname"));//昵称
                // This setter is called again below with "usertype", and that later call decides
                // the stored value; "email" is also read separately into the mail field.
                wicityer.setmWicityerUserType(StringUtil.optString(result, "email"));
                wicityer.setWicityerPhone(StringUtil.optString(result, "phone"));//电话
                wicityer.setmEmpiricalValue(StringUtil.optString(result, "empiricalValue"));
                wicityer.setmWicityerCredit(StringUtil.optString(result, "credit"));
                wicityer.setmWicityerAccount(StringUtil.optString(result, "account"));
                wicityer.setmWicityerTicket(StringUtil.optString(result, "ticket"));
                wicityer.setWicityerMail(StringUtil.optString(result, "email"));
                wicityer.setmLoginTimes(StringUtil.optString(result, "loginTimes"));
                wicityer.setMrealNameAuthStatus(StringUtil.optString(result, "realNameAuthStatus"));
                wicityer.setmCity(StringUtil.optString(result, "city"));
                wicityer.setmWicityerUserType(StringUtil.optString(result, "usertype"));
                
                // The user-info parser writes this same key, so the most recently parsed response
                // sets the stored user type.
                PreferenceUtils.getInstance().SetSettingString("userType", StringUtil.optString(result, "usertype"));
            }

            return wicityer;
        }
    }
}
