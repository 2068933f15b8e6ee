/*
 * Chrome client for the goods detail WebView; its progress callback only forwards to the default
 * handling, so page progress shows nothing on screen.
 */
package com.cmcc.wificity.sjgo.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class GoodsDetailChromeClient extends WebChromeClient {
    final GoodsDetailActivity activity;

    public GoodsDetailChromeClient(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
