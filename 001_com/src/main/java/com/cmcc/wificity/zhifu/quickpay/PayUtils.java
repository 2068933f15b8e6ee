package com.cmcc.wificity.zhifu.quickpay;

import android.app.AlertDialog;
import android.content.Context;

import com.cmcc.wificity.newspapers.util.NewspaperStateChecker;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: PayUtils
 * @Description: 获取上送服务器的支付相关报文
 * 
 */
public final class PayUtils {

	/**
	 * @Title: buildQueryRequest
	 * @Description: 快捷支付注册结果查询json串
	 * @param context
	 * @return json
	 */
	public static String buildQueryRequest(Context context) throws JSONException {
		// type and f are fixed at "1". Missing preferences default to an empty string, so user_id
		// and phone are always present.
		String service_name = "quickpay_register_query_req";
		String type = "1";
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		String phone  = PreferenceUtils.getInstance().getSettingStr("phone", "");
		String mac = PhoneUtils.getWifiMacAddress(context);
		String f = "1";
		JSONObject json = new JSONObject();

		json.put("service_name", service_name);
		json.put("type", type);
		json.put("user_id", userId);
		json.put("phone", phone);
		json.put("f", f);
		// With org.json, putting a null value removes the key, so mac is absent when no Wi-Fi MAC
		// is available. isPayAvailable reports that case.
		json.put("mac", mac);

		return json.toString();
	}

	/**
	 * @Title: buildOrderRequest
	 * @Description: 获取快捷支付注册报文
	 * @param pwd
	 * @param context
	 * @return json
	 */
	public static String buildOrderRequest(String pwd, Context context)
			throws JSONException {
		String service_name = "quickpay_register_req";
		String type = "1";
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		String phone  = PreferenceUtils.getInstance().getSettingStr("phone", "");
		String mac = PhoneUtils.getWifiMacAddress(context);
		JSONObject json = new JSONObject();

		json.put("service_name", service_name);
		json.put("type", type);
		json.put("user_id", userId); // 用户登录id user_id
		json.put("phone", phone); // 号码 phone
		json.put("mac", mac); // mac
		// "".equals(pwd) is null-safe, so null and empty passwords both take the else branch.
		if (!"".equals(pwd) && pwd != null) {
			json.put("password", HashUtil.digest(pwd,
					"SHA-256"));
			// secret_key is SHA-256 over service_name, userId, phone, mac and the hashed password,
			// joined in exactly that order. Changing the order or any part changes the digest.
			json.put("secret_key", HashUtil.digest(service_name + userId
					+ phone + mac + HashUtil.digest(pwd,
							"SHA-256"), "SHA-256"));
		} else {
			json.put("password", "");
			// Without a password, the key covers the same fields minus the password hash, and
			// password is sent as an empty string.
			json.put("secret_key", HashUtil.digest(service_name + userId + phone
					+ mac, "SHA-256"));
		}
		return json.toString();
	}
	
	/**
	 * 
	 * @Title: isPayAvailable
	 * @Description: 判断是否可获取mac
	 * @param context
	 * @return
	 * boolean
	 */
	public static boolean isPayAvailable(Context context){
		String mac = PhoneUtils.getWifiMacAddress(context);
		if( mac != null && !"".equals(mac)){
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @Title: showPayUnavailable
	 * @Description: 显示WIFI安全验证提示
	 * @param context
	 */
	public static void showPayUnavailable(Context context) {
		String str = "";
		// If Wi-Fi is connected but no MAC was obtained, the phone is told it cannot use quick
		// pay. If Wi-Fi is off, the user is asked to turn it on and retry.
		if (NewspaperStateChecker.isWifiConnected(context)) {	//判断有无Wifi连接
			str = "对不起，未能获取到您的手机安全认证信息，该手机不能使用快捷支付功能。";
		} else {
			str = "未能获取到您的手机安全认证信息，请打开WIFI后重试。";
		}

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("提示");
		dialog.setMessage(str);
		dialog.setPositiveButton("确定", new DismissClickListener());
		dialog.show();
	}
}
