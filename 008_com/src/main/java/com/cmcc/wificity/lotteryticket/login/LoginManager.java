/*
 * Turns a login-service JSON reply into a string whose meaning depends on the step this manager
 * was built for.
 */
package com.cmcc.wificity.lotteryticket.login;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public class LoginManager extends AbstractWebLoadManager<String> {

	private String mStep;

	public LoginManager(Context context, String url, String mStep) {
		super(context, url);
		this.mStep = mStep;
	}
	
	@Override
	protected String paserJSON(String jsonStr) {
		return paserResult(jsonStr);
	}

	/**
	 * 解析结果
	 * 
	 * @return String
	 */
	public String paserResult(String json_result) {
		// Stays null when the input is null, cannot be converted to JSON, or the step is not 1 to
		// 4.
		String result = null ;
		if (json_result != null) {
			JSONObject json = DataUtils.stringToJsonObject(json_result);
			if (json != null) {
				// optBoolean gives false when "Result" is missing, so such a reply yields "0" or
				// "".
				boolean jsonResult = json.optBoolean("Result");
				if (mStep.equals("1") || mStep.equals("4")) {
					result = jsonResult ? "1" : "0";
				} else if (mStep.equals("2")) {
					result = jsonResult ? json.optString("Data"):"";
				} else if (mStep.equals("3")) {
					String message = json.optString("Message");
					result = (jsonResult && message != null && message.equals("ok")) ? json.optString("Data"):"";
				}
			}
		}
		return result;
	}
}
