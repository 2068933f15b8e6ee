package com.cmcc.wificity.area10088.soft.activity;

import com.cmcc.wificity.plus.core.utils.IPUtils;

/** Leaving the web chat: tells the chat server to close the session the page opened. */
final class SessionCloseTask extends Thread {
	static final String URL_CLOSE = BrowserWapActivity.IP_WEB_CHAT + "/webchat/closeSession?jssessionID=";

	private final String sessionId;

	SessionCloseTask(BrowserWapActivity activity) {
		sessionId = activity.sessionId;
	}

	@Override
	public void run() {
		BrowserWapActivity.downloadText(IPUtils.local(URL_CLOSE + sessionId));
	}
}
