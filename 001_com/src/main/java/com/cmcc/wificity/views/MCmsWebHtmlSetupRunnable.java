/*
 * Calls setupWebView on the M CMS view held by the load listener, once the view's handler runs it.
 */
package com.cmcc.wificity.views;

final class MCmsWebHtmlSetupRunnable implements Runnable {
    final MCmsWebHtmlLoadListener listener;

    MCmsWebHtmlSetupRunnable(MCmsWebHtmlLoadListener mCmsWebHtmlListener) {
        listener = mCmsWebHtmlListener;
    }

    @Override
    public final void run() {
        listener.view.setupWebView();
    }
}
