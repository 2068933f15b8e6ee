/*
 * WebChromeClient bound to HomeFragment whose progress callback only calls the default
 * implementation and adds nothing of its own.
 */
package com.cmcc.wificity.sjgo.order;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebChromeHandler extends WebChromeClient {

    final HomeFragment fragment;

    public WebChromeHandler(HomeFragment fg) {
        fragment = fg;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
