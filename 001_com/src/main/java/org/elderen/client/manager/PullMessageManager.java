/*
 * Parses a server reply into PushMessage objects, one per element of the "message" array. It
 * copies id, content, createDate as send time, title, uri, msgId and pushGroupFlag. Unlike
 * GetMessageManager, it never reads the flag field, so this parser sets no read state.
 */
package org.elderen.client.manager;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.elderen.client.PushMessage;
import org.json.JSONArray;
import org.json.JSONObject;

public class PullMessageManager  extends AbstractWebLoadManager<List<PushMessage>>{

	public PullMessageManager(Context context, String urlStr) {
		super(context, urlStr);
	}

	@Override
	protected List<PushMessage> paserJSON(String json) {
		JSONObject jsonObject = DataUtils.stringToJsonObject(json);
		if (jsonObject != null) {
			 JSONArray array = jsonObject.optJSONArray("message");
			 if (array != null && array.length()  >0) {
				List<PushMessage> list = new ArrayList<PushMessage>();
	            for (int i = 0; i < array.length(); i++) {
	                JSONObject object = array.optJSONObject(i);
	                PushMessage pushMessage = new PushMessage();
	              
	                pushMessage.setId(object.optString("id"));
	                pushMessage.setContent(object.optString("content"));
	                pushMessage.setSendtime(object.optString("createDate"));
	                pushMessage.setTitle(object.optString("title"));
	                pushMessage.setUri(object.optString("uri"));
	                pushMessage.setMsgId(object.optString("msgId"));
	                pushMessage.setPushGroupFlag(object.optString("pushGroupFlag"));
	                list.add(pushMessage);
	            }
	            return list;
			 }
		}
		// Reached when the reply is not a JSON object or the array is missing or empty; null, not
		// an empty list, signals that there are no messages.
		return null;
	}

	
}
