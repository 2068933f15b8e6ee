/*
 * Passes WebView chrome events to the browser activity. Geolocation requests are answered at once
 * without asking the user, and page load progress drives the activity's progress bar.
 */
package com.cmcc.wificity.sjgo.activity;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class BrowserChromeClient extends WebChromeClient {
    final SJGOBrowserWapActivity activity;

    public BrowserChromeClient(SJGOBrowserWapActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
        // Grants access for this origin with retain set to false, so the grant is not kept and the
        // origin's next request comes back here.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }
}
