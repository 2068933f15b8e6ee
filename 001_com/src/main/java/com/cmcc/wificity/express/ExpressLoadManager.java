/*
 * Fetches a tracking result from the URL given to the constructor and parses the response text
 * into an ExpressResult. paserJSON returns null when there is no text or it is not a JSON object.
 * Otherwise it fills each scalar field with optInt or optString, so missing keys become 0 or
 * empty, and copies each element of the data array into an ExpressEntry.
 */
package com.cmcc.wificity.express;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExpressLoadManager extends AbstractWebLoadManager {

	public ExpressLoadManager(Context context, String url) {
		super(context, url);
	}

	
	@Override
	protected final Object paserJSON(String data) {
		if (data == null) {
			return null;
		}
		JSONObject jsonObject = DataUtils.stringToJsonObject(data);
		if (jsonObject == null) {
			return null;
		}
		
		ExpressResult result = new ExpressResult();
		JSONArray flightArray;
		
		// Missing or non-numeric status, errCode and update fields read as 0, and the detail
		// listener treats errCode 0 as success.
		result.status = jsonObject.optInt("status");
		result.message = jsonObject.optString("message");
		result.errCode = jsonObject.optInt("errCode");
		result.mailNo = jsonObject.optString("mailNo");
		result.expTextName = jsonObject.optString("expTextName");
		result.expSpellName = jsonObject.optString("expSpellName");
		result.update = jsonObject.optInt("update");
		flightArray = jsonObject.optJSONArray("data");
		// data is always a non-null list here, empty when the array is missing or "[]".
		List<ExpressEntry> detailList = new ArrayList<ExpressEntry>();
		if (flightArray != null && !"[]".equals(flightArray.toString())) {
			for (int i = 0; i < flightArray.length(); i++) {
				ExpressEntry entry = null;
				JSONObject objectItem = flightArray.optJSONObject(i);
				entry = new ExpressEntry();
				// ExpressEntry's fields are reused: name holds the timestamp string and id holds
				// the event text, which ExpressTrackAdapter reads back in the same way.
				entry.name = objectItem.optString("time");
				entry.id = objectItem.optString("context");
				detailList.add(entry);
			}
		}
		result.data = detailList;
		return result;
	}
}
