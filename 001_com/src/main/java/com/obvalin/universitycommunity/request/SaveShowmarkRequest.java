/*
 * Saves a mark of the given markType for an image and reads back a status and two counts.
 * saveShowmark puts imageId, markType and userId into a JSON object and wraps it with method
 * saveShowmark and app code CAMPUS into one mobileBean form field. It posts that field
 * asynchronously to the caller's callback. parseData reads status, zanc and caii from a JSON
 * object reply into the public status, zanCount and caiCount fields.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存照片赞踩
 */
public final class SaveShowmarkRequest extends BaseRequest {

    private UcConnect.ResponseCallback callback = null;

    public int status;

    public int zanCount = 0;

    public int caiCount = 0;

    public SaveShowmarkRequest(UcConnect.ResponseCallback callback) {
        this.callback = callback;
    }

    public final void saveShowmark(Context context, String imageid, String markType, String userId) {
        try {

            JSONObject object = new JSONObject(); // 请求参数
            // The three arguments are put in as they are; a null value removes that key from the
            // JSON object instead of sending it.
            object.put("imageId", imageid);
            object.put("markType", markType);
            object.put("userId", userId);

            JSONObject mob = new JSONObject();
            mob.put("method", "saveShowmark");
            mob.put("appCode", "CAMPUS");
            mob.put("param", object);
            Map<String, String> paramMaps = new HashMap<String, String>();
            System.out.println(mob.toString());
            paramMaps.put("mobileBean", mob.toString());
            UcConnect postConnect = new UcConnect();
            postConnect.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc",
                                     paramMaps, null, UcConnect.HttpMethod.POST,
                                     callback);
        } catch (JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, the callback is still called, with null.
            callback.onResult(null);
        }
    }

    @Override
    public final void parseData(String strContent) {
        // The fields are not reset here, so a key missing from the reply leaves the value from an
        // earlier parse or the initial zero.
        try {
            final JSONObject json = new JSONObject(strContent);

            if (json.has("status")) {
                // getInt also accepts a numeric string; any other value throws, and the keys after
                // it are skipped.
                status = json.getInt("status");
            }
            if (json.has("zanc")) {
                zanCount = json.getInt("zanc");
            }
            if (json.has("caii")) {
                caiCount = json.getInt("caii");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
