/*
 * Parses a result array of client update records into WicityUpdate objects and returns only the
 * first one.
 */
package com.cmcc.wificity.activity.response;

import com.cmcc.wificity.activity.bean.WicityUpdate;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 最新更新信息接口
 *
 */
public final class LatestUpdateManager extends AbstractWebLoadManager {

	protected LatestUpdateManager() {
		super(null, null);
	}

	@Override
	protected Object paserJSON(String value) {
		WicityUpdate update = null;
		JSONObject allJObject = DataUtils.stringToJsonObject(value);
		List<WicityUpdate> list =null;
		if(allJObject != null){
			JSONArray jsonArray = allJObject.optJSONArray("result");
			// A null or empty result leaves update null, and that null is returned below.
			if(jsonArray != null && jsonArray.length() != 0){
				list = new ArrayList<WicityUpdate>();
				for(int i = 0; i<jsonArray.length(); i++){
					update = new WicityUpdate();
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					// CLIENTVER is read with optInt, so a missing or non-numeric value becomes 0.
					update.setClientVer(jsonObject.optInt("CLIENTVER"));
					update.setForceUpdate(StringUtil.optString(jsonObject, "FORCEUPDATE"));
					update.setUrl(StringUtil.optString(jsonObject, "CLIENTURL"));
					update.setUpdatecontent(StringUtil.optString(jsonObject, "UPDATECONTENT"));
					list.add(update);
				}
				// The first entry wins. With records for versions 5 and 6 in that order, the
				// result describes version 5.
				return list.get(0);
			}
		}
		return update;
	}

}
