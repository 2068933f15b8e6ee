/*
 * Tears down the browser activity's web view by clearing its focus, cache, history and form data,
 * stopping any load and then destroying it.
 */
package com.cmcc.wificity.violation.activity;

final class BrowserWapDestroyRunnable implements Runnable {
    final ViolationBrowserWapActivity activity;

    BrowserWapDestroyRunnable(ViolationBrowserWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.clearFocus();
        activity.webView.clearCache(true);
        activity.webView.clearHistory();
        activity.webView.clearFormData();
        activity.webView.stopLoading();
        // Destroy comes last because the web view must not be used after it.
        activity.webView.destroy();
    }
}
