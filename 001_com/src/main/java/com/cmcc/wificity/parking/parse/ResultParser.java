/*
 * Reads the status and message fields of a JSON response into a map.
 */
package com.cmcc.wificity.parking.parse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultParser {

    private static ResultParser instance;

    private ResultParser() {

    }

    public static ResultParser getInstance() {
        if (instance == null) {
            instance = new ResultParser();
        }
        return instance;
    }

    public static Map<String, String> parseStatus(String result) {
        Map<String, String> map = null;
        try {
            JSONObject object = new JSONObject(result);
            // Both keys are always present, holding an empty string when the field is absent; text
            // that is not a JSON object leaves the map null.
            map = new HashMap<String, String>();
            map.put("message", object.optString("message"));
            map.put("status", object.optString("status"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

}
