/*
 * Marks a pushed notification as read by posting JSON to the base URL plus
 * "/acceptResultNotification" and turning the reply into a ReturnBean. read builds {action,
 * body:{notificationId, msgId, deviceid, result:0}} as UTF-8 and hands it to startManager.
 * paserJSON yields null when stringToJsonObject gives null.
 */
package org.elderen.client.manager;

import android.content.Context;

import com.cylalix.wicity.core.DataUtils;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class MsgReadManager extends AbstractManager<ReturnBean> {
	public MsgReadManager(Context context, String url) {
		super(url + "/acceptResultNotification");
	}

	@Override
	public ReturnBean paserJSON(String json) {
		JSONObject object = DataUtils.stringToJsonObject(json);
		if (object != null) {
			return ReturnBean.paserReturnBean(object);
		}
		return null;
	}
	
	/**
	 * 将消息状态标示为已读
	 * @param notificationId 通知id
	 * @param msgId 消息id
	 * @param deviceId 手机唯一标识符
	 */
	public void read(String notificationId , String msgId , String deviceId){
		try {
			JSONObject postObject = new JSONObject();
			postObject.put("action", "acceptResultNotification");
			JSONObject bodyObject = new JSONObject();
			bodyObject.put("notificationId", notificationId);
			bodyObject.put("msgId", msgId);
			bodyObject.put("deviceid", deviceId);
			bodyObject.put("result", 0);
			postObject.put("body", bodyObject);
			String content = postObject.toString();
			startManager(new StringEntity(content, "utf-8"));
		} catch (Exception e) {
			// Failures are printed and swallowed, so read never reports them to its caller.
			e.printStackTrace();
		}
	}
}
