/*
 * Handler that moves the ad pager to the owner's currentIndex when it receives message 1. Other
 * message codes are ignored.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Handler;
import android.os.Message;

final class PagerSwitchHandler extends Handler {
    final BBSCategoryListActivity owner;

    PagerSwitchHandler(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            owner.adPager.setCurrentItem(owner.currentIndex);
        }
    }
}
