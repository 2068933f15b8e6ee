/*
 * Runnable that calls setupWebView on its listener's view once the handler runs it.
 */
package com.cmcc.wificity.views;

final class MCmsWebSetupTask implements Runnable{
	final MCmsWebLoadListener listener;
	MCmsWebSetupTask(MCmsWebLoadListener listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		listener.cmsWebHtmlView.setupWebView();
	}
}
