/*
 * Requests one page of a "guideList" for a college and type, and maps each reply entry to a
 * NewStuExpandableBaseObject with its id, title, time, publisher, read count, content and image
 * paths. Construction fixes the page at 0 and takes the page size from the caller. setPageIndex
 * changes the page, and load posts the params asynchronously with this object as the callback.
 * onResult hands the raw reply to the base parser and notifies the listener itself only when the
 * reply is null, is not valid JSON or lacks "data", passing null in the first two cases. parseData
 * fills the shared response and then notifies.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.NewStuExpandableBaseObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GuideListRequest extends BaseRequest implements
		UcConnect.ResponseCallback
{
	private MobileRequest params = new MobileRequest("guideList");
	private ResponseListener listener;
	/** 页码索引。 */
	public int pageIndex;
	/** 展示数量。 */
	@SuppressWarnings("unused")
	private int pageSize;

	public GuideListRequest(final String collegeId, final int type,
			final int lastTopicId, final int pagesize)
	{
		params.addParam("collegeId", collegeId);
		// The type is sent as its decimal text, so 2 becomes "2", while pageSize is passed as an
		// int.
		params.addParam("type", String.valueOf(type));
		// Going through setPageIndex makes the field and the "pageIndex" param start equal at 0.
		setPageIndex(0);
		pageSize = pagesize;
		params.addParam("pageSize", pagesize);
	}

	/**
	 * Must run before load to take effect, because load reads params.toMap() when it is called.
	 */
	public final void setPageIndex(final int indexPage)
	{
		pageIndex = indexPage;
		params.addParam("pageIndex", pageIndex);
	}

	public final void load(final Context context,
			final ResponseListener responseListener)
	{
		this.listener = responseListener;
		UcConnect ucConnect = new UcConnect();
		ucConnect.requestAsync(context,
				"http://203.0.113.10:8010/campus/dispatch.rpc", params.toMap(),
				null, UcConnect.HttpMethod.POST, this);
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
			// A code other than "200", null included, skips the parse, but the listener below is
			// still notified with the response as it stands.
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
					// A fresh list is made per parse; without "resultList" the earlier items
					// stays.
					response.items = new ArrayList<>();
					JSONArray resultList = json.getJSONArray("resultList");
					for (int i = 0; i < resultList.length(); i++)
					{
						JSONObject jsonObject = resultList.getJSONObject(i);
						NewStuExpandableBaseObject newExpandableBaseObject = new NewStuExpandableBaseObject();
						if (jsonObject.has("guideid"))
						{
							newExpandableBaseObject.id = jsonObject
									.getString("guideid");
						}
						if (jsonObject.has("title"))
						{
							newExpandableBaseObject.title = jsonObject
									.getString("title");
						}
						if (jsonObject.has("createtime"))
						{
							// Reply keys differ from field names: "createtime" feeds time,
							// "collegeName" feeds publisher and "pageview" feeds readCount.
							newExpandableBaseObject.time = jsonObject
									.getString("createtime");
						}
						if (jsonObject.has("collegeName"))
						{
							newExpandableBaseObject.publisher = jsonObject
									.getString("collegeName");
						}
						if (jsonObject.has("pageview"))
						{
							newExpandableBaseObject.readCount = jsonObject
									.getString("pageview");
						}
						if (jsonObject.has("content"))
						{
							newExpandableBaseObject.content = jsonObject
									.getString("content");
						}
						if (jsonObject.has("imagePath"))
						{
							// Paths are appended to imgs in array order; if "imagePath" is not an
							// array, the exception ends the whole loop and the entries added
							// before it are kept.
							JSONArray imgPathArray = jsonObject
									.getJSONArray("imagePath");
							for (int j = 0; j < imgPathArray.length(); j++)
							{
								newExpandableBaseObject.imgs.add(imgPathArray
										.getString(j));
							}
						}
						response.items.add(newExpandableBaseObject);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Runs after success and after a caught exception alike, so a set listener hears of every
		// parseData call.
		if (listener != null)
		{
			listener.onResponseComplete(response);
		}
	}
}
