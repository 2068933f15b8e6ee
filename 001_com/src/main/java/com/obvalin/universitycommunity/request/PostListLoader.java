/*
 * Searches job posts by keyword, work type and area, 20 per page, and parses the reply into
 * PostInfoObject summaries. searchPosts sends the query asynchronously and keeps a JSON copy of
 * the search conditions, with the area name added, in requestJson. parseData fills totalCount and
 * a new response.items list from postList.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.PostInfoObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 岗位列表搜索器
 *
 */
public final class PostListLoader extends BaseRequest
{
	/***
	 * 岗位搜索结果总条数
	 */
	public int totalCount = 0;
	/***
	 * 保存请求参数（含地区名称）的json字符串
	 */
	public String requestJson;
	private UcConnect.ResponseCallback callback;
	
	public PostListLoader(UcConnect.ResponseCallback callback)
	{
		this.callback = callback;
	}
	
	/**
	 *  根据关键字查询岗位列表，每页固定 20 条
	 * @param context
	 * @param keyWord
	 * @param gangweiType
	 * @param cityName
	 * @param cityId
	 * @param pageNum
	 * @param pageSize 未使用
	 */
	public final void searchPosts(Context context, String keyWord,String gangweiType, String cityName, String cityId, int pageNum, int pageSize)
	{
		// Reset so that a pending search reports 0, not the last search's total, until its reply
		// is parsed.
		totalCount = 0;
		// 将查询条件封装成一个JSON对象
		try
		{
			JSONObject param = new JSONObject();
			param.put("postKeyWord", keyWord);
			// The same keyword is sent under both postKeyWord and searchWords.
			param.put("searchWords", keyWord);
			param.put("workType", gangweiType);
			param.put("areaId", cityId);
			param.put("pageIndex", pageNum +"");
			param.put("pageSize", 20 + "");
			
			JSONObject mobileBeanObject = new JSONObject();
			mobileBeanObject.put("method", "queryPostInfo");
			mobileBeanObject.put("appCode", "CAMPUS");
			mobileBeanObject.put("param", param);
			Map<String, String> data = new HashMap<String, String>();
			// data already holds the serialized string, so later changes to param do not change
			// what is sent.
			data.put("mobileBean", mobileBeanObject.toString());
			UcConnect connect = new UcConnect();
			// 调用connection对象异步请求的方法来获取数据
			connect.requestAsync(context, "http://203.0.113.1:8010/campus/dispatch.rpc", data, null, UcConnect.HttpMethod.POST, callback);
			// 保存查询参数
			param.put("areaName", cityName);
			// requestJson therefore includes areaName, which the sent request does not carry. It
			// is set only if building the request succeeded.
			this.requestJson = param.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			callback.onResult(null);
		}
	}
	
	
	
	
	/***
	 * 解析岗位查询结果的json字符串
	 * 
	 * @param responseString
	 *            岗位查询结果的json字符串
	 */
	@Override 
	public final void parseData(String responseString)
	{
		response.items = new ArrayList<>();
		try
		{
			JSONObject totalObject = new JSONObject(responseString);
			if (totalObject.has("totalSize"))
			{
				totalCount = totalObject.getInt("totalSize");
			}
			if (totalObject.has("postList"))
			{
				// postList is read with getString and parsed again, so it may be either an array
				// or a string holding array text.
				JSONArray postArray = new JSONArray(totalObject.getString("postList"));
				int size = postArray.length();
				for (int i = 0; i < size; i++)
				{
					JSONObject jsonObject = postArray.getJSONObject(i);
					// Only the id, job name, location, last update time and company name are read
					// here; JobDetailParser reads the fuller set of fields.
					PostInfoObject post = new PostInfoObject();
					if (jsonObject.has("id"))
					{
						post.id = jsonObject.getString("id");
					}
					if (jsonObject.has("jobName"))
					{
						post.jobName = jsonObject.getString("jobName");
					}
					if (jsonObject.has("locationName"))
					{
						post.locationName = jsonObject.getString("locationName");
					}
					if (jsonObject.has("latestUpdateTime"))
					{
						post.lastestUpdateTime = jsonObject.getString("latestUpdateTime");
					}
					if (jsonObject.has("entName"))
					{
						post.entName = jsonObject.getString("entName");
					}
					response.items.add(post);
				}
			}
		}
		catch (JSONException e)
		{
			// On error, posts already added stay in the list, and totalCount keeps whatever value
			// had been set.
			e.printStackTrace();
		}
	}
}
