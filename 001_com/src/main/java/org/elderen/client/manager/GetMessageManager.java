/*
 * Turns a server reply into a list of PushMessage objects by reading each entry of the "message"
 * array and copying its fields across. paserJSON only delegates to the static prserGetJSON, so the
 * same parsing can be applied to a JSON string obtained outside this loader.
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

public class GetMessageManager  extends AbstractWebLoadManager<List<PushMessage>>{

	public GetMessageManager(Context context, String urlStr) {
		super(context, urlStr);
	}

	

	@Override
	protected List<PushMessage> paserJSON(String json) {
		return prserGetJSON(json);
	}
	
	/**
	 * Returns null rather than an empty list in three cases: the text fails to parse, it parses to
	 * null, or it has no non-empty "message" array. Callers must check for null.
	 */
	public static List<PushMessage> prserGetJSON(String json) {
		List<PushMessage> list = null;
		JSONObject jsonObject;
		try {
			jsonObject = DataUtils.stringToJsonObject(json);
			if (jsonObject == null) {
				return list;
			}
		} catch (Exception e) {
			return list;
		}
		JSONArray array = jsonObject.optJSONArray("message");
		if (array == null || array.length() <= 0) {
			return list;
		}
		list = new ArrayList<PushMessage>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            PushMessage pushMessage = new PushMessage();
          
            pushMessage.setId(object.optString("id"));
            pushMessage.setContent(object.optString("content"));
            pushMessage.setSendtime(object.optString("createDate"));
            // optString gives an empty string for a missing key, so an absent flag takes the else
            // branch: flag "0" sets read to 1, while "1" or no flag sets it to 0.
            String flag = object.optString("flag");
            if (flag.equals("0")) {
            	pushMessage.setRead(1);
            }else {
            	pushMessage.setRead(0);
            }
            pushMessage.setTitle(object.optString("title"));
            pushMessage.setUri(object.optString("uri"));
            pushMessage.setMsgId(object.optString("msgId"));
            pushMessage.setPushGroupFlag(object.optString("pushGroupFlag"));
            list.add(pushMessage);
        }
		return list;
	}

	
}
