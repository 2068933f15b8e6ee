/*
 * Turns a brand-list JSON reply into a BrandListBean whose list holds one AddressBean2 per brand
 * object under "data", putting brand id, image and name into code, url and name. The paserJSON
 * override only delegates to the static parser. Empty input, malformed JSON, or a missing or empty
 * "data" array all give null.
 */
package com.cmcc.wificity.sjgo.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.sjgo.bean.AddressBean2;
import com.cmcc.wificity.sjgo.bean.BrandListBean;
import com.cylalix.afinal.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌列表
 * @category 品牌列表parser
 */
public final class BrandListParser extends HttpRequest {
	
	public BrandListParser(Context context, String url) {
		super(context, url);
	}
	
	private static BrandListBean parseBrandList(String json) {
		if (!TextUtils.isEmpty(json)) {
			try {
				BrandListBean bean = new BrandListBean();
				JSONObject jsonObject = new JSONObject(json);
				bean.setResult_code(jsonObject.optString("status"));
				bean.setResult_msg(jsonObject.optString("msg"));
				JSONArray arrData = jsonObject.optJSONArray("data");
				// Status and msg are dropped when this fails, because the method then falls
				// through to the null return below.
				if (arrData != null && arrData.length() > 0) {
					List<AddressBean2> list = new ArrayList<AddressBean2>();
					for (int i = 0; i < arrData.length(); i++) {
						JSONObject jsonBrand = arrData.optJSONObject(i);
						// Entries that are not objects, such as a bare string, are skipped, so the
						// list can be shorter than the array.
						if (jsonBrand != null) {
							AddressBean2 brand = new AddressBean2();
							brand.code = jsonBrand.optString("brId");
							brand.url = jsonBrand.optString("brImg");
							brand.name = jsonBrand.optString("brName");
							list.add(brand);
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
		return parseBrandList(json);
	}
}
