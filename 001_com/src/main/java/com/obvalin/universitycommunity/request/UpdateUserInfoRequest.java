/*
 * Sends a user's profile fields to the server in one of two update calls chosen by isPicture, and
 * reports the result to a listener supplied through send. send posts request.toMap() to a fixed
 * dispatch address with this object as callback; onResult and parseData then call the listener as
 * in the other request classes.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.logging.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

/** 可用于更新个人信息，也可用于更新企业信息各个字段都可为空 */
public final class UpdateUserInfoRequest extends BaseRequest implements UcConnect.ResponseCallback {
    public UpdateUserInfoRequest(UserInfoObject object, boolean isPicture)
    {
        // true selects updatePUserInfoById and adds nameVisible; false selects
        // updateEUserInfoById, which omits it. The six common fields follow in both cases.
        if (isPicture)
        {
            request = new MobileRequest("updatePUserInfoById");
            request.addParam("nameVisible", object.nameVisible);
        }
        else
        {
            request = new MobileRequest("updateEUserInfoById");
        }
        request.addParam("userId", object.userId);
        request.addParam("trueName", object.trueName);
        request.addParam("collegeId", object.collegeId);
        request.addParam("departmentId", object.departmentId);
        request.addParam("enterDate", object.enterDateStr);
        // hometownId is sent under the key provine, and enterDateStr under enterDate.
        request.addParam("provine", object.hometownId);
    }
    private MobileRequest request;
    private ResponseListener listener;
    /**
     * Stores the listener before posting so the reply finds it; a second call replaces the single
     * listener, so earlier replies also go to the newest one.
     */
    public void send(Context context, ResponseListener listeners)
    {
        this.listener = listeners;
        new UcConnect().requestAsync(context, "http://203.0.113.1:8010/campus/dispatch.rpc", request.toMap(), null,
                UcConnect.HttpMethod.POST, this);
    }
    @Override
    public void onResult(String result)
    {
        if (result != null)
        {
            super.parseResponse(result);
            try
            {// 以data判断解析结果以responseCode还是parseData触发方法回调
                JSONObject obj = new JSONObject(result);
                if (!obj.has("data"))
                {
                    if (listener != null)
                        listener.onResponseComplete(response);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // A null reply reaches the listener as null.
            if (listener != null)
                listener.onResponseComplete(null);
        }
        DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + result);
    }
    @Override
    public void parseData(String source)
    {
        if (listener != null)
            listener.onResponseComplete(response);
    }
}
