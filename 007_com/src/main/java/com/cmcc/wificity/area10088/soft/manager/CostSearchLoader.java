package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.bean.search.TipDetail;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Searches the 4G tips by keyword (all tips when none), and loads one tip. */
public final class CostSearchLoader {
	private static final CostSearchLoader instance = new CostSearchLoader();

	public static CostSearchLoader getInstance() {
		return instance;
	}

	public void load(Context context, String keyword, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<TipDetail>>> listener) {
		loader(context).load(listener, AppFlags.buildEntity("tipSearchAction", "keyword", keyword == null ? "" : keyword));
	}

	public void loadTipDetail(Context context, String id, AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<TipDetail>>> listener) {
		loader(context).load(listener, AppFlags.buildEntity("tipDetailAction", "id", id));
	}

	private static ZoneLoader<List<TipDetail>> loader(Context context) {
		return new ZoneLoader<List<TipDetail>>(context) {
			@Override
			List<TipDetail> parseResult(JSONObject answer) throws JSONException {
				List<TipDetail> tips = new ArrayList<TipDetail>();
				JSONArray list = answer.optJSONArray("result");
				for (int i = 0; list != null && i < list.length(); i++) {
					JSONObject object = list.getJSONObject(i);
					TipDetail tip = new TipDetail();
					tip.id = object.optString("ID");
					tip.title = object.optString("TITLE");
					tip.content = object.optString("CONTENT");
					tip.url = object.optString("URL");
					tip.actionName = object.optString("ACTION_NAME");
					tip.actPara = object.optString("ACT_PARA");
					tips.add(tip);
				}
				return tips;
			}
		};
	}
}
