package com.cmcc.wificity.sjgo.home;

import android.os.Handler;
import android.os.Message;

/** Turns the banner to the page a timer tick names (msg.what) and marks its dot. */
final class BannerFragmentHandler extends Handler {
    final BannerFragment fragment;

    BannerFragmentHandler(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.advertView.setCurrentItem(msg.what);
        if (fragment.loopBannerItems.size() > 2) {
            fragment.updateIndicator(msg.what - 1);
        } else {
            fragment.updateIndicator(msg.what);
        }
    }
}
