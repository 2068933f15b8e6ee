/*
 * Parses a login reply into a Wicityer. The top-level retCode is set first, then the user fields
 * come from the nested result object, which may itself hold an encrypted result string that is
 * decrypted and parsed again. As a side effect, the user type is also written to the shared
 * preferences.
 */
package com.cmcc.wificity.login.parse;

import android.content.Context;

import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.ResultDecryptor;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

public final class WicityerParser extends AbstractWebLoadManager {
    public WicityerParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final Object paserJSON(String json) {
        Object result = null;
        // A null reply returns null; non-null text is parsed, and a failed JSON conversion also
        // leads to null through parseWicityer.
        if (json != null) {
            result = parseWicityer(DataUtils.stringToJsonObject(json));
        }
        return result;
    }

    /**
     * Returns null only for a null object or for any exception while it reads the nested result.
     * With no result object present, the returned Wicityer carries only the return code.
     */
    private static Wicityer parseWicityer(JSONObject jsons) {
        if (jsons == null) {
            return null;
        }
        Wicityer wicityer = new Wicityer();
        wicityer.setWicityerRet(StringUtil.optString(jsons, Wicityer.PR_RET));
        JSONObject tempJsonObject2 = jsons.optJSONObject(Wicityer.PR_RESULT);
        if (tempJsonObject2 != null) {
            try {
                // When the nested object has a non-empty result string, that string is decrypted
                // and parsed as JSON, and the new object replaces the outer one, so the keys below
                // are read from the decrypted data.
                if (!StringUtil.isNullOrEmpty(tempJsonObject2.optString("result"))) {
                    tempJsonObject2 = new JSONObject(ResultDecryptor.decrypt(tempJsonObject2.optString("result")));
                }
                if (tempJsonObject2 != null) {
                    // optInt gives 0 when errorNumber is missing or is not a number.
                    wicityer.setErrorNumber(tempJsonObject2.optInt("errorNumber"));
                    wicityer.setWicityerUserId(StringUtil.optString(tempJsonObject2, Wicityer.PR_USERID));
                    wicityer.setWicityerToken(StringUtil.optString(tempJsonObject2, Wicityer.PR_TOKEN));
                    wicityer.setWicityerName(StringUtil.optString(tempJsonObject2, Wicityer.PR_NAME));
                    wicityer.setmWicityerUserType(StringUtil.optString(tempJsonObject2, Wicityer.PR_MAIL));
                    wicityer.setWicityerPhone(StringUtil.optString(tempJsonObject2, Wicityer.PR_PHONE));
                    wicityer.setmEmpiricalValue(StringUtil.optString(tempJsonObject2, Wicityer.PR_EMPIRICAVALUE));
                    wicityer.setmWicityerCredit(StringUtil.optString(tempJsonObject2, Wicityer.PR_CREDIT));
                    wicityer.setmWicityerAccount(StringUtil.optString(tempJsonObject2, Wicityer.PRO_ACCOUNT));
                    wicityer.setmWicityerTicket(StringUtil.optString(tempJsonObject2, Wicityer.PR_Ticket));
                    wicityer.setWicityerMail(StringUtil.optString(tempJsonObject2, Wicityer.PR_MAIL));
                    wicityer.setmLoginTimes(StringUtil.optString(tempJsonObject2, Wicityer.PR_LOGINTIME));
                    wicityer.setMrealNameAuthStatus(StringUtil.optString(tempJsonObject2, Wicityer.PR_REALNAMEAUTHSTATUS));
                    wicityer.setmCity(StringUtil.optString(tempJsonObject2, Wicityer.PR_CITY));
                    wicityer.setmWicityerUserType(StringUtil.optString(tempJsonObject2, Wicityer.PR_USERTYPE));
                    // Parsing writes userType into the preferences singleton, so any successful
                    // parse changes the stored setting, even when the caller drops the result.
                    PreferenceUtils.getInstance().SetSettingString("userType",StringUtil.optString(tempJsonObject2, Wicityer.PR_USERTYPE));
                }
            } catch (Exception e) {
                e.printStackTrace();
                wicityer = null;
            }
        }
        return wicityer;
    }
}
