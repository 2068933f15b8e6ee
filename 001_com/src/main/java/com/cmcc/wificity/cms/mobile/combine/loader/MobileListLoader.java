/*
 * Turns a JSON response into a MobileList. It reads the total count, copies each element of the
 * items array into a MobileItem, and records the ROWNUM of the page's last element. hasNext is set
 * by comparing that row number with the count. paserJSON gives the web load manager the same
 * parsing that MobileItemAdapter uses for later pages.
 */
package com.cmcc.wificity.cms.mobile.combine.loader;

import android.content.Context;

import com.cmcc.wificity.cms.mobile.combine.bean.MobileItem;
import com.cmcc.wificity.cms.mobile.combine.bean.MobileList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.elderen.client.StringUtil;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机固话新闻资讯列表加载类
 */
public final class MobileListLoader extends AbstractWebLoadManager {

	/**
	 * Static, so every call and instance shares it; an empty or missing items array leaves the
	 * previous page's value in place for the hasNext test.
	 */
	private static int lastRowNum = 0;

	public MobileListLoader(Context context, String url) {
		super(context, url);
	}

	/**
	 * 获取手机固话列表
	 * 
	 * @param jsonString 服务端返回的JSON字符串
	 * @return 解析后的列表，JSON无效时为null
	 */
	public static MobileList parseMobileList(String jsonString) {
		JSONObject o = DataUtils.stringToJsonObject(jsonString);
		List<MobileItem> mobileItems = null;
		MobileList newsList = null;
		if (o == null) {
			return newsList;
		}
		newsList = new MobileList();

		// optInt gives 0 when count is missing or not a number; with a non-negative lastRowNum
		// that makes hasNext false.
		int count = o.optInt(MobileList.PROP_COUNT);
		newsList.setCount(count);

		JSONArray data = o.optJSONArray(MobileList.PROP_RESULT);
		// An empty array is spotted by its text form "[]"; both that case and a missing array give
		// an empty, non-null item list.
		if (data != null && !"[]".equals(data.toString())) {
			mobileItems = new ArrayList<MobileItem>();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.optJSONObject(i);
				MobileItem commNewsItem = new MobileItem();
				commNewsItem.setCatalog_id(StringUtil.optString(item, "catalog_id"));
				commNewsItem.setCatalog_name(StringUtil.optString(item, "catalog_name"));
				commNewsItem.setCost(StringUtil.optString(item, "cost"));
				
				commNewsItem.setDescription(StringUtil.optString(item, "description"));
				commNewsItem.setFeature(StringUtil.optString(item, "feature"));
				 commNewsItem.setFunction(StringUtil.optString(item, "function"));
				 commNewsItem.setId(StringUtil.optString(item, "id"));
				 commNewsItem.setName(StringUtil.optString(item, "name"));
				 commNewsItem.setPicture(StringUtil.optString(item, "picture"));
				 commNewsItem.setTransact(StringUtil.optString(item, "transact"));
				

				mobileItems.add(commNewsItem);
			}
			JSONObject lastItem = data.optJSONObject(data.length() - 1);
			// ROWNUM comes from the raw JSON of the last element and is not stored on MobileItem;
			// if that element is not an object, optJSONObject returns null and this call throws.
			lastRowNum = lastItem.optInt("ROWNUM");

		}else{
			mobileItems = new ArrayList<MobileItem>();
		}
		
		newsList.setCommNewsItem(mobileItems);

			
			//判断是否有下一页
		if(lastRowNum>=count){
			newsList.setHasNext(false);
		}else{
			newsList.setHasNext(true);
		}
			
		
	

		return newsList;
	}

	/**
	 * Same result as parseMobileList, including null for input that is not a JSON object.
	 */
	@Override
	protected Object paserJSON(String jsonString) {
		return parseMobileList(jsonString);
	}

}
