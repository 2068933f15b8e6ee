/*
 * Handles a tap on a MessageActivity list row. A row that is already selected is deselected
 * instead of opened. Otherwise the tapped message is stored on the activity and a queryUserMessage
 * request is sent for its source. The reply goes to the callback held by the activity's
 * userInfoRequest.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MessageObject;
import com.obvalin.universitycommunity.request.ForumItemParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;

	MessageItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Selection keys are the list position minus one, as in MessageItemLongClickListener,
		// while the item itself is read from the parent adapter by the raw position.
		if (activity.adapter.selectedPositions.containsKey(position - 1)) {
			activity.adapter.deselectItem(position - 1);
			activity.adapter.notifyDataSetChanged();
		} else {
			// Kept on the activity because TopicDetailCallback later reads its postId and source.
			activity.message = (MessageObject) parent.getAdapter().getItem(position);
			activity.showProgress(null, activity.getString(R.string.uc_wait));
			
			ForumItemParser requestHandler = activity.userInfoRequest;
			MessageActivity context = activity;
			String sourceId = activity.message.sourceId;
			String source = activity.message.source;
			String messageId = activity.message.messageId;
			JSONObject jsonobject;
					
			try {
				jsonobject = new JSONObject();
				jsonobject.put("topicId", sourceId);
				jsonobject.put("topicType", source);
				jsonobject.put("messageId", messageId);
				// The type is set on the shared parser before sending, since the same parser
				// object handles the reply.
				requestHandler.type = source;
				JSONObject jsondata = new JSONObject();
				jsondata.put("method", "queryUserMessage");
				jsondata.put("appCode", "CAMPUS");
				jsondata.put("param", jsonobject);
				// The request body is a single form field, mobileBean, that carries the method,
				// the app code and the param object as one JSON string.
				Map<String, String> mobileBean = new HashMap<>();
				mobileBean.put("mobileBean", jsondata.toString());
				new UcConnect().requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc", mobileBean, null, UcConnect.HttpMethod.POST, requestHandler.callback);
			} catch (JSONException e) {
				e.printStackTrace();
				// A failure to build the JSON is reported to the same callback as a null response.
				requestHandler.callback.onResult(null);
			}
		}
	}
}
