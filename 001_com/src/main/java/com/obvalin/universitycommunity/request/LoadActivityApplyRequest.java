/*
 * Requests one activity application by id through a MobileRequest named loadconfig and turns the
 * reply into a single ActivityApplyObject. onResult calls the listener directly for a null reply
 * or one without a data key; otherwise parseData builds the item and notifies the listener
 * afterwards, whether parsing succeeded or not.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ActivityApplyObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.logging.DebugLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据活动申请ID获取活动内容
 */
public final class LoadActivityApplyRequest extends BaseRequest implements UcConnect.ResponseCallback
{
	/**
	 * 加载活动申请详细内容请求
	 * 
	 * @param applyId
	 *            申请id
	 */
	public LoadActivityApplyRequest(String applyId)
	{
		request = new MobileRequest("loadconfig");
		// The given id is sent under the key activityid.
		request.addParam("activityid", applyId);
	}

	public MobileRequest request;
	public ResponseListener listener;

	@Override
	public void onResult(String result)
	{
		if (result != null)
		{
			super.parseResponse(result);
			try
			{// 以data判断解析结果以responseCode还是parseData触发方法回调
				JSONObject obj = new JSONObject(result);
				if (!obj.has("data"))
				{
					if (listener != null)
						listener.onResponseComplete(response);
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		} else
		{
			// A null reply is passed on to the listener as null.
			if (listener != null)
				listener.onResponseComplete(null);
		}
		DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + result);
	}

	@Override
	public void parseData(String source)
	{
		try
		{
			// Items are rebuilt only when firstText equals 200; any other code leaves items as it
			// was and still reaches the listener.
			if ("200".equals(response.firstText))
			{

				JSONObject jsonObject = new JSONObject(source);
				response.items = new ArrayList<>();
				ActivityApplyObject object = new ActivityApplyObject();
				if (jsonObject.has("trueName"))
				{
					object.trueName = jsonObject.getString("trueName");
				}
				if (jsonObject.has("gender"))
				{
					object.gender = jsonObject.getString("gender");
				}
				if (jsonObject.has("phone"))
				{
					object.phone = jsonObject.getString("phone");
				}
				if (jsonObject.has("email"))
				{
					object.email = jsonObject.getString("email");
				}
				// Server keys differ from field names: college, department, major, entertime and
				// province fill collegeId, departmentId, majorId, enterDate and provine.
				if (jsonObject.has("college"))
				{
					object.collegeId = jsonObject.getString("college");
				}
				if (jsonObject.has("department"))
				{
					object.departmentId = jsonObject.getString("department");
				}
				if (jsonObject.has("major"))
				{
					object.majorId = jsonObject.getString("major");
				}
				if (jsonObject.has("entertime"))
				{
					object.enterDate = jsonObject.getString("entertime");
				}
				if (jsonObject.has("province"))
				{
					object.provine = jsonObject.getString("province");
				}
				response.items.add(object);
			}
		} catch (Exception e)
		{
			// Any exception is printed and the listener is still called, possibly with an empty
			// items list.
			e.printStackTrace();
		}
		if (listener != null)
			listener.onResponseComplete(response);
	}
}
