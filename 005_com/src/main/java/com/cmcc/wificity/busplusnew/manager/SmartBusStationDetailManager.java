/*
 * Parses a station detail response into a list of SmartBusStationDetail, one per content entry,
 * keeping the server's order. Every field, including sequence numbers, distances, coordinates and
 * speeds, is copied as a string, so no numeric parsing happens here.
 */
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

	@Override
	protected List<SmartBusStationDetail> paserJSON(String jsonText) {
		List<SmartBusStationDetail> result = null;
		JSONObject json = DataUtils.stringToJsonObject(jsonText);
		if (json == null) {
			return result;
		}
		String error = json.optString("error");
		if (error != null && "0".equals(error)) {
			// A "0" error gives a non-null list even when content is missing; other error codes
			// and unparseable text give null, which callers must tell apart from an empty list.
			result = new ArrayList<SmartBusStationDetail>();
			JSONArray array = json.optJSONArray("content");
			if (array != null) {
				// Each index gets a fresh bean; the shared variable only holds the current one.
				SmartBusStationDetail detail = null;
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject item = array.optJSONObject(i);
					detail = new SmartBusStationDetail();
					// optString yields an empty string for any missing key, so absent fields
					// appear as "" rather than null.
					detail.setLNodeId(item.optString("LNodeId"));
					detail.setLNodeSequential(item
							.optString("LNodeSequential"));
					detail.setLNodeType(item.optString("LNodeType"));
					detail.setLNodeDistance(item.optString("LNodeDistance"));
					detail.setMinlongitude(item.optString("Minlongitude"));
					detail.setMinlatitude(item.optString("Minlatitude"));
					detail.setMaxlongitude(item.optString("Maxlongitude"));
					detail.setMaxlatitude(item.optString("Maxlatitude"));
					detail.setLineNumber(item.optString("LineNumber"));
					detail.setFBackSign(item.optString("FBackSign"));
					detail.setLimitedSpeed(item.optString("limitedSpeed"));
					detail.setBroadcastText(item.optString("broadcastText"));
					detail.setStayTime(item.optString("stayTime"));
					detail.setVoiceNum(item.optString("VoiceNum"));
					detail.setOutInType(item.optString("OutInType"));
					detail.setStationName(item.optString("StationName"));
					detail.setInterval(item.optString("Interval"));
					detail.setSeq(item.optString("seq"));
					detail.setIfErec(item.optString("IfErec"));
					detail.setErecCode(item.optString("ErecCode"));
					result.add(detail);
				}
			}
		}
		return result;
	}

}
