/*
 * Parses a store-list reply whose "data" is an object rather than an array. Its "parkUrl" goes
 * onto a RuZhuStoreListBean, and each object in its "stores" array becomes a ProductBean whose
 * product id, image and name hold the store's id, image and name. Status and msg are not read.
 */
package com.cmcc.wificity.sjgo.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.RuZhuStoreListBean;
import com.cmcc.wificity.sjgo.bean.ProductBean;
import com.cylalix.afinal.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进驻商超列表
 * @category 进驻商超列表parser
 */
public final class StoreListParser extends HttpRequest {
	
	public StoreListParser(Context context, String url) {
		super(context, url);
	}

	private static RuZhuStoreListBean parseStoreList(String json) {
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				RuZhuStoreListBean bean = new RuZhuStoreListBean();
				JSONObject jsonData = jsonObject.optJSONObject("data");
				// An array or a missing value under "data" gives null here, before parkUrl is
				// read.
				if (jsonData == null) {
					return null;
				}
				bean.setParkUrl(jsonData.optString("parkUrl"));
				JSONArray arrData = jsonData.optJSONArray("stores");
				// An empty or absent "stores" array also gives null, so parkUrl is lost whenever
				// there are no stores.
				if (arrData != null && arrData.length() > 0) {
					List<ProductBean> list = new ArrayList<ProductBean>();
					for (int i = 0; i < arrData.length(); i++) {
						JSONObject jsonStore = arrData.optJSONObject(i);
						if (jsonStore != null) {
							ProductBean lBean = new ProductBean();
							lBean.productId = jsonStore.optString("storeId");
							lBean.productImg = jsonStore.optString("storeImage");
							lBean.productName = jsonStore.optString("storeName");
							list.add(lBean);
						}
					}
					bean.setList(list);
					return bean;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseStoreList(json);
	}
}
