/*
 * Builds a JSON request that binds a device id to a mobile number and the app version, and passes
 * it as a UTF-8 string entity to the inherited startManager. paserJSON turns the JSON reply into a
 * ReturnBean.
 */
package org.elderen.client.manager;

import android.content.Context;

import com.cmcc.wificity.utils.AppUtils;
import com.cylalix.wicity.core.DataUtils;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class BindAndoridMobile extends AbstractManager<ReturnBean> {

	public BindAndoridMobile(String urlString) {
		// The endpoint name is appended to the base, so a base ending in /api posts to
		// /api/bindAndoridMobile.
		super(urlString + "/bindAndoridMobile");
	}

	public void bind(Context context, String deviceid, String mobile) {
		try {
			JSONObject root = new JSONObject();
			root.put("action", "bindAndoridMobile");
			JSONObject body = new JSONObject();
			body.put("deviceid", deviceid);
			body.put("mobile", mobile);
			body.put("version", AppUtils.getVersionName(context));
			root.put("body", body);
			StringEntity s = new StringEntity(root.toString(), "utf-8");
			startManager(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public ReturnBean paserJSON(String json) {
		JSONObject jsonResult = DataUtils.stringToJsonObject(json);
		// A null from stringToJsonObject gives null instead of a ReturnBean.
		if (jsonResult == null) {
			return null;
		}
		return ReturnBean.paserReturnBean(jsonResult);
	}
}
