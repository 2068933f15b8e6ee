/*
 * Runs the page's JavaScript initialize() inside the view's web view when it is posted.
 */
package com.cmcc.wificity.views;

/**
 * Posting this only has an effect after the page defining initialize() has loaded in mWebView.
 */
final class CmsWebHtmlInitRunnable implements Runnable {
    final CmsWebHtmlView view;

    CmsWebHtmlInitRunnable(CmsWebHtmlView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.mWebView.loadUrl("javascript:initialize()");
    }
}
