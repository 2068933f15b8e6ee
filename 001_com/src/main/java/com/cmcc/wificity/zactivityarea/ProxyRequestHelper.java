/*
 * Builds what a proxied service call needs: a base URL carrying the stored user token and app
 * version code, and a JSON body naming the service, a fixed call type and the parameters.
 */
package com.cmcc.wificity.zactivityarea;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProxyRequestHelper {

    private static final String PARAM_SERVICE_NAME = "serviceName";
    private static final String PARAM_CALL_TYPE = "callType";
    private static final String PARAM_PARAMS = "params";
    public static String cachedToken = "";
    /**
     * This is evaluated once, at class initialisation, from the preferences as they stand then.
     * Later token changes are not picked up unless the field is reassigned.
     */
    public static String proxyUrl = "http://203.0.113.1:18085/ams/service/proxy/?t="
            + PreferenceUtils.getInstance().getSettingStr("usertokenId", "")
            + "" + PreferenceUtils.getInstance().getSettingStr("app_version_code", "");

    /**
     * Builds the JSON request body for a proxied service call.
     */
    public static HttpEntity buildParamsEntity(String serviceName, String params) {
    	JSONObject jsonObject = new JSONObject();
		try {
			// For serviceName s and params p, the body has keys serviceName=s, callType="001" and
			// params=p. A JSON params string is nested as escaped text, not as an object.
			jsonObject.put(PARAM_SERVICE_NAME, serviceName);
			jsonObject.put(PARAM_CALL_TYPE, "001");
			jsonObject.put(PARAM_PARAMS, params);
			return new StringEntity(jsonObject.toString(), "UTF-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}

    	// Reached only when one of the two exceptions was caught, so callers must handle null.
    	return null;
    }
}
