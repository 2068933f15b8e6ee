/*
 * Sends a request to delete campus letters and leaves all reply handling to the callback given to
 * the constructor. deleteLetters wraps the user, letter ids, delete tag and type in a param object
 * under method "deleteSletters" and posts it as the mobileBean form field. parseData does nothing,
 * so no response object is filled.
 */
package com.obvalin.universitycommunity.request;

import android.content.Context;

import com.obvalin.universitycommunity.connection.UcConnect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 能力描述: 删除校园短信的请求
 * </pre>
 */
public final class DeleteLettersRequest extends BaseRequest {
	public final void deleteLetters(Context context, String lettersId, String delType, String type, String userId) {
		JSONObject param = null;
		JSONObject json = null;
		try {
			param = new JSONObject();
			param.put("userId", userId);
			param.put("lettersid", lettersId);
			// delType is sent under the key "tag".
			param.put("tag", delType);

			param.put("type", type);

			json = new JSONObject();
			json.put("method", "deleteSletters");
			json.put("appCode", "CAMPUS");
			json.put("param", param);

			Map<String, String> mapParams = new HashMap<String, String>();

			String jsonStr = json.toString();
			mapParams.put("mobileBean", jsonStr);

			UcConnect uc = new UcConnect();
			uc.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc", mapParams, null,
					UcConnect.HttpMethod.POST, callback);
		}
		catch (JSONException e) {
			e.printStackTrace();
			// A failure while building the request reaches the callback at once as null, and no
			// network call is made.
			callback.onResult(null);
		}
	}

	private UcConnect.ResponseCallback callback;

	public DeleteLettersRequest(UcConnect.ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void parseData(String content) {
	}

}
