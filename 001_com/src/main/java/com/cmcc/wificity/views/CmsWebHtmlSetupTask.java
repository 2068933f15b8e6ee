/*
 * Runnable that calls setupWebView on its listener's view, so that setup can be posted to a
 * Handler.
 */
package com.cmcc.wificity.views;

final class CmsWebHtmlSetupTask implements Runnable{
	final CmsWebHtmlLoadListener listener;
	CmsWebHtmlSetupTask(CmsWebHtmlLoadListener listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		listener.view.setupWebView();
	}
}
