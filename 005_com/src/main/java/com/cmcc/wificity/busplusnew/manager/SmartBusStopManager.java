/*
 * Parses a stop search response into a list of SmartBusStopBean, one per content entry, each
 * carrying its coordinates, its distance from the user and the lines serving it. Each stop's lines
 * array is handed to parserLines, which turns every object entry into a SmartBusStation with only
 * the line number and terminal names filled.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 智慧公交站点的查询 进行数据的解析
 */
public class SmartBusStopManager extends
		AbstractWebLoader<List<SmartBusStopBean>> {

	public SmartBusStopManager(Context context, String loadingText) {
		super(context, loadingText);
	}

	/**
	 * 解析 站点中的 线路
	 * 
	 * @param array 线路数组
	 * @return 线路列表
	 */
	private List<SmartBusStation> parserLines(JSONArray array) {
		// Returns an empty list when the array is missing, so every stop bean gets a non-null
		// lines list.
		List<SmartBusStation> list = new ArrayList<SmartBusStation>();
		if (array != null) {
			int size = array.length();
			for (int i = 0; i < size; i++) {
				JSONObject json = array.optJSONObject(i);
				// Entries that are not objects are skipped, so the list may be shorter than the
				// array.
				if (json != null) {
					SmartBusStation station = new SmartBusStation();
					station.setLineNumber(json.optString("lineNumber"));
					station.setStartingStation(json
							.optString("StartingStation"));
					station.setEndStation(json.optString("EndStation"));
					list.add(station);
				}
			}
		}
		return list;
	}

	@Override
	protected List<SmartBusStopBean> paserJSON(String jsonText) {
		List<SmartBusStopBean> result = null;
		JSONObject json = DataUtils.stringToJsonObject(jsonText);
		if (json == null) {
			return result;
		}
		String error = json.optString("error");
		if (error != null && "0".equals(error)) {
			result = new ArrayList<SmartBusStopBean>();
			JSONArray array = json.optJSONArray("content");
			if (array != null) {
				SmartBusStopBean detail = null;
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject item = array.optJSONObject(i);
					detail = new SmartBusStopBean();
					detail.setLNodeId(item.optString("LNodeId"));
					detail.setStationName(item.optString("StationName"));
					detail.setFBackSign(item.optString("FBackSign"));
					// Coordinates and distance are read as doubles; a missing or non-numeric value
					// becomes NaN, so any numeric comparison against it is false.
					detail.setMinlongitude(item.optDouble("Minlongitude"));
					detail.setMinlatitude(item.optDouble("Minlatitude"));
					detail.setUserDistance(item.optDouble("userDistance"));
					detail.setLines(parserLines(item.optJSONArray("lines")));
					result.add(detail);
				}
			}
		}
		return result;
	}

}
