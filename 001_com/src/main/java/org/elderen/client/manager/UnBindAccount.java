/*
 * Posts an unbind request to the base URL plus "/unBindMobile", sending {action:"unBindMobile",
 * body:{deviceid, mobile}} as UTF-8 JSON through startManager. It parses the reply into a
 * ReturnBean, or returns null when the reply is not a JSON object.
 */
package org.elderen.client.manager;

import com.cylalix.wicity.core.DataUtils;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 解除账户与设备的绑定
 */
public class UnBindAccount extends AbstractManager<ReturnBean> {
	public UnBindAccount(String url) {
		super(url + "/unBindMobile");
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
	 * 解除绑定账号与设备，需要传deviceid 和 账号
	 */
	public void unBind(String deviceId, String mobile) {
		try {

			JSONObject postObject = new JSONObject();
			postObject.put("action", "unBindMobile");
			JSONObject bodyObject = new JSONObject();
			bodyObject.put("deviceid", deviceId);
			bodyObject.put("mobile", mobile);
			postObject.put("body", bodyObject);
			String content = postObject.toString();
			startManager(new StringEntity(content, "utf-8"));
		} catch (Exception e) {
			// Build failures are printed and swallowed, so unBind reports nothing to its caller.
			e.printStackTrace();
		}
	}
}
