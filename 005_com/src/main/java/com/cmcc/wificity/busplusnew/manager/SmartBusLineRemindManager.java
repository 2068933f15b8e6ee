/*
 * Parses a ride-reminder response into one LineArraivlTime: the line's hours and price, an ordered
 * list of stop arrival entries, and a bus list that holds at most one BusLocation. The bus entry's
 * start and end stations are matched by name against the stop entries as they are read, so its
 * positions become indexes into the same list that is set on the result. A null result means the
 * text yielded no object, the error field was not "0", or there was no content object.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 智慧公交乘车提醒时的查询
 */
public class SmartBusLineRemindManager extends
		AbstractWebLoader<LineArraivlTime> {

	public SmartBusLineRemindManager(Context context, String loadingText) {
		super(context, loadingText);
	}

	/**
	 * Overrides the loader's parse step; whenever a result is built, both of its lists are
	 * non-null, though either may be empty.
	 */
	@Override
	protected LineArraivlTime paserJSON(String JSONText) {
		LineArraivlTime result = null;
		JSONObject json = DataUtils.stringToJsonObject(JSONText);
		if (json == null) {
			return result;
		}
		String errorString = json.optString("error");
		if (errorString != null && "0".equals(errorString)) {
			JSONObject content = json.optJSONObject("content");
			if (content != null) {
				result = new LineArraivlTime();
				JSONObject lineInfo = content.optJSONObject("lineInfo");
				result.setStartTime(lineInfo.optString("startTime", ""));
				result.setEndTime(lineInfo.optString("endTime", ""));
				result.setPrice(lineInfo.optString("price", ""));
				List<BusLocation> busList = new ArrayList<BusLocation>();
				JSONObject station = content.optJSONObject("busStation");
				if (station != null) {
					BusLocation bean = new BusLocation();
					bean.setStartStation(station.optString("startStation"));
					bean.setEndStation(station.optString("endStation"));
					// -1 marks a position or count as not found; these values change only if a
					// stop name below matches.
					bean.setStartPosition(-1);
					bean.setEndPosition(-1);
					bean.setCount(-1);
					bean.setNum(station.optString("arrivle_num"));
					bean.setBusnum(station.optString("busNumber"));
					bean.setDeviceID(station.optString("DeviceID"));
					busList.add(bean);
				}
				JSONArray timetable = content.optJSONArray("arrivleTime");
				List<ArraivlTimeBean> list = new ArrayList<ArraivlTimeBean>();
				if (timetable != null) {
					int size = timetable.length();
					for (int i = 0; i < size; i++) {
						JSONObject jsonLine = timetable.optJSONObject(i);
						ArraivlTimeBean bean = new ArraivlTimeBean();
						bean.setStationName(jsonLine
								.optString("StationName"));
						bean.setArrivleMinute(jsonLine.optInt(
								"arrivle_minute", 0));
						bean.setLNodeId(jsonLine.optString("LNodeId"));
						bean.setLongitude(jsonLine
								.optString("Minlongitude"));
						bean.setLatitude(jsonLine.optString("Minlatitude"));
						bean.setStationNum(jsonLine.optInt("station_num",
								-1));
						// Example: start "A", end "B" and stops [X, A, Y, B] give startPosition 1,
						// endPosition 3 and count 1; a repeated name keeps its last index, and
						// count stays -1 when neither station appears.
						if (busList.size() > 0) {
							for (BusLocation b : busList) {
								if (b.getStartStation().equals(
										bean.getStationName())) {
									b.setStartPosition(i);
									b.setCount(1);
								}
								if (b.getEndStation().equals(
										bean.getStationName())) {
									b.setEndPosition(i);
									b.setCount(1);
								}
							}
						}
						list.add(bean);
					}
				}
				result.setBusList(busList);
				result.setList(list);
			}
		}

		return result;
	}

}
