/*
 * Requests one page of a "loadbiyelist" list for a college and turns each reply entry into a
 * GraduationTradeObject. The constructor fixes page 0 and a page size of 15. setPageIndex may
 * change the page before load, which stores the listener and posts params.toMap() asynchronously
 * with this object as the callback. onResult passes the raw reply to the base parser, and
 * parseData copies "totalSize" and each "resultList" entry into the shared response object, which
 * then goes to the listener.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.GraduationTradeObject;
import com.obvalin.universitycommunity.model.MobileRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GraduationTradeRequest extends BaseRequest implements
		UcConnect.ResponseCallback
{
	private MobileRequest params = new MobileRequest("loadbiyelist");
	private ResponseListener listener;
	/** 页码索引。 */
	public int pageIndex;
	/** 展示数量。 */
	@SuppressWarnings("unused")
	private int pageSize;

	public GraduationTradeRequest(final String collegeId,
			final int lastTopicId, final int type)
	{
		params.addParam("collegeId", collegeId);
		// Both values go into params here, so a request sent without setPageIndex asks for page 0
		// with 15 entries.
		pageIndex = 0;
		params.addParam("pageIndex", pageIndex);
		pageSize = 15;
		params.addParam("pageSize", pageSize);
	}

	/**
	 * Updates the field and the "pageIndex" param together; it affects only requests sent by a
	 * later load, because load reads params.toMap() at the moment it is called.
	 */
	public final void setPageIndex(final int indexPage)
	{
		pageIndex = indexPage;
		params.addParam("pageIndex", pageIndex);
	}

	public final void load(final Context context,
			final ResponseListener responseListener)
	{
		// The listener is stored before the request starts so that onResult and parseData, called
		// back later, find it; each load makes a new UcConnect.
		this.listener = responseListener;
		UcConnect ucConnect = new UcConnect();
		ucConnect.requestAsync(context,
				"http://203.0.113.10:8010/campus/dispatch.rpc", params.toMap(),
				null, UcConnect.HttpMethod.POST, this);
	}

	/**
	 * A null result reaches the listener as null. With a non-null result, this method notifies
	 * only when the JSON has no "data" key; when "data" is present, the notice comes from
	 * parseData. Text that is not valid JSON reaches the listener as null.
	 */
	@Override
	public final void onResult(final String result)
	{
		if (result != null)
		{
			super.parseResponse(result);
			try
			{
				JSONObject jsonObject = new JSONObject(result);
				if (!jsonObject.has("data"))
				{
					if (listener != null)
					{
						listener.onResponseComplete(response);
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				if (listener != null)
				{
					listener.onResponseComplete(null);
				}
			}
		}
		else
		{
			if (listener != null)
			{
				listener.onResponseComplete(null);
			}
		}
		DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + result);
	}

	@Override
	public final void parseData(final String resultData)
	{
		try
		{
			// Any code other than "200", null included, skips the parse but still reaches the
			// notice at the end with the response as it stands.
			if ("200".equals(response.code))
			{
				JSONObject json = new JSONObject(resultData);// 获取data式数据
				if (json.has("totalSize"))
				{
					// The count arrives as text and is parsed to an int, so "42" becomes 42 and is
					// stored in response.pageNo; a non-numeric value throws, the catch absorbs it
					// and the "resultList" parse is skipped.
					String totalSize = json.getString("totalSize");
					response.pageNo = Integer.parseInt(totalSize);
				}
				if (json.has("resultList"))
				{
					// A fresh list is made on each parse; without "resultList" the earlier
					// items stay. If an entry fails mid-loop, the list keeps the entries added
					// before it.
					response.items = new ArrayList<>();
					JSONArray resultList = json.getJSONArray("resultList");
					for (int i = 0; i < resultList.length(); i++)
					{
						JSONObject jsonObject = resultList.getJSONObject(i);
						GraduationTradeObject graduationTradeObject = new GraduationTradeObject();
						// Each key is copied only when present, so a missing key leaves that field
						// as the new object holds it.
						if (jsonObject.has("topictitle"))
						{
							graduationTradeObject.topictitle = jsonObject
									.getString("topictitle");
						}
						if (jsonObject.has("topictext"))
						{
							graduationTradeObject.topictext = jsonObject
									.getString("topictext");
						}
						if (jsonObject.has("createtime"))
						{
							graduationTradeObject.createtime = jsonObject
									.getString("createtime");
						}
						if (jsonObject.has("userid"))
						{
							graduationTradeObject.userid = jsonObject
									.getString("userid");
						}
						if (jsonObject.has("nickname"))
						{
							graduationTradeObject.nickname = jsonObject
									.getString("nickname");
						}
						if (jsonObject.has("topicid"))
						{
							graduationTradeObject.topicid = jsonObject
									.getString("topicid");
						}
						if (jsonObject.has("topicreplies"))
						{
							graduationTradeObject.topicreplies = jsonObject
									.getString("topicreplies");
						}
						if (jsonObject.has("status"))
						{
							graduationTradeObject.status = jsonObject
									.getString("status");
						}
						if (jsonObject.has("forumId"))
						{
							graduationTradeObject.forumId = jsonObject
									.getString("forumId");
						}
						if (jsonObject.has("read"))
						{
							graduationTradeObject.read = jsonObject
									.getString("read");
						}
						if (jsonObject.has("tagImage"))
						{
							graduationTradeObject.tagImage = jsonObject
									.getString("tagImage");
						}
						if (jsonObject.has("userType"))
						{
							graduationTradeObject.userType = jsonObject
									.getString("userType");
						}
						if (jsonObject.has("forumName"))
						{
							graduationTradeObject.forumName = jsonObject
									.getString("forumName");
						}
						response.items.add(graduationTradeObject);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached after success and after a caught exception, so a set listener gets the response
		// on every parseData call, partly filled if parsing stopped early.
		if (listener != null)
		{
			listener.onResponseComplete(response);
		}
	}
}
