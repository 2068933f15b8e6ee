/*
 * Calls setupWebView on the view that the load listener holds, on the thread of the handler this
 * runnable is posted to.
 */
package com.cmcc.wificity.views;

final class CmsWebHtmlSetupRunnable implements Runnable {
    final CmsWebHtmlLoadListener listener;

    CmsWebHtmlSetupRunnable(CmsWebHtmlLoadListener cmsWebHtmlListener) {
        listener = cmsWebHtmlListener;
    }

    @Override
    public final void run() {
        listener.view.setupWebView();
    }
}
