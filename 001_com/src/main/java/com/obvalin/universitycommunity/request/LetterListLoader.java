/*
 * Requests one page of messages for a given user and message type, and parses the reply into
 * InternalLetter objects. loadLetters sends the query asynchronously and passes the raw result to
 * the callback. parseData then rebuilds response.items from the resultList array and records the
 * server's total count. The request always asks for 15 entries per page.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.InternalLetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 留言列表数据读取类
 *
 */
public final class LetterListLoader extends BaseRequest
{
	private UcConnect.ResponseCallback callback;
	
	public LetterListLoader(UcConnect.ResponseCallback callback)
	{
		this.callback = callback;
	}
	
	public final void loadLetters(Context context, String type, String userId, int pageNum)
	{
		try
		{
			JSONObject mobileBeanObject = new JSONObject();
			mobileBeanObject.put("method", "serStationletts");
			mobileBeanObject.put("appCode", "CAMPUS");
			JSONObject paramObject = new JSONObject();
			paramObject.put("userId", userId);
			paramObject.put("type", type);
			// The page number is sent as decimal text, so 2 becomes "2", and the page size is
			// fixed at "15".
			paramObject.put("pageIndex", Integer.toString(pageNum));
			paramObject.put("pageSize", "15");
			mobileBeanObject.put("param", paramObject);
			Map<String, String> data = new HashMap<String, String>();
			// The envelope is serialized into one string under the mobileBean key.
			data.put("mobileBean", mobileBeanObject.toString());
			UcConnect connect = new UcConnect();
			// 调用connection对象异步请求的方法来获取数据
			connect.requestAsync(context, "http://203.0.113.1:8010/campus/dispatch.rpc", data, null, UcConnect.HttpMethod.POST, callback);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			// Calls back with null, so the caller gets a result even when the request was never
			// sent.
			callback.onResult(null);
		}
	}
    
    /**
	 * 解析留言列表数据
	 */
	@Override
	public final void parseData(String responseString)
	{
		// Each parse starts a new list, so unlike CommentListLoader the result holds only this
		// page.
		response.items = new ArrayList<>();
		try
		{
			JSONObject totalObject = new JSONObject(responseString);
			if (totalObject.has("totalSize")) {
				// The server's total count is stored in response.pageNo.
				response.pageNo = totalObject.getInt("totalSize");
			}
			if (totalObject.has("resultList"))
			{
				// getJSONArray needs resultList to be a real JSON array; a string value throws and
				// leaves the list empty.
				JSONArray array = totalObject.getJSONArray("resultList");
				int size = array.length();
				for (int i = 0; i < size; i++)
				{
					JSONObject param = array.getJSONObject(i);
					InternalLetter letterObject = new InternalLetter();
					if (param.has("lettersid"))
					{
						letterObject.lettersid = param.getString("lettersid");
					}
					if (param.has("creatorid"))
					{
						letterObject.creatorid = param.getString("creatorid");
					}
					if (param.has("creatorname"))
					{
						letterObject.creatorname = param.getString("creatorname");
					}
					if (param.has("creatorimg"))
					{
						letterObject.creatorimg = param.getString("creatorimg");
					}
					if (param.has("consigneeid"))
					{
						letterObject.consigneeid = param.getString("consigneeid");
					}
					if (param.has("consigneename"))
					{
						letterObject.consigneename = param.getString("consigneename");
					}
					if (param.has("consigneeimg"))
					{
						letterObject.consigneeimg = param.getString("consigneeimg");
					}
					if (param.has("createtime"))
					{
						letterObject.createtime = param.getString("createtime");
					}
					if (param.has("content"))
					{
						letterObject.content = param.getString("content");
					}
					if (param.has("status"))
					{
						letterObject.status = param.getString("status");
					}
					if (param.has("tag"))
					{
						letterObject.tag = param.getString("tag");
					}
					// Each letter is added once its keys are read. A bad entry ends the loop, and
					// letters added before it are kept.
					response.items.add(letterObject);
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
