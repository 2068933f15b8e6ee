/*
 * Builds the JSON request for one campus activity's comment page, sends it asynchronously, and
 * turns the reply into CommentInfoObject items. fetchComments wraps the arguments in a param
 * object under method "huodcommentList" and posts the whole JSON text as the single form field
 * "mobileBean". The reply goes straight to the callback given to the constructor, because this
 * class has no onResult of its own. parseData fills response.items and the public totalCount;
 * fetchComments resets totalCount, so a reply without totalSize leaves 0 rather than the previous
 * page's total.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.CommentInfoObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 能力描述: 加载校园活动评论列表的请求
 * </pre>
 */
public final class ActivityCommentsRequest extends BaseRequest {

	private UcConnect.ResponseCallback callback;
	private final String tag = "GetActCommentsParser";
	public int totalCount = 0;

	public ActivityCommentsRequest(UcConnect.ResponseCallback callback) {
		this.callback = callback;
	}

	/**
	 * 发送请求获取评论列表
	 * 
	 * @param context
	 * @param showPhotoId
	 *            活动ID
	 * @param commentType
	 *            评论类型
	 * @param userId
	 *            用户ID号
	 * @param pageIndex
	 *            页码
	 * @param pageSize
	 *            每页数量（未使用，固定为15）
	 */
	public final void fetchComments(Context context, String showPhotoId, String commentType, String userId, int pageIndex,
			int pageSize) {

		totalCount = 0;

		JSONObject param = null;
		JSONObject json = null;
		try {
			param = new JSONObject();
			param.put("showphotoId", showPhotoId);
			param.put("commenttype", commentType);
			param.put("userId", userId);
			// The page index is sent as a string, so 2 becomes "2".
			param.put("pageIndex", pageIndex + "");
			param.put("pageSize",15 + "");

			json = new JSONObject();
			json.put("method", "huodcommentList");
			json.put("appCode", "CAMPUS");
			json.put("param", param);

			Map<String, String> mapParams = new HashMap<String, String>();

			String jsonStr = json.toString();

			DebugLogger.logInfo(tag, "发送数据(获取校园活动评论)：" + jsonStr);

			mapParams.put("mobileBean", jsonStr);

			UcConnect uc = new UcConnect();
			uc.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc", mapParams, null,
					UcConnect.HttpMethod.POST, callback);
		}
		catch (JSONException e) {
			e.printStackTrace();
			// Reports the failure to the callback at once with a null result, before any network
			// call is made.
			callback.onResult(null);
		}

	}

	/**
	 * 解析返回数据
	 */
	@Override
	public final void parseData(String content) {
		// A fresh list is set before parsing, so a bad reply leaves either an empty list or the
		// items read before the failing entry. For example, if the third entry is not an object,
		// two items remain.
		response.items = new ArrayList<>();

		try {
			JSONObject res = new JSONObject(content);

			// 解析总条数
			if (res.has("totalSize")) {
				totalCount = res.getInt("totalSize");
			}

			// 解析评论列表
			if (res.has("resultList")) {
				// The list is read as text and then reparsed. This accepts both a JSON array and a
				// string holding one.
				String resultList = res.getString("resultList");

				JSONArray array = new JSONArray(resultList);

				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					CommentInfoObject info = new CommentInfoObject();

					if (item.has("commentId")) {
						info.commentId = item.getString("commentId");
					}
					if (item.has("userName")) {
						info.userName = item.getString("userName");
					}
					if (item.has("commentType")) {
						info.commentType = item.getString("commentType");
					}
					if (item.has("objectId")) {
						// The objectId key is stored in the field objectTd.
						info.objectTd = item.getString("objectId");
					}
					if (item.has("commentText")) {
						info.comment = item.getString("commentText");
					}
					if (item.has("publishDate")) {
						info.publishDate = item.getString("publishDate");
					}
					response.items.add(info);
				}

			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
