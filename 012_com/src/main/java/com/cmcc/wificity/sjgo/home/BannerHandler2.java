/*
 * Runs each auto-scroll step on the handler's thread by moving advertPager to the index carried in
 * msg.what and then redrawing the dots.
 */
package com.cmcc.wificity.sjgo.home;

import android.os.Handler;
import android.os.Message;

final class BannerHandler2 extends Handler {
    final HomeFragment2 home;

    BannerHandler2(HomeFragment2 home) {
        this.home = home;
    }

    @Override
    public void handleMessage(Message msg) {
        home.advertPager.setCurrentItem(msg.what);
        // With more than two entries, pageList has a wrap copy at each end, so page 1 is dot 0.
        if (home.pageList.size() > 2) {
            home.updateIndicator(msg.what - 1);
        } else {
            home.updateIndicator(msg.what);
        }
    }
}
