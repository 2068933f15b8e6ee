/*
 * Requests one page of the campus activity list and turns the reply into
 * CampusNoticeAndActivityObject items in response.items. The constructor and setPageIndex write
 * into a MobileRequest under method "loadhuodlist". fetch stores the listener and posts
 * params.toMap() with this object as the callback. onResult hands the raw text to the inherited
 * parseResponse and notifies the listener when the reply is null, has no data key, or cannot be
 * parsed. parseData reads totalSize and resultList when resultCode is "200" and always notifies
 * the listener at its end.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.CampusNoticeAndActivityObject;
import com.obvalin.universitycommunity.model.MobileRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 能力描述: 加载校园活动列表的请求
 * </pre>
 */
public final class ActivityListRequest extends BaseRequest implements UcConnect.ResponseCallback {

	/**
	 * 加载校园活动列表的请求
	 */
	public ActivityListRequest(String collegeId, int pageIndex, int pageSize) {
		// collegeId, pageIndex and pageSize are the parameters sent; pageIndex and pageSize are
		// also kept in fields.
		params = new MobileRequest("loadhuodlist");
		params.addParam("collegeId", collegeId);

		this.pageIndex = pageIndex;
		params.addParam("pageIndex", pageIndex);

		this.pageSize = pageSize;
		params.addParam("pageSize", pageSize);
	}

	// 无用变量
	final private String         type        = "1";

	/**
	 * 设置页码
	 * 
	 * @param pageIndex
	 */
	public final void setPageIndex(int pageIndex) {
		// Both the field and the parameter are written, because fetch sends params; changing only
		// the field would not change the page requested.
		this.pageIndex = pageIndex;
		params.addParam("pageIndex", pageIndex);
	}

	/**
	 * 请求封装
	 */
	private MobileRequest params;

	/**
	 * 开始请求网络之前的初始化操作
	 * 
	 * @param context
	 *            上下文
	 * @param listener
	 *            网络请求回调接口
	 * @see ResponseListener
	 */
	public final void fetch(Context context, ResponseListener listener) {
		// 回调接口监听器
		this.listener = listener;

		// A new UcConnect is created for each fetch, and passing this routes the reply to
		// onResult.
		UcConnect uc = new UcConnect();
		uc.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc", this.params.toMap(), null,
				UcConnect.HttpMethod.POST, this);
	}

	/**
	 * 请求响应
	 */
	@Override
	public final void onResult(String rspContent) {
		if (rspContent != null) {
			super.parseResponse(rspContent);

			try {
				JSONObject res = new JSONObject(rspContent);
				// With a data key present the listener is not called here; the notification then
				// comes only from the end of parseData.
				if (!res.has("data")) {
					if (listener != null) {
						listener.onResponseComplete(response);
					}
				}
			}
			catch (JSONException e) {
				e.printStackTrace();
				// Unlike the detail and department requests, a reply that is not JSON still
				// reaches the listener, carrying whatever parseResponse left in response.
				if (listener != null) {
					listener.onResponseComplete(response);
				}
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

				if (json.has("totalSize")) {
					String totalSize = json.getString("totalSize");
					// totalSize is read as a string and parsed, so "37" becomes 37. A non-numeric
					// value throws, and the catch below then skips the list entirely.
					response.totalSize = Integer.parseInt(totalSize);
				}

				if (json.has("resultList")) {
					// The list is replaced only when resultList exists; otherwise items keeps the
					// value it already had.
					response.items = new ArrayList<>();
					JSONArray activityList = json.getJSONArray("resultList");

					for (int i = 0; i < activityList.length(); i++) {

						JSONObject activity = activityList.getJSONObject(i);
						CampusNoticeAndActivityObject info = new CampusNoticeAndActivityObject();

						if (activity.has("activityname")) {
							info.activityname = activity.getString("activityname");
						}
						if (activity.has("status")) {
							info.status = activity.getString("status");
						}
						if (activity.has("headimageurl")) {
							info.headimageurl = activity.getString("headimageurl");
						}
						if (activity.has("activitystart")) {
							info.activitystart = activity.getString("activitystart");
						}
						if (activity.has("activityend")) {
							info.activityend = activity.getString("activityend");
						}
						if (activity.has("activityid")) {
							info.activityid = activity.getString("activityid");
						}
						if (activity.has("rtype")) {
							info.rtype = activity.getString("rtype");
						}
						if (activity.has("userid")) {
							info.userid = activity.getString("userid");
						}
						if (activity.has("activitystatus")) {
							info.activitystatus = activity.getString("activitystatus");
						}
						if (activity.has("topicreplies")) {
							info.topicreplies = activity.getString("topicreplies");
						}
						if (activity.has("topictext")) {
							info.topictext = activity.getString("topictext");
						}
						if (activity.has("topicimageurl")) {
							info.topicimageurl = activity.getString("topicimageurl");
						}

						// Entries that lack some keys are still added, with those fields left at
						// their defaults.
						response.items.add(info);
					}
				}
			}

		}
		catch (Exception e) {
			// Errors are only printed, and the listener below is notified in every case once
			// parseData runs.
			e.printStackTrace();
		}

		if (listener != null) {
			listener.onResponseComplete(response);
		}
	}

	/**
	 * 页码
	 */
	public int    pageIndex;

	/**
	 * 每页数量
	 */
	private int   pageSize;

	/**
	 * 网络请求回调接口
	 * 
	 * @see ResponseListener
	 */
	private ResponseListener listener;

}
