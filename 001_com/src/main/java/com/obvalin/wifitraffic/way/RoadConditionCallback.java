package com.obvalin.wifitraffic.way;

import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.way.http.HttpClient;
import com.obvalin.wifitraffic.way.model.MyWayPhoto;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

/**
 * One crossing's photo (queryImgUrl): kept at the crossing's index (empty when the server has
 * none), then the next crossing is asked; after the last the photos go to the application and the
 * pages are built.
 */
class RoadConditionCallback implements HttpClient.ResponseHandler {
	private final ShowWayDetailInfoActivity activity;

	RoadConditionCallback(ShowWayDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String responseBodyStr) {
		MyWayPhoto photo = new MyWayPhoto();
		try {
			JSONObject answer = new JSONObject(responseBodyStr);
			JSONObject data = answer.optJSONObject("data");
			if ("0".equals(answer.optString("code")) && data != null) {
				photo.imageUrl = data.optString("imageUrl");
				photo.thumbUrl = data.optString("thumbUrl");
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(3);
			return;
		}
		activity.roadConditionList.add(photo);
		activity.crossIndex++;
		if (activity.crossIndex < activity.wayInfoList.size()) {
			activity.getRoadConditionData(activity.roadConditionType);
		} else {
			activity.crossIndex = 0;
			((WicityApplication) activity.getApplication()).setListRoadConditionInfo(activity.roadConditionList);
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onFailure(HttpResponse response, Throwable error, String content) {
		activity.handler.sendEmptyMessage(3);
	}
}
