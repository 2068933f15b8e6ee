package com.cmcc.wificity.plus.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.CountManager;
import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;

import java.util.Date;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Reports the client (device, system, version, screen, network, user) to the statistics server,
 * at start and after a log-in.
 */
public class ClientInfoCountUtil {
	static final String TAG = ClientInfoCountUtil.class.getSimpleName();

	/** "WIFI", the mobile network's type name (e.g. "LTE"), or "" without a connection. */
	public static String getNetWorkType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info == null) {
			return "";
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getSubtypeName();
	}

	public static void sendClientInfo(Context activity) {
		String userid = "";
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			userid = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		}
		int[] screen = PhoneUtils.getDisplayScreenResolution(activity);
		String data = "[\"" + LocalCountUtil.getAreacode() + "~" + DateTimeUtils.Datetime2String(new Date(), 4) + "~"
				+ userid + "~" + PhoneUtils.getDeviceId(activity) + "~" + android.os.Build.MODEL + "~"
				+ android.os.Build.VERSION.RELEASE + "~" + PhoneUtils.getVersionName(activity) + "~" + screen[0]
				+ "*" + screen[1] + "~" + getNetWorkType(activity) + "\"]";
		try {
			JSONObject entityObj = new JSONObject();
			entityObj.put("serviceName", "bidp_client_info_add_req");
			entityObj.put("callType", "001");
			entityObj.put("areaCode", LocalCountUtil.getAreacode());
			entityObj.put("appId", "A1");
			JSONObject params = new JSONObject();
			params.put("data", data);
			entityObj.put("params", params);
			CountManager cm = new CountManager(activity, IPUtils.countUrl);
			cm.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<ResultHeadBean>() {
				public void OnStart() {
				}

				public void OnError(String errorMsg) {
					DebugTools.showLogE(TAG, errorMsg);
				}

				public void OnPaserComplete(ResultHeadBean result) {
					DebugTools.showLogD(TAG, result == null ? null : result.getReturnCode());
				}

				public void OnCancel() {
				}
			});
			cm.startManager(new StringEntity(entityObj.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
