/*
 * Decrypts a car-service response and builds a ViolationCarServiceBean holding two lists, topSrv
 * and itemSrv. Each entry in both lists is mapped from the same five string keys: name, logo,
 * type, url and appAndroid. The AbstractWebLoadManager base calls paserJSON, which delegates to
 * the static parser. The result is null when decryption gives null or the JSON has no result
 * object.
 */
package com.cmcc.wificity.weizhangchaxun.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.bean.ViolationCarServiceBean;
import com.cmcc.wificity.violation.bean.ViolationCarServiceItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车车相关服务
 */
public final class ViolationCarServiceLoadManager extends
		AbstractWebLoadManager {

	public ViolationCarServiceLoadManager(Context a_context, String a_url) {
		super(a_context, a_url);
	}

	@Override
	protected final Object paserJSON(String a_responseStr) {
		return parseCarServiceBean(a_responseStr);
	}

	private static ViolationCarServiceBean parseCarServiceBean(String a_str) {

		String responseInfo_str = DesBase64Tool.decrypt(a_str,
				"DES_KEY_PLACEHOLDER");
		ViolationCarServiceBean violationCarServiceBean = null;
		if (null != responseInfo_str) {
			try {
				JSONObject jsonObject = new JSONObject(responseInfo_str);
				JSONObject infoObject = jsonObject.optJSONObject("result");
				if (null != infoObject) {
					violationCarServiceBean = new ViolationCarServiceBean();
					JSONArray topSrvArray = infoObject.optJSONArray("topSrv");
					// A missing topSrv array leaves that list unset on the bean, while a present
					// but empty array sets an empty list.
					if ( null != topSrvArray) {
						ViolationCarServiceItem serviceItem;
						List<ViolationCarServiceItem> topSrv = new ArrayList<ViolationCarServiceItem>();
						for (int i = 0; i < topSrvArray.length(); i++) {
							serviceItem = new ViolationCarServiceItem();
							// A non-object element makes getJSONObject throw, and the catch below
							// still returns the bean with topSrv never set.
							JSONObject object = topSrvArray.getJSONObject(i);
							serviceItem.setName(object.optString("name"));
							serviceItem.setLogo(object.optString("logo"));
							serviceItem.setType(object.optString("type"));
							serviceItem.setUrl(object.optString("url"));
							serviceItem.setAppAndroid(object.optString("appAndroid"));
							topSrv.add(serviceItem);
						}
						violationCarServiceBean.setTopSrv(topSrv);
					}
					JSONArray itemSrvArray = infoObject.optJSONArray("itemSrv");
					if ( null != itemSrvArray) {
						ViolationCarServiceItem serviceItem ;
						List<ViolationCarServiceItem> itemSrv = new ArrayList<ViolationCarServiceItem>();
						for (int i = 0; i < itemSrvArray.length(); i++) {
							serviceItem = new ViolationCarServiceItem();
							// A throw in this loop returns the bean with topSrv already set but
							// itemSrv unset.
							JSONObject object = itemSrvArray.getJSONObject(i);
							serviceItem.setName(object.optString("name"));
							serviceItem.setLogo(object.optString("logo"));
							serviceItem.setType(object.optString("type"));
							serviceItem.setUrl(object.optString("url"));
							serviceItem.setAppAndroid(object.optString("appAndroid"));
							itemSrv.add(serviceItem);
						}
						violationCarServiceBean.setItemSrv(itemSrv);
					}
				}

			} catch (JSONException e) {
				// A parse failure is only logged. violationCarServiceBean is returned as it
				// stands: null if the failure came before the result object was found, otherwise
				// partly filled.
				e.printStackTrace();
			}
		}
		return violationCarServiceBean;
	}
}
