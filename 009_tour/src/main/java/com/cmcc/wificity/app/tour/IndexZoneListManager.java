package com.cmcc.wificity.app.tour;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the home page entry configuration (getLYIndexZoneList): {"result_code","zoneList":[...]}.
 */
public class IndexZoneListManager extends AbstractWebLoadManager<List<IndexZoneBean>> {

	public IndexZoneListManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<IndexZoneBean> paserJSON(String result) {
		JSONObject json = DataUtils.stringToJsonObject(result);
		if (json == null) {
			return null;
		}
		List<IndexZoneBean> list = new ArrayList<IndexZoneBean>();
		JSONArray array = json.optJSONArray("zoneList");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o == null) {
				continue;
			}
			IndexZoneBean bean = new IndexZoneBean();
			bean.setZoneId(o.optString("zoneId"));
			bean.setName(o.optString("name"));
			bean.setZonIconUri480(o.optString("zonIconUri480"));
			bean.setZonIconUri720(o.optString("zonIconUri720"));
			bean.setZonIconUri1080(o.optString("zonIconUri1080"));
			bean.setRedirectType(o.optString("redirectType"));
			bean.setRedirectContent(o.optString("redirectContent"));
			bean.setDiscountyActivityZoneId(o.optString("discountyActivityZoneId"));
			bean.setAndroidUri(o.optString("androidUri"));
			list.add(bean);
		}
		return list;
	}
}
