/*
 * Sends a user's profile fields under method syncUserInfoById and reports the outcome to a
 * ResponseListener. The constructor copies the fields of the given UserInfoObject into the public
 * requestParams. The class itself never sends the request, and listener is a public field that is
 * assigned from outside. onResult runs the inherited parseResponse and notifies the listener, and
 * parseData also forwards the response to the listener.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.UserInfoObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口：syncUserInfoById
 * 
 */

public final class SyncUserInfoRequest extends BaseRequest implements
        UcConnect.ResponseCallback {
    
    /** 请求参数 */
    public MobileRequest requestParams = new MobileRequest("syncUserInfoById");
    public ResponseListener listener;
    
    public SyncUserInfoRequest(final UserInfoObject user) {
        // user must be non-null, and each of its fields is passed to addParam as it is.
        requestParams.addParam("userId", user.userId);
        requestParams.addParam("loginName", user.loginName);
        requestParams.addParam("nickName", user.nickName);
        requestParams.addParam("headImage", user.headImageUrl);
        requestParams.addParam("gender", user.gender);
        requestParams.addParam("birthday", user.birthdayStr);
        requestParams.addParam("phone", user.phone);
        // The city name, not an id, is sent under the livingcity key.
        requestParams.addParam("livingcity", user.livingcityName);             
        requestParams.addParam("signature", user.signature);
        requestParams.addParam("interest", user.interest);
    }

  
    @Override
    public final void onResult(final String result) {
        if (result != null) {
            // The inherited parseResponse runs first, so the listener below gets the response
            // after that step.
            super.parseResponse(result);

            try {
                final JSONObject object = new JSONObject(result);
                // A reply with a top-level data key notifies no listener from this method.
                if (object.has("data")) {

                } else {
                    // 不是同步数据，即是通知ui显示列表数据
                    if (listener != null) {
                        listener.onResponseComplete(response);
                    }
                }
            } catch (final JSONException e) {
                // A reply that is not JSON reaches no listener, unlike the null-result case below.
                e.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onResponseComplete(null);
            }
        }


        // Logged for every result, including null, under a fixed tag rather than the class name.
        DebugLogger.logInfo("SyncUserInfoParser", "接口返回的数据(同步数据)：" + result);
    }
    
    @Override
    public final void parseData(String strContent) {
        // Ignores its argument and only forwards the shared response to the listener.
        if (listener != null) {
            listener.onResponseComplete(response);
        }
    }
    
}
