/*
 * Parses the login response into a LoginBean. retCode supplies the result code, and the result
 * object supplies the user's account, token and profile fields. paserJSON forwards to the static
 * parseLogin.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.LoginBean;
import com.cmcc.wificity.sjgo.utils.Validator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录解析
 */
public final class LoginParser extends com.cylalix.afinal.a.a {

    public LoginParser(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object paserJSON(String result) {
        return parseLogin(result);
    }

    /**
     * 解析获取到的数据
     */
    private static LoginBean parseLogin(String result) {
        // Null is returned when Validator.isNullLiteralOrEmpty accepts the text, when the JSON is
        // malformed, or when there is no result object. A bean comes back only with its user
        // fields filled.
        if (!Validator.isNullLiteralOrEmpty(result)) {
            try {
                JSONObject resultObject = new JSONObject(result);
                LoginBean loginBean = new LoginBean();
                loginBean.setResult_code(resultObject.optString("retCode"));
                JSONObject dataObject = resultObject.optJSONObject("result");
                if (dataObject != null) {
                    // Absent keys become empty strings through optString.
                    loginBean.setAccount(dataObject.optString("account"));
                    loginBean.setCity(dataObject.optString("city"));
                    loginBean.setNickname(dataObject.optString("nickname"));
                    loginBean.setPhone(dataObject.optString("phone"));
                    loginBean.setRealNameAuthStatus(dataObject.optString("realNameAuthStatus"));
                    loginBean.setTicket(dataObject.optString("ticket"));
                    loginBean.setTokenId(dataObject.optString("tokenId"));
                    loginBean.setUserId(dataObject.optString("userId"));
                    // usertype and userType are distinct JSON keys, because key lookup is
                    // case-sensitive, and each goes to its own setter.
                    loginBean.setUsertype(dataObject.optString("usertype"));
                    loginBean.setUserType(dataObject.optString("userType"));
                    loginBean.setPassword(dataObject.optString("password"));
                    return loginBean;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
