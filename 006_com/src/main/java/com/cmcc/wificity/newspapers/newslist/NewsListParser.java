package com.cmcc.wificity.newspapers.newslist;

import android.content.Context;

import com.cmcc.wificity.newspapers.entity.ShoujibaoEntity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the mobile newspaper's issue list. */
public final class NewsListParser extends AbstractWebLoadManager<List<ShoujibaoEntity>> {
	public NewsListParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<ShoujibaoEntity> paserJSON(String result) {
		return parse(result);
	}

	/** The issues of the answer's "result" array; null when there is no answer. */
	public static List<ShoujibaoEntity> parse(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		List<ShoujibaoEntity> list = new ArrayList<ShoujibaoEntity>();
		JSONArray items = json.optJSONArray("result");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			ShoujibaoEntity entity = new ShoujibaoEntity();
			entity.setId(item.optString("id"));
			entity.setName(item.optString("name"));
			entity.setTime(item.optString("time"));
			entity.setLogoUrl(item.optString("logoUrl"));
			entity.setUrl(item.optString("url"));
			list.add(entity);
		}
		return list;
	}
}
