/*
 * Runs the page switches posted by BannerTimerTask on the handler's thread. msg.what is the pager
 * index to show, and the owner's dots are updated to match.
 */
package com.cmcc.wificity.sjgo.home;

import android.os.Handler;
import android.os.Message;

final class BannerHandler extends Handler {
    final HomeFragment owner;

    BannerHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        owner.adPager.setCurrentItem(msg.what);
        // With more than two loop entries, index 0 is a padding page, so the dot is what minus
        // one; what 1 lights dot 0.
        if(owner.loopAdList.size()>2)
        owner.updateDots(msg.what-1);
        else
            owner.updateDots(msg.what);
    }
}
