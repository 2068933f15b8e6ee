/*
 * Timer step for the ad banner. It advances currentIndex and wraps it to 0 at adList's size, so 3
 * ads give 1, 2, 0, and so on. It then posts message 1 for the handler to show that page.
 */
package com.cmcc.wificity.bbs.activity;

import android.os.Message;

import java.util.TimerTask;

final class AutoScrollTask extends TimerTask {
    final BBSCategoryListActivity owner;

    AutoScrollTask(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.currentIndex++;
        if (owner.currentIndex == owner.adList.size()) {
            owner.currentIndex = 0;
        }
        Message msg = new Message();
        msg.what = 1;
        owner.handler.sendMessage(msg);
    }
}
