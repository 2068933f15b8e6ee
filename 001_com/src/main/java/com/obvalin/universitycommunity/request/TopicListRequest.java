/*
 * Requests one page of forum topics for the signed-in user and maps each reply entry to a
 * GraduationTradeObject. The constructor reads the user id from UserInfoManager and fixes the page
 * (0), page size (15), topic type, status and forum id. setPageIndex changes the page before load
 * posts the params asynchronously with this object as the callback. onResult passes the raw reply
 * to the base parser and notifies the listener directly for a null reply, text that is not valid
 * JSON or a reply without "data". parseData fills response.totalSize and response.items and then
 * notifies.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.GraduationTradeObject;
import com.obvalin.universitycommunity.model.MobileRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopicListRequest extends BaseRequest implements
		UcConnect.ResponseCallback
{
	private MobileRequest params = new MobileRequest("topicList");
	private ResponseListener listener;
	/** 页码索引。 */
	public int pageIndex;
	/** 展示数量。 */
	@SuppressWarnings("unused")
	private int pageSize;

	public TopicListRequest(final Context context, final int topicId,
			final int type)
	{
		// The result of getUserInfo(context) is dereferenced at once, so a user record must be
		// available for this context before construction.
		params.addParam("userId", UserInfoManager.getUserInfo(context).userId);
		pageIndex = 0;
		setPageIndex(pageIndex);
		pageSize = 15;
		pageSize = 15;
		params.addParam("pageSize", pageSize);
		// These filter values are sent as strings built by concatenation, so 6 + "" gives "6";
		// pageSize goes in as an int.
		params.addParam("topicType", 6 + "");
		params.addParam("status", 1 + "");
		params.addParam("forumId", 2 + "");
	}

	/**
	 * Must be called before load to take effect, since load reads params.toMap() at call time.
	 */
	public final void setPageIndex(final int indexPage)
	{
		pageIndex = indexPage;
		params.addParam("pageIndex", pageIndex);
	}

	public final void load(final Context context, final ResponseListener responseListener)
	{
		// The listener is stored before the request starts so that the callbacks on this object
		// find it later.
		this.listener = responseListener;
		UcConnect ucConnect = new UcConnect();
		ucConnect.requestAsync(context,
				"http://203.0.113.10:8010/campus/dispatch.rpc", params.toMap(), null,
				UcConnect.HttpMethod.POST, this);
	}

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
				// On invalid JSON the listener gets the response object as parseResponse left it,
				// not null.
				if (listener != null)
				{
					listener.onResponseComplete(response);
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
			// A code other than "200", null included, skips the parse, but the listener below is
			// still notified.
			if ("200".equals(response.code))
			{
				JSONObject json = new JSONObject(resultData);// 获取data式数据
				if (json.has("totalSize"))
				{
					String totalSize = json.getString("totalSize");
					response.totalSize = Integer.parseInt(totalSize);
				}
				if (json.has("resultList"))
				{
					response.items = new ArrayList<>();
					JSONArray resultList = json.getJSONArray("resultList");
					for (int i = 0; i < resultList.length(); i++)
					{
						JSONObject jsonObject = resultList.getJSONObject(i);
						GraduationTradeObject graduationPartyAffairsObject = new GraduationTradeObject();
						if (jsonObject.has("topicId"))
						{
							graduationPartyAffairsObject.topicid = jsonObject
									.getString("topicId");
						}
						if (jsonObject.has("topicTitle"))
						{
							graduationPartyAffairsObject.topictitle = jsonObject
									.getString("topicTitle");
						}
						if (jsonObject.has("status"))
						{
							graduationPartyAffairsObject.status = jsonObject
									.getString("status");
						}
						// Keys here are camelCase and map onto differently named fields:
						// "topicViews" feeds read and "createTime2" feeds createtime.
						if (jsonObject.has("topicViews"))
						{
							graduationPartyAffairsObject.read = jsonObject
									.getString("topicViews");
						}
						if (jsonObject.has("topicReplies"))
						{
							graduationPartyAffairsObject.topicreplies = jsonObject
									.getString("topicReplies");
						}
						if (jsonObject.has("topicText"))
						{
							graduationPartyAffairsObject.topictext = jsonObject
									.getString("topicText");
						}
						if (jsonObject.has("createTime2"))
						{
							graduationPartyAffairsObject.createtime = jsonObject
									.getString("createTime2");
						}
						if (jsonObject.has("tagImage"))
						{
							graduationPartyAffairsObject.tagImage = jsonObject
									.getString("tagImage");
						}
						if (jsonObject.has("forum"))
						{
							// Forum id and name come from a nested "forum" object; if "forum" is
							// not an object, the exception ends the loop and the entries added
							// before it are kept.
							JSONObject mforum = jsonObject
									.getJSONObject("forum");
							if (mforum.has("forumId"))
							{
								graduationPartyAffairsObject.forumId = mforum
										.getString("forumId");
							}
							if (mforum.has("forumName"))
							{
								graduationPartyAffairsObject.forumName = mforum
										.getString("forumName");
							}
						}
						if (jsonObject.has("userId"))
						{
							graduationPartyAffairsObject.userid = jsonObject
									.getString("userId");
						}
						response.items.add(graduationPartyAffairsObject);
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
