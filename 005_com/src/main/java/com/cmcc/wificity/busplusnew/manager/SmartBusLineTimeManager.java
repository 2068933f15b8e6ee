/*
 * Parses a line timing and progress response into a list of SmartBusLineTime, one per entry of the
 * content array, in the same order. The result is null when the text yields no object or the error
 * field is not "0", and an empty list when content is absent.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.SmartBusLineTime;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 智慧公交的时刻和进度查询 接收JSON 解析JSON
 */
public class SmartBusLineTimeManager extends
		AbstractWebLoader<List<SmartBusLineTime>> {

	public SmartBusLineTimeManager(Context context, String loadingText) {
		super(context, loadingText);
	}

	@Override
	protected List<SmartBusLineTime> paserJSON(String jsonText) {
		List<SmartBusLineTime> result = null;
		JSONObject json = DataUtils.stringToJsonObject(jsonText);
		if (json == null) {
			return result;
		}
		String error = json.optString("error");
		if (error != null && "0".equals(error)) {
			result = new ArrayList<SmartBusLineTime>();
			JSONArray array = json.optJSONArray("content");
			if (array != null) {
				// Each iteration assigns a new instance to this variable, so the list entries are
				// distinct objects.
				SmartBusLineTime time = null;
				int asize = array.length();
				for (int i = 0; i < asize; i++) {
					JSONObject item = array.optJSONObject(i);
					time = new SmartBusLineTime();
					time.setIsValid(item.optString("isValid"));
					time.setStartingStation(item.optString("StartingStation"));
					time.setEndStation(item.optString("EndStation"));
					time.setLNodeId(item.optString("LNodeId"));
					time.setMinlongitude(item.optString("Minlongitude"));
					time.setMinlatitude(item.optString("Minlatitude"));
					time.setLineNumber(item.optString("lineNumber"));
					time.setFBackSign(item.optString("FBackSign"));
					time.setStationName(item.optString("StationName"));
					// Missing numbers get distinct fallbacks: arrival time becomes NaN, station
					// number 0 and arrival minutes -1, so an absent minute count differs from a
					// real zero.
					time.setArrivle_time(item.optDouble("arrivle_time"));
					time.setStationNum(item.optInt("station_num", 0));
					time.setArrivleNum(item.optString("arrivle_num", ""));
					time.setArriveMinute(item.optInt("arrivle_minute", -1));
					result.add(time);
				}
			}
		}
		return result;
	}

}
