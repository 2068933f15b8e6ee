/*
 * Turns a web response into ParkingArea objects read from the returnData array.
 */
package com.cmcc.wificity.parking.load;

import android.content.Context;

import com.cmcc.wificity.parking.bean.ParkingArea;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AreaLoadManager extends AbstractWebLoadManager {

	public AreaLoadManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected Object paserJSON(String result) {
		// Stays null, and is returned as null, when the text is not a JSON object, status is not
		// "1", or returnData is missing or empty.
		List<ParkingArea> list = null;
		JSONObject obj = DataUtils.stringToJsonObject(result);
		if (obj != null) {
			String status = obj.optString("status");
			if ("1".equals(status)) {
				JSONArray array = obj.optJSONArray("returnData");
				if (array != null && array.length() > 0) {
					list = new ArrayList<ParkingArea>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.optJSONObject(i);
						// Non-object entries are skipped, so the list can be shorter than the
						// array; missing keys become empty strings through optString.
						if (object == null)
							continue;
						ParkingArea area = new ParkingArea();
						area.setId(object.optString("id"));
						area.setName(object.optString("name"));
						area.setRegion_id(object.optString("region_id"));
						list.add(area);
					}
				}
			}
		}
		return list;
	}
}
