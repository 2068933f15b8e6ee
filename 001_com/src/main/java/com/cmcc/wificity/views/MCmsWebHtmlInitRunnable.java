/*
 * Runs JavaScript initialize() in the M CMS view's web view.
 */
package com.cmcc.wificity.views;

final class MCmsWebHtmlInitRunnable implements Runnable {
    final MCmsWebHtmlView view;

    MCmsWebHtmlInitRunnable(MCmsWebHtmlView mCmsWebHtmlView) {
        view = mCmsWebHtmlView;
    }

    @Override
    public final void run() {
        // This only works once the loaded page defines initialize().
        view.mWebView.loadUrl("javascript:initialize()");
    }
}
