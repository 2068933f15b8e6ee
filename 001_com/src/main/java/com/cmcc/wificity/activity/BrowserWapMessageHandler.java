/*
 * Main-thread handler for BrowserWapActivity. Message 1 ends the loading state and calls the
 * page's getDirectory script with the current URL. Any other message sets its object's text as the
 * title bar title.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cmcc.wificity.utils.DialogUtils;

final class BrowserWapMessageHandler extends Handler {
    final BrowserWapActivity activity;

    BrowserWapMessageHandler(BrowserWapActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
		// what 1 first clears the progress dialog and bar, and only then runs the script in the
		// web view.
		if (msg.what == 1) {

			DialogUtils.dismissProgress();

			BrowserWapActivity.setProgressVisible(activity, false);

			activity.webView.loadUrl("javascript:getDirectory('"
					+ activity.pageUrl.toString() + "')");
		} else {
			// Other messages must carry a non-null obj, which becomes the title.
			activity.titleBar.setTilte(msg.obj.toString());
			Log.e("ALEX", msg.obj.toString());
		}
	}
}
