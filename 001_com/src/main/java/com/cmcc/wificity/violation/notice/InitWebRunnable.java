/*
 * Resets the view's WebView, enables JavaScript, and attaches the chrome client and a "news"
 * bridge. It then loads a bundled page and swaps the spinner for the web view.
 */
package com.cmcc.wificity.violation.notice;

import android.view.View;

/**
 * 初始化webview的runnable
 */
final class InitWebRunnable implements Runnable {
    final ViolationCmsWebHtmlView view;
    
    InitWebRunnable(ViolationCmsWebHtmlView view) {
        this.view = view;
    }

    public final void run() {
        view.webView.clearView();
        view.webView.clearCache(true);
        view.webView.clearHistory();
        view.webView.getSettings().setJavaScriptEnabled(true);
        view.webView.setFocusable(false);
        view.webView.setWebChromeClient(view.new ChromeClient());
        // The bridge is added before loadUrl so that the loaded page's script can reach the "news"
        // object.
        view.webView.addJavascriptInterface(view.new JsNewsBridge(), "news");
        view.webView.loadUrl("file:///android_asset/shownews.html");
        view.progressBar.setVisibility(View.GONE);
        view.webView.setVisibility(View.VISIBLE);
    }
}
