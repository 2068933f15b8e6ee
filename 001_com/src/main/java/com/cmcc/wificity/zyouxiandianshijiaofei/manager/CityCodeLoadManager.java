/*
 * Turns a JSON response into one SearchResultBean holding an area name and a city code. The values
 * come from the first element of the "result" array, and paserJSON is the hook the base loader
 * calls. It returns null only when the text does not parse as a JSON object.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CityCodeLoadManager extends AbstractWebLoadManager {

	public CityCodeLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String json) {
		return parseAreaInfo(json);
	}

	/**
	 * 解析自动获取地区信息
	 */
	private static SearchResultBean parseAreaInfo(String json) {
		JSONObject jobj = DataUtils.stringToJsonObject(json);
		if (null == jobj) {
			return null;
		}
		SearchResultBean bean = new SearchResultBean();
		JSONArray jarray = jobj.optJSONArray("result");
		String areaName = null;
		String areaCode = null;
		// Only the first element is read. A missing or empty array leaves both values null, and
		// the checks below turn them into placeholders.
		if (null != jarray && jarray.length() > 0) {
			JSONObject aObj = null;
			try {
				aObj = jarray.getJSONObject(0);
				areaName = aObj.optString("AREANAME");
				areaCode = aObj.optString("CITYCODE");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		// A JSON null reaches this point as the text "null", so either kind of null becomes a
		// single space; the bean fields are never null.
		if (areaName == null || areaName.equalsIgnoreCase("null")) {
			areaName = " ";
		}
		if (areaCode == null || areaCode.equalsIgnoreCase("null")) {
			areaCode = " ";
		}

		bean.setName(areaName);
		bean.setCode(areaCode);
		return bean;
	}

}
