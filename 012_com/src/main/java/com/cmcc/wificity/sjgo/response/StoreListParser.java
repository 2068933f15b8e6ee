/*
 * Turns a store-list JSON reply into a ResultBean for the AbstractManager request flow. The status
 * and msg fields become the result code and message, and each object in the data array becomes a
 * StoreBean. Each key of a store's storepayMap becomes a ChannelBean whose label is the key, whose
 * link is the value and whose image url is the store's youthyn value.
 */
package com.cmcc.wificity.sjgo.response;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.ChannelBean;
import com.cmcc.wificity.sjgo.bean.StoreBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.Validator;
import com.cylalix.afinal.manager.AbstractManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @title：解析店铺列表
 */
public final class StoreListParser extends AbstractManager {

	public StoreListParser(Context context, String url) {
		super(context, url);
	}
	
	/**
	 * 解析店铺列表数据
	 * @param json json
	 * @return result
	 */
	private static ResultBean parseStoreList(String json) {
		// Stays null for empty input. If data is missing or empty, the bean keeps only its code
		// and message and has no list.
		ResultBean result = null;
		if (!Validator.isNullLiteralOrEmpty(json)) {
			JSONObject jsonObject;
			JSONArray jsonArray;
			JSONObject storeJsonObj;
			StoreBean store;
			result = new ResultBean();
			try {
				jsonObject = new JSONObject(json);
				result.setResult_code(jsonObject.optString("status"));
				result.setResult_msg(jsonObject.optString("msg"));
				
				jsonArray = jsonObject.optJSONArray("data");
				if (null != jsonArray && jsonArray.length() > 0) {
					List<StoreBean> storelist = new ArrayList<StoreBean>();
					
					for (int index = 0; index < jsonArray.length(); index++) {
						storeJsonObj = jsonArray.optJSONObject(index);
						// Array entries that are not JSON objects are skipped.
						if (null != storeJsonObj) {
							store = new StoreBean();
							store.storeId = storeJsonObj.optString("storeId");
							store.storeName = storeJsonObj.optString("storeName");
							store.youth = storeJsonObj.optString("youth");
							store.youthYn = storeJsonObj.optString("youthyn");
							store.storeAdImage = storeJsonObj.optString("store_adimage");
							store.goodsMoney = storeJsonObj.optString("goodsmoney");
							store.contentUrl = storeJsonObj.optString("contenturl");
							store.youthPhone = storeJsonObj.optString("youthphone");
							store.contentTop = storeJsonObj.optString("contenttop");
							store.agStore = storeJsonObj.optString("agstore");
							// 处理hashmap
							JSONObject payMapJsonObj = storeJsonObj.optJSONObject("storepayMap");
							ChannelBean channel = null;
							if(payMapJsonObj != null){
								List<ChannelBean> list = new ArrayList<ChannelBean>();
								// Channels follow the key order of the JSONObject.
								Iterator<?> iterator = payMapJsonObj.keys();
								while (iterator.hasNext()) {
									channel = new ChannelBean();
									String key = iterator.next().toString();
									String value = payMapJsonObj.getString(key);
									channel.label = key;
									channel.link = value;
									// Every channel of a store gets the same image value, taken
									// from that store's youthyn field.
									channel.imageUrl = store.youthYn;
									list.add(channel);
								}
								store.channels = list;
							}
							
							storelist.add(store);
						}
					}
					
					result.setResult(storelist);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	

	@Override
	protected Object paserJSON(String json) {
		return parseStoreList(json);
	}

}
