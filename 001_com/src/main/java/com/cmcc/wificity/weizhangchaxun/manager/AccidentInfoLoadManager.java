/*
 * Decrypts a web response with DesBase64Tool and turns its JSON into a list of ViolationBillInfo
 * records, one per accident entry. The AbstractWebLoadManager base passes the raw response to
 * paserJSON, which hands it to the static parser.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.bean.ViolationBillInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事故信息
 */
public final class AccidentInfoLoadManager extends AbstractWebLoadManager {

	public AccidentInfoLoadManager(Context a_context, String a_url) {
		super(a_context, a_url);
	}

	@Override
	protected final Object paserJSON(String responseStr) {
		return parseAccidentInfo(responseStr);
	}
	
	private static List<ViolationBillInfo> parseAccidentInfo(String responseStr) {

		// A null decryption result returns null at once, before any JSON is read.
		String responseInfo_str = DesBase64Tool.decrypt(responseStr,
				"DES_KEY_PLACEHOLDER");
		if(null == responseInfo_str){
			return null;
		}
		List<ViolationBillInfo> billInfoLists = null;
		JSONObject infoObject = null;
		try {
			JSONObject jsonObject = new JSONObject(responseInfo_str);
			String returnCode = jsonObject.optString("returnCode");
			// Any other returnCode yields null, including a missing one, which optString reads as
			// the empty string.
			if("000000".equals(returnCode)){
				infoObject = jsonObject.optJSONObject("result");
			}else{
				return null;
			}
			if (null != infoObject) {
				JSONArray billArray = infoObject.optJSONArray("list");
				// The list stays null, not empty, when result or its list array is absent or has
				// no entries.
				if (null != billArray && billArray.length() > 0) {
					billInfoLists = new ArrayList<ViolationBillInfo>();
					for (int i = 0; i < billArray.length(); i++) {
						JSONObject object = billArray.getJSONObject(i);
						ViolationBillInfo billInfo = new ViolationBillInfo();
						//姓名
						billInfo.name = object.optString("xm");
						//事故责任
						billInfo.code = object.optString("sgzr");
						//事故时间
						billInfo.value = object.optString("sgrq");
						//事故地点
						billInfo.unit = object.optString("sgdd");
						billInfoLists.add(billInfo);
					}
				}
			}
		} catch (JSONException e) {
			// A non-object element makes getJSONObject throw, which ends the loop, and the entries
			// added before it are still returned.
			e.printStackTrace();
		}
		return billInfoLists;
	}
}
