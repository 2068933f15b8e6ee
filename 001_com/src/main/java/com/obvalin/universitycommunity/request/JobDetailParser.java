/*
 * Parses one job-detail JSON object into a PostInfoObject and stores it as the only element of a
 * new response.items list. Each recognised key fills its field when present, and absent keys leave
 * the field unset. A malformed reply leaves the list empty.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.PostInfoObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 岗位详情(岗位信息)解析类
 *
 */
public final class JobDetailParser extends BaseRequest
{
	public UcConnect.ResponseCallback callback;
	public JobDetailParser(UcConnect.ResponseCallback callback)
	{
		this.callback = callback;
	}
	
	/**
	 * 解析返回结果
	 */
	@Override 
	public final void parseData(String responseString)
	{
		// The list is replaced on every call, so an earlier detail never sits beside the new one.
		response.items = new ArrayList<>();
		JSONObject totalObject;
		try
		{
			totalObject = new JSONObject(responseString);
			PostInfoObject post = new PostInfoObject();
			if (totalObject.has("id"))
			{
				post.id = totalObject.getString("id");
			}
			if (totalObject.has("jobName"))
			{
				post.jobName = totalObject.getString("jobName");
			}
			if (totalObject.has("locationName"))
			{
				post.locationName = totalObject.getString("locationName");
			}
			if (totalObject.has("latestUpdateTime"))
			{
				post.lastestUpdateTime = totalObject.getString("latestUpdateTime");
			}
			if (totalObject.has("entName"))
			{
				post.entName = totalObject.getString("entName");
			}
			if (totalObject.has("entContactPerson"))
			{
				post.entContactPerson = totalObject.getString("entContactPerson");
			}
			if (totalObject.has("entContactPhone"))
			{
				post.entContactPhone = totalObject.getString("entContactPhone");
			}
			if (totalObject.has("invalidTime"))
			{
				post.invalidTime = totalObject.getString("invalidTime");
			}
			if (totalObject.has("jobNum"))
			{
				// The headcount is kept as the raw string, not converted to a number.
				post.jobNum = totalObject.getString("jobNum");
			}
			if (totalObject.has("jobDescription"))
			{
				post.jobDescription = totalObject.getString("jobDescription");
			}
			if (totalObject.has("skill"))
			{
				post.skill = totalObject.getString("skill");
			}
			if (totalObject.has("jobWelfare"))
			{
				post.jobWelfare = totalObject.getString("jobWelfare");
			}
			// This line is reached only if every read succeeded, so a failure anywhere above means
			// no item is added.
			response.items.add(post);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
