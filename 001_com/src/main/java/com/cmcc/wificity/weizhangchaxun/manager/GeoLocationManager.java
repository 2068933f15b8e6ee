/*
 * Parses a JSON reply carrying a status and an optional result.location point into a flat string
 * map; paserJSON simply delegates to parseLocation.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeoLocationManager extends AbstractWebLoadManager {

    public GeoLocationManager(Context context, String requestUrl) {
        super(context, requestUrl);
    }

    /**
     * The map always gets status once parsing succeeds; lng and lat are added only when both
     * result and result.location are objects, e.g. {"status":0} yields just {status=0}. Malformed
     * JSON throws before the map is created, so null is returned.
     */
    private static Map<String, String> parseLocation(String locationData) {
        Map<String, String> map = null;
        try {
            JSONObject json = new JSONObject(locationData);
            map = new HashMap<String, String>();

            map.put("status", json.optString("status"));
            JSONObject resultJson = json.optJSONObject("result");
            if (resultJson != null) {
                JSONObject locationJson = resultJson.optJSONObject("location");
                if (locationJson != null) {
                    map.put("lng", locationJson.optString("lng"));
                    map.put("lat", locationJson.optString("lat"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    @Override
    protected final Object paserJSON(String resultStr) {
        return parseLocation(resultStr);
    }

}
