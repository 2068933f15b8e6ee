/*
 * Shows a loading dialog while each goods detail page loads and routes every link through the
 * activity instead of the WebView.
 */
package com.cmcc.wificity.sjgo.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.wificity.sjgo.utils.LoadingUtil;

public final class GoodsDetailWebClient extends WebViewClient {
    final GoodsDetailActivity activity;

    public GoodsDetailWebClient(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LoadingUtil.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LoadingUtil.show(activity.getActivity());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each intercepted URL raises the pending counter. A URL reaches handleUrl only while the
        // resumed flag is set, and the flag is then cleared. When the counter equals exactly 10,
        // onResume is called directly.
        activity.pendingAction++;

        if (activity.resumed) {
            activity.handleUrl(url);
            activity.resumed = false;
        }

        if (10 == activity.pendingAction) {
            activity.onResume();
        }

        return true;
    }

}
