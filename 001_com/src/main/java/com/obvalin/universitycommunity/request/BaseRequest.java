/*
 * Turns a server JSON reply into a ResultPage and hands the reply's "data" value, as text, to
 * parseData, which subclasses override to fill the page further.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.model.ResultPage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各个请求的基类
 */
public class BaseRequest{
	public ResultPage response;

	public void parseData(String data) {
		
	}

	public final void parseResponse(String result) {
		try {
			// The page is replaced before the null check, so a null result still leaves a fresh,
			// empty page instead of the previous reply's.
			response = new ResultPage();
			if (result !=null) {
				JSONObject jsonObj = new JSONObject(result);
				// resultCode is read before data so that parseData, called below, can already test
				// response.firstText.
				if (jsonObj.has("resultCode")) {		// 1、200成功
					String resultCode = jsonObj.getString("resultCode");
					response.firstText = resultCode;
					response.resultCode = resultCode;
					response.code = resultCode;
				}
				if (jsonObj.has("errorMsg")) {			// 2、提示信息
					String errorMsg = jsonObj.getString("errorMsg");
					response.secondText = errorMsg;
				}
				if(jsonObj.has("data")) {
					parseData(jsonObj.getString("data"));
				}
			}
		}catch (JSONException ex) {
			ex.printStackTrace();
		}
	}
}
