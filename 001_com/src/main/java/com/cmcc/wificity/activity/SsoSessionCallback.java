package com.cmcc.wificity.activity;

import java.util.HashMap;
import java.util.Map;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.DialogUtils;

/**
 * Keeps the app session the sign-on gave and opens the return page with it in the Session_APP
 * header.
 */
final class SsoSessionCallback implements AbstractWebLoadManager.OnWebLoadListener<String> {
	final ZhangTingBrowserActivity activity;

	SsoSessionCallback(ZhangTingBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnCancel() {
		DialogUtils.dismissProgress();
	}

	@Override
	public void OnError(String message) {
		DialogUtils.dismissProgress();
		NewToast.makeToast(activity, message, NewToast.SHOWTIME).show();
	}

	@Override
	public void OnPaserComplete(String sessionId) {
		DialogUtils.dismissProgress();
		activity.sessionId = sessionId;
		Map<String, String> extraHeaders = new HashMap<String, String>();
		extraHeaders.put("Session_APP", sessionId);
		activity.webView.loadUrl(activity.returnUrl, extraHeaders);
	}
}
