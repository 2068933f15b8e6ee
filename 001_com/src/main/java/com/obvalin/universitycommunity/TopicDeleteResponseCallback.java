/*
 * Handles the server reply to a delete request on the topic detail screen. The reply is parsed as
 * JSON, and its resultCode decides the outcome. "200" removes the selected entry from the adapter
 * and then either redraws the list or closes the screen. "1" shows the server's errorMsg and
 * closes the popup, and any other code does nothing. Malformed JSON only prints a stack trace.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

final class TopicDeleteResponseCallback implements UcConnect.ResponseCallback
{
	final TopicDetailActivity activity;

	TopicDeleteResponseCallback(TopicDetailActivity topicDetailActivity)
	{
		this.activity = topicDetailActivity;
	}

	@Override
	public final void onResult(String Result)
	{
		// A null reply goes to the network-error toast at the end; only non-null text is parsed.
		if (Result != null)
		{
			DebugLogger.logInfo(getClass().getSimpleName(), "接口返回的数据：" + Result);
			try
			{
				JSONObject json = new JSONObject(Result);
				json.toString();
				// A reply without a resultCode key is dropped with no message shown.
				if (json.has("resultCode"))
				{
					String resultCode = json.getString("resultCode");
					System.out.println(new StringBuilder().append("resultCode:").append(resultCode).toString());
					if ("200".equals(resultCode))
					{
						Toast.makeText(this.activity, "记录已删除", Toast.LENGTH_SHORT).show();
						// selectedPosition indexes adapter.topics directly, as set by
						// TopicDetailItemClickListener.
						this.activity.adapter.topics.remove(this.activity.selectedPosition);
						// Removing position 0 of the first page (the topic itself) closes the screen instead of
						// redrawing the list.
						if (this.activity.selectedPosition == 0 && this.activity.pageOffset == 0)
						{
							this.activity.finish();
						}
						else
						{
							this.activity.adapter.notifyDataSetChanged();
						}
					}
					if ("1".equals(resultCode))
					{
						String errorMsg = json.getString("errorMsg");
						Toast.makeText(this.activity, errorMsg, Toast.LENGTH_SHORT).show();
						this.activity.dismissPopup();
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText(this.activity, "网络出错", Toast.LENGTH_SHORT).show();
		}
	}
}
