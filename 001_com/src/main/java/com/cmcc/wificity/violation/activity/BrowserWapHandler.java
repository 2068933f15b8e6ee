/*
 * Handles messages for the browser activity on the handler's thread. A message with what 1 ends
 * the progress dialog and passes the directory to the page's getDirectory script; any other what
 * sets the title from obj.
 */
package com.cmcc.wificity.violation.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cmcc.wificity.utils.DialogUtils;

final class BrowserWapHandler extends Handler {
    final ViolationBrowserWapActivity activity;

    BrowserWapHandler(ViolationBrowserWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            DialogUtils.dismissProgress();
            activity.webView.loadUrl("javascript:getDirectory('" + activity.directory.toString()
                    + "')");
        } else {
            // These other messages must carry a non-null obj, because its text becomes the title
            // and is logged.
            activity.titleView.setComTitle(msg.obj.toString());
            Log.e("LEO", msg.obj.toString());
        }
    }
}
