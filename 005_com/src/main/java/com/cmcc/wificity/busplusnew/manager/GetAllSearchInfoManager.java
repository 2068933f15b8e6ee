/*
 * Turns a fuzzy-search response into an AllSearchInfo holding one SearchInfo per entry of
 * result.list, filled from each entry's NAME and TYPE fields.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.AllSearchInfo;
import com.cmcc.wificity.busplusnew.bean.SearchInfo;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能公交--全模糊查询管理类
 *
 */
public class GetAllSearchInfoManager extends AbstractWebLoader<AllSearchInfo>{

	public GetAllSearchInfoManager(Context context, String param) {
		super(context, param);
	}

	@Override
	protected AllSearchInfo paserJSON(String json) {
		AllSearchInfo allSearchInfo = null;
		JSONObject j = DataUtils.stringToJsonObject(json);
		if (j != null) {
			// A return code other than 000000, a missing result object or an empty list all yield
			// null rather than an empty result.
			if ("000000".equals(j.optString("returnCode"))) {
				JSONObject jo = j.optJSONObject("result");
				if (jo == null) {
					return allSearchInfo;
				}
				JSONArray jsonArray;
				// A missing or non-array list throws JSONException, which is printed and leaves
				// the result null.
				try {
					jsonArray = jo.getJSONArray("list");
					if (jsonArray.length() > 0) {
						allSearchInfo = new AllSearchInfo();
						SearchInfo info = null;
						List<SearchInfo> list = new ArrayList<SearchInfo>();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = (JSONObject)jsonArray.get(i);
							info = new SearchInfo();
							// optString gives an empty string, not null, when a field is absent.
							info.setName(jsonObject.optString("NAME"));
							info.setType(jsonObject.optString("TYPE"));
							list.add(info);
						}
						allSearchInfo.setInfos(list);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return allSearchInfo;
	}

}
