/*
 * Fetches a page of campus activities and turns the reply into CampusActivityObject items.
 * queryActivities builds a JSON parameter object and wraps it with method queryUAListById and app
 * code CAMPUS. It posts that wrapper asynchronously as a single form field and hands the raw reply
 * to the caller's callback. parseData reads a reply into response.items and the public totalSize,
 * which queryActivities resets before each query.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusActivityObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取校园活动request
 */
public final class CampusActivityListRequest extends BaseRequest {

    private UcConnect.ResponseCallback callback = null;

    public int totalSize = 0;

    public CampusActivityListRequest(UcConnect.ResponseCallback callback) {
        this.callback = callback;
    }

    public final void queryActivities(Context context, String userId, int pageIndex, int pageSize) {
        // Reset so that a count from an earlier page does not survive if the next reply has no
        // totalSize key.
        totalSize = 0;
        try {

            JSONObject object = new JSONObject(); // 请求参数
            // Values are sent as strings by concatenation, so a null userId is sent as the text
            // null.
            object.put("userId", "" + userId);
            object.put("pageIndex", "" + pageIndex);
            object.put("pageSize", "" + 30);

            JSONObject mob = new JSONObject();
            mob.put("method", "queryUAListById");
            mob.put("appCode", "CAMPUS");
            mob.put("param", object);
            Map<String, String> paramMaps = new HashMap<String, String>();
            // All parameters travel in one form field, mobileBean, which holds the serialized
            // wrapper object.
            paramMaps.put("mobileBean", mob.toString());
            UcConnect postConnect = new UcConnect();
            postConnect.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc",
                                     paramMaps, null, UcConnect.HttpMethod.POST,
                                     callback);

        } catch (JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, the callback is still called, with null, instead of
            // never being called.
            callback.onResult(null);
        }
    }

    @Override
    public final void parseData(String strContent) {
        // A new list is set before parsing, so malformed input leaves items empty rather than
        // holding the previous result.
        response.items = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(strContent);
            if (json.has("totalSize")) {
                totalSize = json.getInt("totalSize");
            }
            if (json.has("resultList")) {
                // resultList is read as a string and then parsed again, which accepts either a
                // nested array or an array sent as encoded text.
                String jsonStr = json.getString("resultList");
                JSONArray jsonArr = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArr.length(); i++) {

                    JSONObject jsonObj = jsonArr.getJSONObject(i);

                    CampusActivityObject activity = new CampusActivityObject();

                    if (jsonObj.has("activityId")) {
                        activity.activityid = jsonObj.getString("activityId");
                    }
                    if (jsonObj.has("activityName")) {
                        activity.activityname = jsonObj.getString("activityName");
                    }
                    if (jsonObj.has("createTime")) {
                        // The reply's createTime fills the activitystart field.
                        activity.activitystart = jsonObj.getString("createTime");
                    }

                    response.items.add(activity);

                }

            }
        } catch (JSONException e) {
            // A failure part way through keeps the activities added before the bad entry, and
            // keeps any totalSize already read.
            e.printStackTrace();
        }
    }
}
