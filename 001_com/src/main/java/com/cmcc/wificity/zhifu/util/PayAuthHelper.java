package com.cmcc.wificity.zhifu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.zhifu.quickpay.PayUtils;

import org.json.JSONException;

/**
 * The checks before a quick-pay request: a logged-in user, the phone's security authentication
 * (its Wi-Fi MAC), and the register-query body.
 */
public final class PayAuthHelper {

	public static boolean isLoggedIn(Context context) {
		return !"".equals(PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
	}

	public static void startLogin(Activity activity) {
		activity.startActivity(new Intent(activity, WicityValidationLoginActivity.class));
	}

	public static boolean isAuthorized(Context context) {
		return PayUtils.isPayAvailable(context);
	}

	public static void requestAuthorization(Context context) {
		PayUtils.showPayUnavailable(context);
	}

	public static String buildRequestBody(Context context) throws JSONException {
		return PayUtils.buildQueryRequest(context);
	}
}
