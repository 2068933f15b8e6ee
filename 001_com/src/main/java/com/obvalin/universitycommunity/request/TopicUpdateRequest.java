/*
 * Builds an "updateTopic" request that sets one BBS topic's status and reports the reply through
 * the public listener. It does no sending itself: params and listener are public, and onResult is
 * the callback entry that hands the raw text to the inherited parseResponse. parseData copies the
 * floorboard value into response.resultValue when the code is "200", then notifies the listener.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.MobileRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 能力描述: 更新校园bbs帖子状态的请求
 * </pre>
 */
public final class TopicUpdateRequest extends BaseRequest implements UcConnect.ResponseCallback {

	private String status;

	/**
	 * 更新校园bbs帖子状态的请求
	 */
	public TopicUpdateRequest(String topicId, boolean close) {
		params = new MobileRequest("updateTopic");

		params.addParam("topicId", topicId);

		// close selects the status code sent: true gives "6", false gives "7".
		if (close) {

			status = "6";
		}
		else {
			status = "7";
		}

		params.addParam("status", status);
	}

	/**
	 * 请求封装
	 */
	public MobileRequest params;

	/**
	 * 网络请求回调接口
	 * 
	 * @see ResponseListener
	 */
	public ResponseListener listener;

	/**
	 * 请求响应
	 */
	@Override
	public final void onResult(String rspContent) {
		if (rspContent != null) {
			super.parseResponse(rspContent);

			try {
				JSONObject res = new JSONObject(rspContent);
				// With a data key present the listener is reached only from the end of parseData,
				// not from here.
				if (!res.has("data")) {
					if (listener != null) {
						listener.onResponseComplete(response);
					}
				}
			}
			catch (JSONException e) {
				// A reply that is not JSON is only printed, and the listener is not notified.
				e.printStackTrace();
			}
		}
		else {
			if (listener != null) {
				listener.onResponseComplete(null);
			}
		}

		DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + rspContent);
	}

	/***
	 * 解析返回的json数据
	 * 
	 * @param content
	 *            JSON字符串
	 */
	@Override
	public final void parseData(String content) {
		try {
			if ("200".equals(response.resultCode)) {

				JSONObject json = new JSONObject(content);

				if (json.has("floorboard")) {
					// floorboard is the only value read; if it is absent, resultValue keeps
					// whatever value it already had.
					response.resultValue = json.getString("floorboard");
				}
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}

}
