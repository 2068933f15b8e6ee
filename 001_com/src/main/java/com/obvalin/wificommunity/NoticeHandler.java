/*
 * Applies notice results on the handler's thread. A what of 0 hides the icon, 1 shows it, and any
 * other value leaves the icon alone.
 */
package com.obvalin.wificommunity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

final class NoticeHandler extends Handler {

    final MainActivity activity;
    NoticeHandler(MainActivity a) {
        activity = a;
    }
    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        Log.e("what", String.valueOf(what));
        if (what == 0) {
            activity.noticeImage.setVisibility(View.GONE);
        } else if (what == 1) {
            activity.noticeImage.setVisibility(View.VISIBLE);
        }
        // This runs for every message, so the next selectTab may start a fresh user-info request.
        activity.userInfoThread = null;
    };
}
