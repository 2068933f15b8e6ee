/*
 * Builds a "loadfoodlist" request carrying a college id and turns its JSON reply into a list of
 * advertise objects, each holding an image URL and a title. onResult runs on the raw reply: it
 * hands it to the base parser, then notifies the listener itself only when the reply is null, is
 * not valid JSON or has no "data" key. parseData fills response.totalSize and response.items and
 * then notifies the listener. Both methods read the public listener field, so it must be set
 * before they run for any notice to go out.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.NewStuCateAdvertiseObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FoodListRequest extends BaseRequest implements
		UcConnect.ResponseCallback
{
	public MobileRequest params = new MobileRequest("loadfoodlist");
	public ResponseListener listener;

	public FoodListRequest(final String collegeId)
	{
		params.addParam("collegeId", collegeId);
	}

	@Override
	public final void onResult(final String result)
	{
		// A null reply reaches the listener as null, but text that is not valid JSON reaches it as
		// the response object, in whatever state parseResponse left it.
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
			// Any code other than "200", null included, skips the parse, yet the notice below
			// still goes out with the response as it stands.
			if ("200".equals(response.code))
			{
				JSONObject json = new JSONObject(resultData);// 获取data式数据
				if (json.has("totalSize"))
				{
					String totalSize = json.getString("totalSize");
					// The count arrives as text, so "37" becomes 37; a non-numeric value throws,
					// the catch absorbs it and the "resultList" parse is skipped.
					response.totalSize = Integer.parseInt(totalSize);
				}
				if (json.has("resultList"))
				{
					response.items = new ArrayList<>();
					JSONArray resultList = json.getJSONArray("resultList");
					for (int i = 0; i < resultList.length(); i++)
					{
						JSONObject jsonObject = resultList.getJSONObject(i);
						NewStuCateAdvertiseObject newStuCateAdvertiseObject = new NewStuCateAdvertiseObject();
						if (jsonObject.has("advertiseimg"))
						{
							newStuCateAdvertiseObject.url = jsonObject
									.getString("advertiseimg");
						}
						if (jsonObject.has("advertisetitle"))
						{
							newStuCateAdvertiseObject.name = jsonObject
									.getString("advertisetitle");
						}
						response.items.add(newStuCateAdvertiseObject);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached after success and after a caught exception, so a set listener hears of every
		// parseData call, with a partly filled response if parsing stopped early.
		if (listener != null)
		{
			listener.onResponseComplete(response);
		}
	}
}
