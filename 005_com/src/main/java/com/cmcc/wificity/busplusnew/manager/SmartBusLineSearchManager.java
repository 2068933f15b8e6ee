/*
 * Parses a line search response into a SmartBusBean holding the line's two directions, each read
 * into a SmartBusStation with the same set of line fields. The first content entry becomes the
 * outbound direction and the second the return direction. Null is returned when the text yields no
 * object or the error field is not "0".
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.SmartBusBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 智慧公交线路查询manger 接收数据，处理数据
 */
public class SmartBusLineSearchManager extends AbstractWebLoader<SmartBusBean> {

	public SmartBusLineSearchManager(Context context, String loadingText) {
		super(context, loadingText);
	}

	@Override
	protected SmartBusBean paserJSON(String JSONText) {
		SmartBusBean result = null;
		JSONObject jsons = DataUtils.stringToJsonObject(JSONText);
		if (jsons == null) {
			return result;
		}
		String error = jsons.optString("error");
		// The bean is created, with error and isValid set, even when content is missing, so
		// callers get a result with no directions rather than null.
		if (error != null && "0".equals(error)) {
			result = new SmartBusBean();
			result.setError(error);
			result.setIsValid(jsons.optString("isValid"));
			JSONArray stations = jsons.optJSONArray("content");
			if (stations != null) {
				// optJSONObject returns null for an index past the end, so a one-entry array
				// leaves the return direction unset rather than failing.
				JSONObject stationGo = stations.optJSONObject(0);
				JSONObject stationCome = stations.optJSONObject(1);
				SmartBusStation sGo = new SmartBusStation();
				SmartBusStation sCome = new SmartBusStation();
				// Missing fields inside an entry come through as empty strings from optString.
				if (stationGo != null) {
					sGo.setLineID(stationGo.optString("LineID"));
					sGo.setLineNumber(stationGo.optString("LineNumber"));
					sGo.setLineName(stationGo.optString("LineName"));
					sGo.setLineStationNumber(stationGo
							.optString("LineStationNumber"));
					sGo.setLinedescription(stationGo
							.optString("Linedescription"));
					sGo.setLineDistance(stationGo.optString("LineDistance"));
					sGo.setStartingStation(stationGo
							.optString("StartingStation"));
					sGo.setEndStation(stationGo.optString("EndStation"));
					sGo.setFBackSign(stationGo.optString("FBackSign"));
					sGo.setStartTime(stationGo.optString("startTime"));
					sGo.setEndTime(stationGo.optString("endTime"));
					sGo.setPrice(stationGo.optString("price"));
					result.setStationGo(sGo);
				}

				// Each direction is attached only when its entry exists, so the return direction
				// on the result can stay unset.
				if (stationCome != null) {
					sCome.setLineID(stationCome.optString("LineID"));
					sCome.setLineNumber(stationCome.optString("LineNumber"));
					sCome.setLineName(stationCome.optString("LineName"));
					sCome.setLineStationNumber(stationCome
							.optString("LineStationNumber"));
					sCome.setLinedescription(stationCome
							.optString("Linedescription"));
					sCome.setLineDistance(stationCome.optString("LineDistance"));
					sCome.setStartingStation(stationCome
							.optString("StartingStation"));
					sCome.setEndStation(stationCome.optString("EndStation"));
					sCome.setFBackSign(stationCome.optString("FBackSign"));
					sCome.setStartTime(stationCome.optString("startTime"));
					sCome.setEndTime(stationCome.optString("endTime"));
					sCome.setPrice(stationCome.optString("price"));
					result.setStationCome(sCome);
				}
			}
		}
		return result;
	}

}
