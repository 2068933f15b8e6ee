/*
 * Packs an activity application into a MobileRequest named addapply and turns the server reply
 * into a ResponseListener callback. The caller fills listener and sends request; onResult then
 * runs parseResponse and either notifies the listener itself or leaves that to parseData,
 * depending on whether the reply has a data key.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ActivityApplyObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.logging.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加活动申请
 */
public final class AddApplyRequest extends BaseRequest implements UcConnect.ResponseCallback
{
	public AddApplyRequest(ActivityApplyObject object)
	{
		request = new MobileRequest("addapply");
		request.addParam("activityid", object.activityid);
		request.addParam("userId", object.userId);
		request.addParam("trueName", object.trueName);
		request.addParam("gender", object.gender);
		request.addParam("phone", object.phone);
		request.addParam("email", object.email);
		request.addParam("collegeId", object.collegeId);
		request.addParam("departmentId", object.departmentId);
		request.addParam("majorId", object.majorId);
		request.addParam("enterDate", object.enterDate);
		// The province value is sent under the key hometown.
		request.addParam("hometown", object.provine);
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
				// Without a data key the listener is called here; a reply that is not a JSON
				// object only prints the exception, so no callback happens.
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
			// A null reply reaches the listener as null.
			if (listener != null)
				listener.onResponseComplete(null);
		}
		DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + result);
	}

	@Override
	public void parseData(String source)
	{
		if (listener != null)
			listener.onResponseComplete(response);
	}
}
