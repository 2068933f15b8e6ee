/*
 * Loads per-screen error message lists from a response and stores them in static fields of
 * ErrorTools, so the useful output is a side effect rather than the return value. When error
 * equals "0", each of ten known keys under "content" is read as a string array and, if non-empty,
 * replaces its matching ErrorTools list. Keys that are missing, empty or not arrays leave the
 * earlier list in place. The returned "" marks a response with error "0"; null marks text that is
 * not a JSON object or any other error value.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.utils.ErrorTools;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Error初始化
 */
public class SmartBusErrorManager extends AbstractWebLoader<String> {

	public SmartBusErrorManager(Context context, String pointURL) {
		super(context, pointURL);
	}

	@Override
	protected String paserJSON(String psRes) {
		// null remains the result unless error is exactly "0".
		String result = null;
		JSONObject json = DataUtils.stringToJsonObject(psRes);
		if (json != null) {
			String error = json.optString("error");
			if (error != null && "0".equals(error)) {
				// If content is missing or not an object, no ErrorTools field changes, yet "" is
				// still returned below.
				JSONObject content = json.optJSONObject("content");
				if (content != null) {
					JSONArray nearByStation = content.optJSONArray("NearByStation");
					// Each list is built in a fresh local ArrayList and then assigned to the
					// static field in one step, rather than being filled in place.
					if (nearByStation != null && nearByStation.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < nearByStation.length(); i++) {
							// optString(i) turns non-string elements into their text, so a number
							// 5 is stored as "5".
							tempList.add(nearByStation.optString(i));
						}
						ErrorTools.nearbyStationErrors = tempList;
					}
					// Each key sets its own ErrorTools field independently, so a missing
					// NearByStation array does not stop NearByStationMap from updating.
					JSONArray nearByStationMap = content.optJSONArray("NearByStationMap");
					if (nearByStationMap != null && nearByStationMap.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < nearByStationMap.length(); i++) {
							tempList.add(nearByStationMap.optString(i));
						}
						ErrorTools.nearbyStationMapErrors = tempList;
					}
					JSONArray stationSearch = content.optJSONArray("StationSearch");
					if (stationSearch != null && stationSearch.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < stationSearch.length(); i++) {
							tempList.add(stationSearch.optString(i));
						}
						ErrorTools.stationSearchErrors = tempList;
					}
					JSONArray stationSearchMap = content.optJSONArray("StationSearchMap");
					if (stationSearchMap != null && stationSearchMap.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < stationSearchMap.length(); i++) {
							tempList.add(stationSearchMap.optString(i));
						}
						ErrorTools.stationSearchMapErrors = tempList;
					}
					// The same pattern repeats for every remaining key: a non-empty array replaces
					// its field, and anything else leaves the field untouched.
					JSONArray lineSelect = content.optJSONArray("LineSelect");
					if (lineSelect != null && lineSelect.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < lineSelect.length(); i++) {
							tempList.add(lineSelect.optString(i));
						}
						ErrorTools.lineSelectErrors = tempList;
					}
					JSONArray arrivleTime = content.optJSONArray("ArrivleTime");
					if (arrivleTime != null && arrivleTime.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < arrivleTime.length(); i++) {
							tempList.add(arrivleTime.optString(i));
						}
						ErrorTools.arrivleTimeErrors = tempList;
					}
					JSONArray arrivleRemind = content.optJSONArray("ArrivleRemind");
					if (arrivleRemind != null && arrivleRemind.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < arrivleRemind.length(); i++) {
							tempList.add(arrivleRemind.optString(i));
						}
						ErrorTools.arrivleRemindErrors = tempList;
					}
					JSONArray Line = content.optJSONArray("Line");
					if (Line != null && Line.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < Line.length(); i++) {
							tempList.add(Line.optString(i));
						}
						ErrorTools.lineErrors = tempList;
					}
					JSONArray lineStation = content.optJSONArray("LineStation");
					if (lineStation != null && lineStation.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < lineStation.length(); i++) {
							tempList.add(lineStation.optString(i));
						}
						ErrorTools.lineStationErrors = tempList;
					}
					JSONArray ArrivleTimeOne = content.optJSONArray("ArrivleTimeOne");
					if (ArrivleTimeOne != null && ArrivleTimeOne.length() > 0) {
						List<String> tempList = new ArrayList<String>();
						for (int i = 0; i < ArrivleTimeOne.length(); i++) {
							tempList.add(ArrivleTimeOne.optString(i));
						}
						ErrorTools.arrivleTimeOneErrors = tempList;
					}
				}
				// "" is returned for any response with error "0", even when no list changed.
				result = "";
			}
		}
		return result;
	}
}
