package com.cmcc.wificity.bbs.net;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form (a topic, a reply, a vote) and hands back the answer as a map: "resultCode" and
 * "result" (the list of new ids), each key of the answer as it came; null when it is not JSON.
 */
public final class MultipartUploadTask extends RequestHelper<Map<String, Object>> {

    public MultipartUploadTask(Context context, String url) {
        super(context, url);
    }

    public final void upload(HttpEntity entity) {
        post(entity);
    }

    @Override
    protected final Map<String, Object> parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.optString(i));
                    }
                    value = list;
                }
                map.put(key, value);
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
