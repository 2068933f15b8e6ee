package com.cmcc.wificity.sjgo.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.bean.StoreBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cylalix.afinal.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stores the home recommends in its bottom banner. */
public final class NewRecommendParser extends HttpRequest {

	public NewRecommendParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		ResultBean result = new ResultBean();
		try {
			JSONObject object = new JSONObject(json);
			result.setResult_code(object.optString("status"));
			result.setResult_msg(object.optString("msg"));
			JSONArray array = object.optJSONArray("data");
			List<StoreBean> stores = new ArrayList<StoreBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					StoreBean store = new StoreBean();
					store.imagePath = item.optString("imagePath");
					store.storeName = item.optString("storeName");
					store.storeInfo = item.optString("storeInfo");
					stores.add(store);
				}
			}
			result.setResult(stores);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
