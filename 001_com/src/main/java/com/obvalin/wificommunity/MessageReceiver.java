/*
 * Handles the two broadcast actions the activity registers. "tips" hides the notice icon through
 * the handler, and "msg" locks or unlocks page switching.
 */
package com.obvalin.wificommunity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MessageReceiver extends BroadcastReceiver {

    final MainActivity activity;
    
    MessageReceiver(MainActivity a) {
        activity = a;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("tips".equals(action)) {
            activity.noticeHandler.sendEmptyMessage(0);
        } else if ("msg".equals(action)) {
            // Mode 1 locks switching. Any other value unlocks it, including the default 0 when the
            // extra is absent. Both the pager and the flag are set, so swipes and selectTab agree.
            int mode = intent.getIntExtra("mode", 0);
            if (mode == 1) {
                // 禁止页面切换
                activity.viewPager.setViewPagerEnable(false);
                activity.viewPagerEnabled = false;
            } else {
                // 恢复
                activity.viewPager.setViewPagerEnable(true);
                activity.viewPagerEnabled = true;
            }
        }
    };
}
