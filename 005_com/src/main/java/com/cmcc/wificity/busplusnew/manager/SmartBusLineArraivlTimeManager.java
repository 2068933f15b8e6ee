/*
 * Builds a LineArraivlTime for one bus line from a response whose error is "0": line hours and
 * price come from content.lineInfo, one BusLocation from each busStation entry, and one
 * ArraivlTimeBean from each arrivleTime station. While scanning the stations, it records the
 * station index that matches each bus's startStation and endStation name. A final pass then raises
 * each bus's count by the number of other buses with the same start and end indexes. The bus list
 * must be built before the station scan, because positions are written onto those BusLocation
 * objects during the scan.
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

public class SmartBusLineArraivlTimeManager extends AbstractWebLoader<LineArraivlTime>{

	public SmartBusLineArraivlTimeManager(Context context, String pointURL) {
		super(context, pointURL);
	}

	@Override
	protected LineArraivlTime paserJSON(String psRes) {
		LineArraivlTime lineArraivlTime = null;
		JSONObject json = DataUtils.stringToJsonObject(psRes);
		if (json == null) {
			return lineArraivlTime;
		}
		String error = json.optString("error");
		if (error == null || !"0".equals(error)) {
			return lineArraivlTime;
		}
		JSONObject mObject = json.optJSONObject("content");
		if (mObject == null) {
			return lineArraivlTime;
		}
		// Once these checks pass, a non-null LineArraivlTime is always returned, and its bus and
		// station lists may be empty.
		lineArraivlTime=new LineArraivlTime();
		
		JSONObject lineInfo=mObject.optJSONObject("lineInfo");
		// Start time, end time and price default to "" when absent.
		lineArraivlTime.setStartTime(lineInfo.optString("startTime", ""));
		lineArraivlTime.setEndTime(lineInfo.optString("endTime", ""));
		lineArraivlTime.setPrice(lineInfo.optString("price", ""));
		JSONArray busStation=mObject.optJSONArray("busStation");
		List<BusLocation> locationList=new ArrayList<BusLocation>();
		if (busStation != null) {
			int sum=busStation.length();
			for (int i=0;i<sum;i++) {
				JSONObject object=busStation.optJSONObject(i);
				BusLocation location=new BusLocation();
				location.setStartStation(object.optString("startStation"));
				location.setEndStation(object.optString("endStation"));
				// -1 marks a start, end or count not yet matched to a station; a bus whose names
				// never match any station keeps -1 in all three.
				location.setStartPosition(-1);
				location.setEndPosition(-1);
				location.setCount(-1);
				location.setNum(object.optString("arrivle_num"));
				location.setBusnum(object.optString("busNumber"));
				location.setDeviceID(object.optString("DeviceID"));
				location.setArrivle_time(object.optString("arrivle_time"));
				location.setStation_num(object.optString("station_num"));
				// Bus coordinates are doubles that default to 0, whereas each station's
				// coordinates are copied below as strings.
				location.setMinlatitude(object.optDouble("Minlatitude",0));
				location.setMinlongitude(object.optDouble("Minlongitude",0));
				locationList.add(location);
			}
		}
		JSONArray arrivleTime=mObject.optJSONArray("arrivleTime");
		List<ArraivlTimeBean> timeList=new ArrayList<ArraivlTimeBean>();
		if(arrivleTime!=null){
			int len=arrivleTime.length();
			for(int i=0;i<len;i++){
				JSONObject object=arrivleTime.optJSONObject(i);
				ArraivlTimeBean timeBean=new ArraivlTimeBean();
				timeBean.setStationName(object.optString("StationName"));
				timeBean.setLNodeId(object.optString("LNodeId"));
				// The station's longitude and latitude come from the Minlongitude and Minlatitude
				// keys, stored as text.
				timeBean.setLongitude(object.optString("Minlongitude"));
				timeBean.setLatitude(object.optString("Minlatitude"));
				// Every station starts with showBus false; this parser never sets it to true.
				timeBean.setShowBus(false);
				// mark the station indexes where each bus segment starts and ends
				if (locationList.size()>0) {
					for (BusLocation location:locationList) {
						// If several stations share a name, the last matching index wins, because
						// later iterations overwrite the position; a match at either end sets
						// count to 1.
						if (location.getStartStation().equals(timeBean.getStationName())) {
							location.setStartPosition(i);
							location.setCount(1);
						}
						if (location.getEndStation().equals(timeBean.getStationName())) {
							location.setEndPosition(i);
							location.setCount(1);
						}
					}
				}
				timeList.add(timeBean);
			}
		}
		// count buses that share the same segment
		if (locationList.size()>1) {
			for (int i = 0; i < locationList.size(); i++) {
				BusLocation location=locationList.get(i);
				for (int j = 0; j < locationList.size(); j++) {
					if (i == j) {
						continue;
					}
					BusLocation other=locationList.get(j);
					// Buses match only when both indexes are equal. For example, three buses all
					// spanning stations 2 to 4 start at count 1 and each gains 2, ending at 3. Two
					// buses that never matched a station both hold -1/-1, so each gains one from
					// the other and goes from -1 to 0.
					if (other.getStartPosition().intValue()==location.getStartPosition().intValue()) {
						if (other.getEndPosition().intValue()==location.getEndPosition().intValue()) {
							locationList.get(i).setCount(locationList.get(i).getCount()+1);
						}
					}
				}
			}
		}
		
		// Both lists are always set here, even when the response had no busStation or arrivleTime
		// array.
		lineArraivlTime.setBusList(locationList);
		lineArraivlTime.setList(timeList);
		return lineArraivlTime;
	}

}
