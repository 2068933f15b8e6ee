/*
 * Builds the form body of one mobile API call: the constructor sets appCode and the method,
 * addParam fills a nested param object, and toMap (also reachable as build, buildBody and
 * toRequestBody) serializes it all as one JSON string under the single form field mobileBean.
 */
package com.obvalin.universitycommunity.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP请求包：{ "mobileBean": { "appCode": "CAMPUS", "method": ..., "param":
 * { ... } }}
 */
public final class MobileRequest {

    private JSONObject request;

    // "param": {}
    private JSONObject params;

    public MobileRequest(final String method) {
        try {

            request = new JSONObject();
            request.put("appCode", "CAMPUS");
            request.put("method", method);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobileBean", request.toString());
        return map;
    }

    public final void addParam(final String key, final Object value) {
        try {

            // The param object is created and attached on first use, so a call with no parameters
            // sends no param key; request keeps this same object, so later puts still appear when
            // toMap serializes.
            if (params == null) {
                params = new JSONObject();
                request.put("param", params);
            }

            params.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The form fields of the request: toMap under the names its callers use. */
    public final Map<String, String> build() {
        return toMap();
    }

    public final Map<String, String> buildBody() {
        return toMap();
    }

    public final Map<String, String> toRequestBody() {
        return toMap();
    }

}
