package com.cmcc.wificity.violation.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ViolationWapWebViewClient extends WebViewClient {

    final ViolationBaseNewTitleWapActivity.WapChromeClient chromeClient;

    ViolationWapWebViewClient(ViolationBaseNewTitleWapActivity.WapChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link goes to an external ACTION_VIEW handler. Returning true stops the web view
        // from loading it. If no app can handle the URL, the link is ignored.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            chromeClient.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can handle this URL; ignore the link.
        }
        return true;
    }
}
