/*
 * Parses one ArraivlTimeBean per element of the "content" array, but only when the response's
 * error field equals "0". Null means the text could not be read as a JSON object or error was any
 * other value. A valid response without a content array yields an empty list.
 */
package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartBusArraivlTimeManager extends AbstractWebLoader<List<ArraivlTimeBean>>{

	public SmartBusArraivlTimeManager(Context context, String pointURL) {
		super(context, pointURL);
	}

	@Override
	protected List<ArraivlTimeBean> paserJSON(String psRes) {
		List<ArraivlTimeBean> timeList = null;
		JSONObject json = DataUtils.stringToJsonObject(psRes);
		if (json != null) {
			String error = json.optString("error");
			// A missing error key reads as "" and so fails this check, leaving the result null.
			if (error != null && "0".equals(error)) {
				timeList = new ArrayList<ArraivlTimeBean>();
				JSONArray mArray = json.optJSONArray("content");
				if(mArray!=null){
					int len=mArray.length();
					for(int i=0;i<len;i++){
						JSONObject object=mArray.optJSONObject(i);
						ArraivlTimeBean timeBean=new ArraivlTimeBean();
						timeBean.setDeviceID(object.optString("DeviceID"));
						timeBean.setVeNumber(object.optString("VeNumber"));
						timeBean.setLongitude(object.optString("Longitude"));
						timeBean.setLatitude(object.optString("Latitude"));
						timeBean.setV_TeamNo(object.optString("V_TeamNo"));
						timeBean.setPN_Name(object.optString("PN_Name"));
						timeBean.setPN_Longitude(object.optString("PN_Longitude"));
						timeBean.setPN_Latitude(object.optString("PN_Latitude"));
						timeBean.setPN_Time(object.optString("PN_Time"));
						// Distance fields and drive_to are stored exactly as sent, as strings; no
						// numeric conversion happens here.
						timeBean.setCurr_station_distance(object.optString("curr_station_distance"));
						timeBean.setDistance_sum(object.optString("distance_sum"));
						timeBean.setDistance_num(object.optString("distance_num"));
						timeBean.setDistance_avg(object.optString("distance_avg"));
						timeBean.setDrive_to(object.optString("drive_to"));
						timeBean.setReal_distance(object.optString("real_distance"));
						// optDouble without a fallback gives NaN when arrivle_time is missing or
						// not numeric.
						timeBean.setArrivle_time(object.optDouble("arrivle_time"));
						// Defaults when absent: station_num 0, arrivle_minute -1, and arrivle_num
						// and LNodeId "".
						timeBean.setStationNum(object.optInt("station_num",0));
						timeBean.setArrivleNum(object.optString("arrivle_num",""));
						timeBean.setLNodeId(object.optString("LNodeId",""));
						timeBean.setArrivleMinute(object.optInt("arrivle_minute",-1));
						timeList.add(timeBean);
					}
				}
			}
		}
		return timeList;
	}
	
	
}
