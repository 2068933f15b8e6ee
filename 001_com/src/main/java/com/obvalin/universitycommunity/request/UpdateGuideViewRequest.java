/*
 * Asks the server to count a view of one guide through a MobileRequest named updateView and
 * reports the outcome to listener. The reply carries no items; onResult notifies directly for a
 * null reply or one without data, and parseData notifies otherwise.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.logging.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新指南浏览量
 */
public final class UpdateGuideViewRequest extends BaseRequest implements UcConnect.ResponseCallback {
    

    public MobileRequest   request;

    public ResponseListener listener;

    /**
     * @param guideId 指南id
     */
    public UpdateGuideViewRequest(String guideId)
    {
        request = new MobileRequest("updateView");
         // The id is sent under the key guideId.
         request.addParam("guideId", guideId);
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
                // A reply that is not a JSON object is printed and produces no callback.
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
            // null tells the listener that no reply text arrived.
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
