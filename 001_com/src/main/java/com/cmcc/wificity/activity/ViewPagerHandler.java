/*
 * Moves the ad pager of WicityIndexActivity to the page given in msg.what, then redraws the page
 * indicator.
 */
package com.cmcc.wificity.activity;

import android.os.Handler;
import android.os.Message;

final class ViewPagerHandler extends Handler {

    final WicityIndexActivity activity;

    ViewPagerHandler(WicityIndexActivity wicityIndexActivity) {
        this.activity = wicityIndexActivity;
    }

    public final void handleMessage(Message msg) {
        this.activity.adViewPager.setCurrentItem(msg.what);
        // With more than two pager items the indicator index is one lower than the page, so page 3
        // lights indicator 2. With two or fewer items the page number is used as it is.
        if (this.activity.pagerItems.size() > 2) {
            this.activity.buildPageIndicator(msg.what - 1);
        } else {
            this.activity.buildPageIndicator(msg.what);
        }
    }
}
