package com.cmcc.wificity.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.launch.HeartbeatScheduler;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.login.parse.WicityerParser;
import com.cmcc.wificity.login.security.AuthCodec;
import com.cmcc.wificity.login.security.Md5Util;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Logs in again with the saved account and password, sending account.login as the login screen
 * does. Success stores the session as the login screen does, starts the heartbeat and broadcasts
 * the login; a failure leaves the user logged out.
 */
public final class AutoLoginHelper {

	private static AutoLoginHelper instance;

	public static AutoLoginHelper getInstance() {
		if (instance == null) {
			instance = new AutoLoginHelper();
		}
		return instance;
	}

	public void autoLogin(Context context) {
		login(context);
	}

	public void login(final Context context) {
		final String account = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		String password = DesBase64Tool.decrypt(PreferenceUtils.getInstance().getSettingStr("userpassword", ""), Base64.key);
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
			return;
		}
		try {
			JSONObject param = new JSONObject();
			param.put("account", AuthCodec.getMain().encode(account, AuthCodec.secretKey));
			param.put("password", AuthCodec.getMain().encode(Md5Util.md5Hex(password), AuthCodec.secretKey).replace("\n", ""));
			JSONObject params = new JSONObject();
			params.put("param", ResultDecryptor.encrypt(param.toString()));
			params.put("imei", PhoneUtils.getDeviceId(context));
			params.put("clientversion", PhoneUtils.getVersionName(context));
			params.put("phoneos", "android");
			JSONObject request = new JSONObject();
			request.put("method", "account.login");
			request.put("params", params);
			WicityerParser parser = new WicityerParser(context, ServerConfig.serverUrl);
			parser.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<Object>() {
				@Override
				public void OnStart() {
				}

				@Override
				public void OnError(String msg) {
				}

				@Override
				public void OnCancel() {
				}

				@Override
				public void OnPaserComplete(Object result) {
					Wicityer wicityer = (Wicityer) result;
					if (wicityer == null || !ResultMessages.isSuccessCode(wicityer.getWicityerRet())) {
						return;
					}
					Wicityer.wicityer = wicityer;
					PreferenceUtils prefs = PreferenceUtils.getInstance();
					prefs.SetSettingString("usertokenId", wicityer.getWicityerToken());
					prefs.SetSettingString("ticket", wicityer.getmWicityerTicket());
					prefs.SetSettingString("user_userId", wicityer.getWicityerUserId());
					prefs.SetSettingString("username", wicityer.getWicityerName());
					prefs.SetSettingString("loginTimes", wicityer.getmLoginTimes());
					prefs.SetSettingString("userLoginCity", wicityer.getmCity());
					prefs.SetSettingBoolean("is_login", true);
					context.sendBroadcast(new Intent("com.cmcc.wificity.wicity_login_success"));
					HeartbeatScheduler.start(context);
				}
			});
			parser.startManager(new StringEntity(request.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
