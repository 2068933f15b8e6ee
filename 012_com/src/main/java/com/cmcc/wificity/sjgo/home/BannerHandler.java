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
        owner.viewPager.setCurrentItem(msg.what);
        if(owner.pageList.size()>2)
        owner.updateIndicator(msg.what-1);
        else
            owner.updateIndicator(msg.what);
    }
}
