package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.bean.combo.ComboItem;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.bean.recommend.RecommendData;
import com.cmcc.wificity.area10088.soft.bean.recommend.RecommendItem;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Loads what the recommend tab offers the user: combos, hot phones and packages. */
public final class RecommendManager {
	private static final RecommendManager instance = new RecommendManager();

	public static RecommendManager getInstance() {
		return instance;
	}

	public void load(Context context, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<RecommendData>> listener) {
		new ZoneLoader<RecommendData>(context) {
			@Override
			RecommendData parseResult(JSONObject answer) throws JSONException {
				JSONObject result = first(answer);
				if (result == null) {
					return null;
				}
				RecommendData data = new RecommendData();
				JSONArray combos = result.optJSONArray("combos");
				if (combos != null && combos.length() > 0) {
					data.combos = new ArrayList<ComboItem>();
					for (int i = 0; i < combos.length(); i++) {
						ComboItem combo = new ComboItem();
						combo.name = combos.getJSONObject(i).optString("NAME");
						combo.detail = combos.getJSONObject(i).optString("DETAIL");
						data.combos.add(combo);
					}
				}
				JSONArray phones = result.optJSONArray("phones");
				if (phones != null && phones.length() > 0) {
					data.phones = new ArrayList<PhoneSimpleInfo>();
					for (int i = 0; i < phones.length(); i++) {
						PhoneSimpleInfo phone = new PhoneSimpleInfo();
						AppFlags.parsePhoneInfo(phones.getJSONObject(i), phone);
						data.phones.add(phone);
					}
				}
				JSONArray packages = result.optJSONArray("packages");
				if (packages != null && packages.length() > 0) {
					List<RecommendItem> items = new ArrayList<RecommendItem>();
					for (int i = 0; i < packages.length(); i++) {
						RecommendItem item = new RecommendItem();
						item.id = packages.getJSONObject(i).optString("ID");
						item.name = packages.getJSONObject(i).optString("NAME");
						item.imageUrl = packages.getJSONObject(i).optString("IMG_URL");
						items.add(item);
					}
					data.packages = items;
				}
				return data;
			}
		}.load(listener, AppFlags.buildEntity("recommendAction"));
	}
}
