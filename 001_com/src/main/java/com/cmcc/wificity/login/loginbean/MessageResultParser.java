/*
 * Builds a MessageResult from a server reply by parsing the text as JSON and copying its message
 * and retCode values. paserJSON overrides the hook in the base web-load manager and returns the
 * result as a plain Object.
 */
package com.cmcc.wificity.login.loginbean;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

public final class MessageResultParser  extends AbstractWebLoadManager {
	
	public MessageResultParser(Context context, String url) {
		super(context, url);
	}

	@Override
	protected final Object paserJSON(String json) {
		JSONObject jsons = DataUtils.stringToJsonObject(json);
		MessageResult resultMessage = null;
		// If stringToJsonObject gives null, no result is built and null is returned; a present
		// object with a missing key gets the empty string from optString.
		if (jsons != null) {
			resultMessage = new MessageResult();
			resultMessage.message = jsons.optString("message");
			resultMessage.retCode = jsons.optString("retCode");
		}
		return resultMessage;
	}

}
