/*
 * Requests one page of campus BBS topics and turns the reply into CampusBBSObject entries stored
 * in response.dataList, not response.items. The constructor and setPageIndex fill a MobileRequest
 * under method "loadbbslist". fetch stores the listener and posts params.toMap() with this object
 * as the callback. onResult passes the raw text to the inherited parseResponse and notifies the
 * listener for a null reply, a reply without a data key, or one that is not JSON. parseData reads
 * totalSize and resultList when resultCode is "200" and notifies the listener at its end whether
 * or not parsing succeeded.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.CampusBBSObject;
import com.obvalin.universitycommunity.model.MobileRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 能力描述: 加载校园bbs列表的请求
 * </pre>
 */
public final class BbsListRequest extends BaseRequest implements UcConnect.ResponseCallback {

	/**
	 * 加载校园bbs列表的请求
	 */
	public BbsListRequest(String collegeId, boolean isMy, int pageIndex, int pageSize) {
		params = new MobileRequest("loadbbslist");
		params.addParam("collegeId", collegeId);
		params.addParam("usertype", "");

		this.pageIndex = pageIndex;
		params.addParam("pageIndex", pageIndex);

		this.pageSize = pageSize;
		params.addParam("pageSize", pageSize);
	}

	/**
	 * 设置页码
	 * 
	 * @param pageIndex
	 */
	public final void setPageIndex(int pageIndex) {
		// The field and the parameter are both set, because fetch sends params and never reads the
		// field.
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

		// Passing this makes the asynchronous reply arrive in onResult.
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
				// When a data key is present this method stays silent; the listener is then
				// reached only from the end of parseData.
				if (!res.has("data")) {
					if (listener != null) {
						listener.onResponseComplete(response);
					}
				}
			}
			catch (JSONException e) {
				e.printStackTrace();
				// A reply that is not JSON still reaches the listener with whatever response
				// already holds.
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
					// The total arrives as a string; "120" gives 120. A non-numeric value throws
					// before resultList is read, so dataList is left unchanged.
					response.totalSize = Integer.parseInt(totalSize);
				}

				if (json.has("resultList")) {
					// dataList is replaced only when the reply has resultList, so listeners must
					// read dataList rather than items for this request.
					response.dataList = new ArrayList<Object>();
					JSONArray bbsList = json.getJSONArray("resultList");

					for (int i = 0; i < bbsList.length(); i++) {

						JSONObject bbs = bbsList.getJSONObject(i);
						CampusBBSObject info = new CampusBBSObject();

						if (bbs.has("topictitle")) {
							info.topictitle = bbs.getString("topictitle");
						}
						if (bbs.has("topictext")) {
							info.topictext = bbs.getString("topictext");
						}
						if (bbs.has("createtime")) {
							info.createtime = bbs.getString("createtime");
						}
						if (bbs.has("userid")) {
							info.userid = bbs.getString("userid");
						}
						if (bbs.has("nickname")) {
							info.nickname = bbs.getString("nickname");
						}
						// The reply key is spelt userType with a capital T, and it is stored in
						// usertype.
						if (bbs.has("userType")) {
							info.usertype = bbs.getString("userType");
						}
						if (bbs.has("forumName")) {
							info.forumName = bbs.getString("forumName");
						}
						if (bbs.has("topicid")) {
							info.topicid = bbs.getString("topicid");
						}
						if (bbs.has("topicreplies")) {
							info.topicreplies = bbs.getString("topicreplies");
						}
						if (bbs.has("forumId")) {
							info.forumId = bbs.getString("forumId");
						}
						if (bbs.has("read")) {
							info.read = bbs.getString("read");
						}
						if (bbs.has("tagImage")) {
							info.tagImage = bbs.getString("tagImage");
						}
						if (bbs.has("status")) {
							info.status = bbs.getString("status");
						}

						// Every array entry is added, even one with none of the expected keys.
						response.dataList.add(info);
					}
				}
			}

		}
		catch (Exception e) {
			// Exceptions are printed and parsing stops at the failing entry, keeping the entries
			// added before it.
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
