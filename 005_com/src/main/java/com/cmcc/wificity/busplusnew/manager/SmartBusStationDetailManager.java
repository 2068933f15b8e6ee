package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;

import com.cmcc.wificity.busplusnew.bean.SmartBusStationDetail;
import com.cmcc.wificity.core.storage.AbstractWebLoader;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 智慧公交查询某个公交站点的详细信息 接收数据 解析数据
 */
public class SmartBusStationDetailManager extends
		AbstractWebLoader<List<SmartBusStationDetail>> {

	public SmartBusStationDetailManager(Context context, String loadingText) {
		super(context, loadingText);
	}

	/**
	 * Returns null on unparsable text or a non-"0" error. Otherwise it returns one detail per
	 * element in server order, or an empty list when "content" is missing.
	 */
	@Override
	protected List<SmartBusStationDetail> paserJSON(String jsonText) {
		List<SmartBusStationDetail> result = null;
		JSONObject json = DataUtils.stringToJsonObject(jsonText);
		if (json == null) {
			return result;
		}
		String error = json.optString("error");
		if (error != null && "0".equals(error)) {
			result = new ArrayList<SmartBusStationDetail>();
			JSONArray array = json.optJSONArray("content");
			if (array != null) {
				SmartBusStationDetail detail = null;
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject json2 = array.optJSONObject(i);
					detail = new SmartBusStationDetail();
					// Every field, including coordinates, distance and speed, is kept as a string.
					// A missing key becomes "", so callers must parse and check numbers
					// themselves.
					detail.setLNodeId(json2.optString("LNodeId"));
					detail.setLNodeSequential(json2
							.optString("LNodeSequential"));
					detail.setLNodeType(json2.optString("LNodeType"));
					detail.setLNodeDistance(json2.optString("LNodeDistance"));
					detail.setMinlongitude(json2.optString("Minlongitude"));
					detail.setMinlatitude(json2.optString("Minlatitude"));
					detail.setMaxlongitude(json2.optString("Maxlongitude"));
					detail.setMaxlatitude(json2.optString("Maxlatitude"));
					detail.setLineNumber(json2.optString("LineNumber"));
					detail.setFBackSign(json2.optString("FBackSign"));
					detail.setLimitedSpeed(json2.optString("limitedSpeed"));
					detail.setBroadcastText(json2.optString("broadcastText"));
					detail.setStayTime(json2.optString("stayTime"));
					detail.setVoiceNum(json2.optString("VoiceNum"));
					detail.setOutInType(json2.optString("OutInType"));
					detail.setStationName(json2.optString("StationName"));
					detail.setInterval(json2.optString("Interval"));
					detail.setSeq(json2.optString("seq"));
					detail.setIfErec(json2.optString("IfErec"));
					detail.setErecCode(json2.optString("ErecCode"));
					result.add(detail);
				}
			}
		}
		return result;
	}

}
