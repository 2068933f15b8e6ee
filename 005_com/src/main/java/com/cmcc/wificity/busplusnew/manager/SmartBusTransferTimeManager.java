/*
 * Parses a transfer timing response into a list of SmartBusTransferBusTime, one per queried leg,
 * where each entry has its own nested error code and content. The leg's line name and its boarding
 * and alighting stations are kept in both cases, so a failed leg still shows which query it
 * belongs to. The outer error field must be "0" for any list to be returned.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBusTime;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 智慧公交两站点换乘时间查询
 */
public class SmartBusTransferTimeManager extends
		AbstractWebLoader<List<SmartBusTransferBusTime>> {

	public SmartBusTransferTimeManager(Context context, String loadingText) {
		super(context, loadingText);
	}

	@Override
	protected List<SmartBusTransferBusTime> paserJSON(String jsonText) {
		List<SmartBusTransferBusTime> result = null;
		JSONObject json = DataUtils.stringToJsonObject(jsonText);
		if (json == null) {
			return result;
		}
		String error = json.optString("error");
		if (error != null && "0".equals(error)) {
			result = new ArrayList<SmartBusTransferBusTime>();
			JSONArray array = json.optJSONArray("content");
			if (array != null) {
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject item = array.optJSONObject(i);
					SmartBusTransferBusTime bean = new SmartBusTransferBusTime();
					bean.setId(item.optInt("id", -1));
					bean.setLineName(item.optString("lineName"));
					bean.setGetOnStation(item.optString("getOnStation"));
					bean.setGetOffStation(item.optString("getOffStation"));
					// opt returns the raw value, so only the string "0" counts as success; a
					// numeric 0 or a missing field takes this branch, which stores the message and
					// sets arrival minutes to "error".
					if (!"0".equals(item.opt("error"))) {
						bean.setError(item.optString("message"));
						bean.setArrivleMinute("error");
					} else {
						JSONObject content = item.optJSONObject("content");
						bean.setLineNumber(content.optString("lineNumber"));
						bean.setStartStation(content.optString("startStation"));
						bean.setEndStation(content.optString("endStation"));
						bean.setFBackSign(content.optString("FBackSign"));
						bean.setLNodeId(content.optString("LNodeId"));
						bean.setStationLng(content.optString("stationLng"));
						bean.setStationLat(content.optString("stationLat"));
						bean.setDeviceID(content.optString("DeviceID"));
						// The same "error" marker is the fallback when arrival minutes are
						// missing, so both failure paths look alike to readers of that field.
						bean.setArrivleMinute(content.optString(
								"arrivle_minute", "error"));
						bean.setStationNum(content.optString("station_num"));
						bean.setStationName(content.optString("StationName"));
					}
					result.add(bean);
				}
			}
		}
		return result;
	}

}
