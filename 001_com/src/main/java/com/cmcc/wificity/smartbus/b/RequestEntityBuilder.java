/*
 * Builds UTF-8 JSON request bodies for two prize-draw service calls. Both share one envelope: a
 * serviceName, callType "001" and a params object describing the device. That object holds the
 * local address from SmartBusUtils.getLocalIp and the city code stored in preferences, defaulting
 * to "500000". It also holds the device model, "android" plus the OS release, and the
 * application's channel id. Each method returns null when building the body throws a JSON or
 * charset exception, so callers must handle a null entity.
 */
package com.cmcc.wificity.smartbus.b;

import android.content.Context;
import android.os.Build;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestEntityBuilder {

    /**
     * Requests the history of draws joined for ltyId with an empty userId, so the caller is
     * identified by device id. It asks for the first page (currentPage 0) of up to 100 entries.
     */
    public static HttpEntity buildHistoryRequest(Context context,
                                                 String ltyId) {
        try {
            JSONObject root = new JSONObject();
            root.put("serviceName", "mkt_lty_myJoinHis_list_req");
            root.put("callType", "001");

            JSONObject params = new JSONObject();
            params.put("userId", "");
            params.put("ucode", PhoneUtils.getDeviceId(context));
            params.put("ip", SmartBusUtils.getLocalIp());
            params.put("areaCode", PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000"));
            params.put("phoneVer", Build.MODEL);
            params.put("phoneSysVer", "android" + Build.VERSION.RELEASE);

            params.put("ua", "");
            WicityApplication.getInstance();
            params.put("channelId", WicityApplication.CHANNEL_ID);

            params.put("hitMode", 1);
            params.put("showType", "2");
            params.put("pageSize", 100);
            params.put("currentPage", 0);
            params.put("ltyId", ltyId);

            root.put("params", params);

            return new StringEntity(root.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the draw ltyId for the user id stored under user_userId, or an empty string when none
     * is stored. The argument order, ltyId before context, differs from buildHistoryRequest.
     */
    public static HttpEntity buildJoinRequest(String ltyId, Context context) {
        try {
            JSONObject root = new JSONObject();
            root.put("serviceName", "mkt_applty_myJoin_req");
            root.put("callType", "001");

            JSONObject param = new JSONObject();
            param.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
            param.put("ltyId", ltyId);
            param.put("ucode", PhoneUtils.getDeviceId(context));
            param.put("ip", SmartBusUtils.getLocalIp());
            param.put("areaCode", PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000"));
            param.put("phoneVer", Build.MODEL);
            param.put("phoneSysVer", "android" + Build.VERSION.RELEASE);

            param.put("ua", "");
            WicityApplication.getInstance();
            param.put("channelId", WicityApplication.CHANNEL_ID);

            root.put("params", param);
            return new StringEntity(root.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return null;
    }

}
