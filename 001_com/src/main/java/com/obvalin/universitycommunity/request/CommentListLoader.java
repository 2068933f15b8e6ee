/*
 * Builds a paged comment-list request for one show photo, sends it asynchronously, and turns the
 * JSON reply into CommentInfoObject entries. loadComments wraps the query in a mobileBean envelope
 * and passes the reply to the caller's callback. parseData runs later on the response text: it
 * records the server's total in totalCount and appends each parsed comment to response.items.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CommentInfoObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论列表请求读取器
 *
 */
public final class CommentListLoader extends BaseRequest
{
	/**
	 * Total number of comments the server reported for the last query. Each loadComments call
	 * resets it to 0, and parseData sets it only when the reply carries totalSize.
	 */
	public int totalCount = 0;
	private UcConnect.ResponseCallback callback;
	
	public CommentListLoader(UcConnect.ResponseCallback callback)
	{
		this.callback = callback;
	}
	
	/**
	 * 加载评论列表，每页固定 15 条
	 * 
	 * @param context
	 * @param showphotoId
	 * @param commentType
	 * @param pageIndex
	 * @param pageSize 未使用
	 */
	public final void loadComments(Context context, String showphotoId, String commentType, int pageIndex, int pageSize)
	{
		// Cleared before sending, so until the new reply is parsed totalCount reads 0 rather than
		// the previous query's total.
		totalCount = 0;
		
		try
		{
			JSONObject param = new JSONObject();
			param.put("showphotoId", showphotoId);
			param.put("commenttype", commentType);
			// Page values are sent as strings, and the page size is always "15" whatever the
			// caller passes.
			param.put("pageIndex", pageIndex + "");
			param.put("pageSize", 15 + "");
			
			JSONObject mobileBeanObject = new JSONObject();
			mobileBeanObject.put("method", "commentList");
			mobileBeanObject.put("appCode", "CAMPUS");
			mobileBeanObject.put("param", param);
			Map<String, String> data = new HashMap<String, String>();
			// The whole envelope is sent as one serialized string under the single form key
			// mobileBean.
			data.put("mobileBean", mobileBeanObject.toString());
			
			UcConnect connect = new UcConnect();
			// 调用connection对象异步请求的方法来获取数据
			connect.requestAsync(context, "http://203.0.113.1:8010/campus/dispatch.rpc", data, null, UcConnect.HttpMethod.POST, callback);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			// If the request cannot be built, the callback still fires, with null, so the caller
			// always gets an answer.
			callback.onResult(null);
		}
	}
	
	/**
	 * 解析评论列表json格式数据，结果追加到已有列表
	 * 
	 * @param responseString
	 */
	@Override
	public final void parseData(String responseString)
	{
		try
		{
			JSONObject totalObject = new JSONObject(responseString);
			if (totalObject.has("totalSize")) {
				totalCount = totalObject.getInt("totalSize");
			}
			if (totalObject.has("resultList"))
			{
				// The list is read through getString and parsed again, so resultList may be either
				// a JSON array or a string holding array text.
				JSONArray rsArray = new JSONArray(totalObject.getString("resultList"));
				int size = rsArray.length();
				for (int i = 0; i < size; i++)
				{
					JSONObject rsObject = rsArray.getJSONObject(i);
					CommentInfoObject object = new CommentInfoObject();
					if (rsObject.has("commentId"))
					{
						object.commentId = rsObject.getString("commentId");
					}
					if (rsObject.has("userName")) {
						object.userName = rsObject.getString("userName");
					}
					if (rsObject.has("userHeadImage")) {
						object.userHead = rsObject.getString("userHeadImage");
					}
					if (rsObject.has("userId")) {
						object.userId = rsObject.getString("userId");
					}
					if (rsObject.has("objectId")) {
						object.objectTd = rsObject.getString("objectId");
					}
					if (rsObject.has("commentText")) {
						object.comment = rsObject.getString("commentText");
					}
					if (rsObject.has("publishDate"))  {
						object.publishDate = rsObject.getString("publishDate");
					}
					// Appends without clearing, so response.items must already exist, and comments
					// from earlier pages stay ahead of these.
					response.items.add(object);
				}
			}
		}
		catch (JSONException e)
		{
			// A malformed entry stops the loop, but entries already appended stay in the list.
			e.printStackTrace();
		}
	}
}
