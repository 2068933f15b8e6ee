/*
 * Applies the banner auto-scroll on the handler's own thread: a message with what 1 moves the
 * banner pager to the activity's current bannerIndex, and other messages are ignored.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Handler;
import android.os.Message;

final class BannerHandler extends Handler {

    final BBSCategoryListActivityForLottery activity;

    BannerHandler(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The scroll tasks send what 1 right after advancing bannerIndex.
        if (msg.what == 1) {
            activity.bannerPager.setCurrentItem(activity.bannerIndex);
        }
    }
}
