/*
 * Holds the parameters for fetching one campus activity's details and copies the reply into a
 * CampusActivityObject that the caller supplies. No sending happens here: params and listener are
 * public for another class to use, and onResult is the callback entry that first hands the raw
 * text to the inherited parseResponse. parseData runs only when resultCode is "200", overwrites
 * just the fields whose keys are present, adds that same object to response.items and then
 * notifies the listener.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.CampusActivityObject;
import com.obvalin.universitycommunity.model.MobileRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 能力描述: 加载校园活动详情的请求
 * </pre>
 */
public final class ActivityDetailRequest extends BaseRequest implements UcConnect.ResponseCallback {

    /**
     * 请求封装
     */
    public MobileRequest          params;

    /**
     * 网络请求回调接口
     * 
     * @see ResponseListener
     */
    public ResponseListener       listener;

    // 活动对象
    private CampusActivityObject  activity;

    /**
     * 加载校园活动详情的请求
     */
    public ActivityDetailRequest(String activityId, String userId, CampusActivityObject customActivity) {
        // The method name "loadhdetail" selects the server operation, and activityid and userId
        // are its only parameters.
        params = new MobileRequest("loadhdetail");

        params.addParam("activityid", activityId);
        params.addParam("userId", userId);

        // 赋值
        activity = customActivity;
    }

    /**
     * 请求响应
     */
    @Override
    public final void onResult(String rspContent) {
        // A null reply reaches the listener as null, not as a response object.
        if (rspContent != null) {
            super.parseResponse(rspContent);

            try {
                JSONObject res = new JSONObject(rspContent);
                // When the reply carries a data key, this method does not notify the listener. The
                // other notification in this class is the one at the end of parseData.
                if (!res.has("data")) {
                    if (listener != null) {
                        listener.onResponseComplete(response);
                    }
                }
            } catch (JSONException e) {
                // A reply that is not JSON is only printed here, and the listener is not told.
                e.printStackTrace();
            }
        }
        else {
            if (listener != null) {
                listener.onResponseComplete(null);
            }
        }

        DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + rspContent);
    }

    /***
     * 解析返回的json数据
     * 
     * @param content
     *            JSON字符串
     */
    @Override
    public final void parseData(String content) {
        try {
            // The null-safe equals also covers a missing resultCode: nothing is parsed, but the
            // listener below still gets the response.
            if ("200".equals(response.resultCode)) {

                JSONObject json = new JSONObject(content);

                // items is recreated on each parse with code "200", so it ends up holding exactly
                // the one activity.
                response.items = new ArrayList<>();

                // Absent keys leave the caller's values in place, so fields already set on
                // customActivity survive a partial reply.
                if (json.has("activityname")) {
                    activity.activityname = json.getString("activityname");
                }
                if (json.has("founder")) {
                    activity.founder = json.getString("founder");
                }
                if (json.has("founderId")) {
                    activity.founderId = json.getString("founderId");
                }
                if (json.has("status")) {
                    activity.status = json.getString("status");
                }
                if (json.has("bmts")) {
                    activity.bmts = json.getString("bmts");
                }
                if (json.has("bmrs")) {
                    activity.bmrs = json.getString("bmrs");
                }
                if (json.has("activitystart")) {
                    activity.activitystart = json.getString("activitystart");
                }
                if (json.has("activityend")) {
                    activity.activityend = json.getString("activityend");
                }
                if (json.has("activitydesc")) {
                    activity.activitydesc = json.getString("activitydesc");
                }
                if (json.has("bmstatus")) {
                    activity.bmstatus = json.getString("bmstatus");
                }
                if (json.has("activityid")) {
                    activity.activityid = json.getString("activityid");
                }
                if (json.has("n_count")) {
                    activity.n_count = json.getString("n_count");
                }
                if (json.has("activityimageurl")) {
                    activity.activityimageurl = json.getString("activityimageurl");
                }

                // The caller's own object is added, not a new one, so the caller sees the filled
                // values directly.
                response.items.add(activity);
            }

        }
        catch (Exception e) {
            // Any failure, including a null activity, is only printed. The listener is still
            // notified with whatever was filled so far.
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onResponseComplete(response);
        }
    }
}
