package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ViolationWapWebViewClient extends WebViewClient {

    final ViolationBaseNewTitleWapActivity.WapChromeClient adapter;

    ViolationWapWebViewClient(ViolationBaseNewTitleWapActivity.WapChromeClient adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link goes to an external ACTION_VIEW handler. Returning true stops the web view
        // from loading it. This throws if no app can handle the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        adapter.activity.startActivity(intent);
        return true;
    }
}
