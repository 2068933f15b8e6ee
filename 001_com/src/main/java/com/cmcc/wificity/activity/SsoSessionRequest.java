package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * Asks the single sign-on page of the web screen for an app session of the signed-in user; the
 * answer's sessionId is the result (empty when there is none).
 */
final class SsoSessionRequest extends AbstractWebLoadManager<String> {
	OnWebLoadListener<String> callback;

	private SsoSessionRequest(ZhangTingBrowserActivity activity, String url) {
		super(activity, url);
	}

	static SsoSessionRequest create(ZhangTingBrowserActivity activity) {
		String url = activity.getIntent().getStringExtra("StartWidgetUUID");
		url += (url.contains("?") ? "&" : "?") + "userId=" + PreferenceUtils.getInstance().getSettingStr("user_userId", "")
				+ "&tokenId=" + PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
		return new SsoSessionRequest(activity, url);
	}

	void start() {
		setManagerListener(callback);
		startManager();
	}

	@Override
	protected String paserJSON(String json) {
		JSONObject object = DataUtils.stringToJsonObject(json);
		return object == null ? "" : object.optString("sessionId");
	}
}
