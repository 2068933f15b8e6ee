/*
 * Converts a store reply into a ResultBean whose result is a List of SideItemData, one per object
 * in "data". Each item gets the store id and name, the youth fields, ad image, goods money,
 * content url, content top and agstore, all as strings. Each store's "storepayMap" object is
 * flattened into PayMethodBean key/value pairs that also carry the store's youthYn. Empty input
 * gives null; otherwise a ResultBean always comes back, with the list set only when parsing
 * completes.
 */
package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.PayMethodBean;
import com.cmcc.wificity.sjgo.bean.SideItemData;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.http.HttpRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreResultParser extends HttpRequest {

	public StoreResultParser(Context context, String url) {
		super(context, url);
	}

	private static ResultBean parseStoreResult(String jsonStr) {
		if (StringUtils.isEmpty(jsonStr))
			return null;
		ResultBean resultBean = new ResultBean();
		// Exception is caught rather than JSONException, so any failure, including getString on a
		// pay-map value, falls through to returning the bean with whatever status and msg were
		// already read but no result.
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			resultBean.setResult_code(jsonObject.optString("status"));
			resultBean.setResult_msg(jsonObject.optString("msg"));
			JSONArray jsonArray = jsonObject.optJSONArray("data");
			if (jsonArray != null && jsonArray.length() > 0) {
				List<SideItemData> stores = new ArrayList<SideItemData>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject storeObject = jsonArray.optJSONObject(i);
					if (storeObject != null) {
						SideItemData item = new SideItemData();
						item.storeId = storeObject.optString("storeId");
						item.storeName = storeObject.optString("storeName");
						item.youthName = storeObject.optString("youth");
						item.youthYn = storeObject.optString("youthyn");
						item.adImage = storeObject.optString("store_adimage");
						item.goodsMoney = storeObject.optString("goodsmoney");
						item.contentUrl = storeObject.optString("contenturl");
						item.youthPhone = storeObject.optString("youthphone");
						item.contentTop = storeObject.optString("contenttop");
						item.agStore = storeObject.optString("agstore");
						JSONObject payObject = storeObject.optJSONObject("storepayMap");
						if (payObject != null) {
							List<PayMethodBean> payMethods = new ArrayList<PayMethodBean>();
							Iterator<?> iterator = payObject.keys();
							while (iterator.hasNext()) {
								PayMethodBean payMethod = new PayMethodBean();
								String key = iterator.next().toString();
								// getString turns non-string values into text, so a number 1 is
								// stored as "1".
								String value = payObject.getString(key);
								payMethod.key = key;
								payMethod.value = value;
								// Copying the store flag means each PayMethodBean carries youthYn
								// without a link back to its SideItemData.
								payMethod.youthYn = item.youthYn;

								payMethods.add(payMethod);
							}
							item.payMethods = payMethods;
						}

						stores.add(item);
					}
				}
				resultBean.setResult(stores);
				return resultBean;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultBean;
	}

	@Override
	protected final Object paserJSON(String json) {
		return parseStoreResult(json);
	}
}
