/*
 * Parses the "data" part of a poster-list reply into response.totalSize and a list of NewStuPoster
 * items, copying each of twelve known keys only when it is present. The class holds no request
 * parameters or listener of its own, so the filled response object is its only result. Unlike the
 * listing requests beside it, it does not check response.code before parsing.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.model.NewStuPoster;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 海报列表的请求
 * 
 */
public final class PosterListRequest extends BaseRequest
{
	@Override
	public final void parseData(final String data)
	{
		JSONObject json;
		try
		{
			// Only JSONException is caught here, so a non-numeric "totalSize" makes
			// Integer.parseInt throw a NumberFormatException out of this method.
			json = new JSONObject(data);
			if (json.has("totalSize"))
			{
				String totalSize = json.getString("totalSize");
				response.totalSize = Integer.parseInt(totalSize);
			}
			if (json.has("resultList"))
			{
				// Items are replaced only when "resultList" is present; a JSON error on one entry
				// stops the loop and keeps the entries added before it.
				response.items = new ArrayList<>();
				JSONArray resultList = json.getJSONArray("resultList");
				for (int i = 0; i < resultList.length(); i++)
				{
					JSONObject jsonObject = resultList.getJSONObject(i);
					NewStuPoster newStuPoster = new NewStuPoster();
					// A missing key leaves that field as the new NewStuPoster holds it, so entries
					// can be partly filled.
					if (jsonObject.has("advertiseid"))
					{
						newStuPoster.advertiseid = jsonObject
								.getString("advertiseid");
					}
					if (jsonObject.has("advertisetitle"))
					{
						newStuPoster.advertisetitle = jsonObject
								.getString("advertisetitle");
					}
					if (jsonObject.has("advertiseimg"))
					{
						newStuPoster.advertiseimg = jsonObject
								.getString("advertiseimg");
					}
					if (jsonObject.has("createTime"))
					{
						newStuPoster.createTime = jsonObject
								.getString("createTime");
					}
					if (jsonObject.has("collegeName"))
					{
						newStuPoster.collegeName = jsonObject
								.getString("collegeName");
					}
					if (jsonObject.has("content"))
					{
						newStuPoster.content = jsonObject.getString("content");
					}
					if (jsonObject.has("forum"))
					{
						newStuPoster.forum = jsonObject.getString("forum");
					}
					if (jsonObject.has("pageview"))
					{
						newStuPoster.pageview = jsonObject.getString("pageview");
					}
					if (jsonObject.has("imageurl"))
					{
						newStuPoster.imageurl = jsonObject.getString("imageurl");
					}
					if (jsonObject.has("urladdress"))
					{
						newStuPoster.urladdress = jsonObject
								.getString("urladdress");
					}
					if (jsonObject.has("position"))
					{
						newStuPoster.position = jsonObject.getString("position");
					}
					if (jsonObject.has("gototype"))
					{
						newStuPoster.gototype = jsonObject.getString("gototype");
					}
					response.items.add(newStuPoster);
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}
}
