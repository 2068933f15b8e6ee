/*
 * Click listener that finishes the browser activity, closing the screen when its view is tapped.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class BrowserWapCloseListener implements View.OnClickListener {
    final ViolationBrowserWapActivity activity;

    BrowserWapCloseListener(ViolationBrowserWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
