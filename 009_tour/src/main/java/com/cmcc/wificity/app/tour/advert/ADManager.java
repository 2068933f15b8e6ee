package com.cmcc.wificity.app.tour.advert;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the adverts (getNoticeList): {"result_code","noticeList":[{"title","picurl","actionurl"}]}.
 */
public class ADManager extends AbstractWebLoadManager<List<AdvertisSchema>> {

	public ADManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<AdvertisSchema> paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		List<AdvertisSchema> list = new ArrayList<AdvertisSchema>();
		JSONArray array = json.optJSONArray("noticeList");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o == null) {
				continue;
			}
			AdvertisSchema ad = new AdvertisSchema();
			ad.setTitle(o.optString("title"));
			ad.setPicurl(o.optString("picurl"));
			ad.setActionurl(o.optString("actionurl"));
			list.add(ad);
		}
		return list;
	}
}
