/*
 * Turns an advert-list JSON response into AdBean objects. The loader's paserJSON hook and outside
 * callers share the static paserADJSON, which does all the work.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.AdBean;
import com.cmcc.wificity.busplusnew.utils.AdUtil;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListManager extends AbstractWebLoader<List<AdBean>> {

	public AdListManager(Context context, String cacheID) {
		super(context, cacheID);
	}

	@Override
	protected List<AdBean> paserJSON(String jsonString) {
		return paserADJSON(jsonString);
	}
	
	/**
	 * Returns null unless the text converts to an object whose "code" is exactly "0000" and whose
	 * "obj" array has at least one entry. Otherwise each object element becomes one AdBean in
	 * array order, and elements that are not objects are skipped.
	 */
	public static List<AdBean> paserADJSON(String jsonString){
		List<AdBean> list = null;
			JSONObject json = DataUtils.stringToJsonObject(jsonString);
			if (json != null) {				
				String code = json.optString("code");
				if(code != null && "0000".equals(code)){
					JSONArray arr = json.optJSONArray("obj");
					if(arr != null && arr.length() > 0){
						list = new ArrayList<AdBean>();
						for(int i=0; i<arr.length(); i++){
							JSONObject obj = arr.optJSONObject(i);
							if(obj != null){
								AdBean bean = new AdBean();
								bean.setName(obj.optString("name"));
								bean.setType(obj.optString("type"));
								bean.setUrl(obj.optString("url"));
								bean.setUrl_log(obj.optString("url_log"));
								bean.setClient_rule(obj.optString("client_rule"));
								bean.setImg(obj.optString("img"));
								bean.setImg_2(obj.optString("img_2"));
								bean.setContent(obj.optString("content"));
								// A missing or non-numeric "interval" falls back to
								// AdUtil.DEFAULT_AD_INTERVAL; the string fields fall back to an
								// empty string instead.
								bean.setInterval(obj.optInt("interval", AdUtil.DEFAULT_AD_INTERVAL));
								bean.setOffline_time(obj.optString("offline_time"));
								bean.setOnline_time(obj.optString("online_time"));
								bean.setTime(obj.optString("time"));
								list.add(bean);
							}
						}
					}
				}
			}
		return list;
	}
	

}
