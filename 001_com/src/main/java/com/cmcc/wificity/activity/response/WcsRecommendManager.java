/*
 * Parses a recommendation reply into a WCSRecommendResult. The envelope fields are always read;
 * for returnCode "000000" the time and a LinkedList of WCSRecommendBean items are read as well.
 * Any exception while reading throws away the whole result and returns null.
 */
package com.cmcc.wificity.activity.response;

import android.content.Context;

import com.cmcc.wificity.activity.bean.WCSRecommendBean;
import com.cmcc.wificity.activity.bean.WCSRecommendResult;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WcsRecommendManager extends AbstractWebLoadManager {

	public WcsRecommendManager(Context context, String method) {
		super(context, method, null);
	}

	@Override
	protected Object paserJSON(String value) {
		return parseWcsRecommend(value);
	}

	private static WCSRecommendResult parseWcsRecommend(String value) {
		WCSRecommendResult bean = null;
		JSONObject jsonObject = DataUtils.stringToJsonObject(value);
		if(jsonObject != null){
			bean = new WCSRecommendResult();
				try {
					String returnCode = jsonObject.optString("returnCode");
					bean.setReturnCode(returnCode);
					bean.setErrorMsg(jsonObject.optString("errorMsg"));
					bean.setServiceName(jsonObject.optString("serviceName"));
					JSONObject jsonObject2 = jsonObject.optJSONObject("result");
					// Only the success code "000000" reads result; other codes return a bean with
					// just the envelope fields.
					if("000000".equals(returnCode)){
						// A success reply must carry a result object; without one the exception is
						// caught below and null is returned.
						bean.setTime(jsonObject2.optString("time"));
						JSONArray  jsonArray = jsonObject2.optJSONArray("list");
						if(jsonArray!=null&&jsonArray.length()>0){
							LinkedList<WCSRecommendBean> list = new LinkedList<WCSRecommendBean>(); 
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.optJSONObject(i);
								WCSRecommendBean wbean = new WCSRecommendBean();
								wbean.setAppRule(object.optString("appRule"));
								// displayTime is read as a long, giving 0 when it is absent or not
								// numeric.
								wbean.setDisplayTime(object.optLong("displayTime"));
								wbean.setImg(object.optString("img"));
								wbean.setText(object.optString("text"));
								wbean.setType(object.optString("type"));
								wbean.setUrl(object.optString("url"));
								wbean.setTitle(object.optString("title"));
								list.add(wbean);
							}
							// The list is set only when it is non-empty, so an empty list leaves
							// recommendList unset.
							bean.setRecommendList(list);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Throwing away the bean means callers never see a partly filled result.
					bean = null;
				}
		}		
		return bean;
	}
}
