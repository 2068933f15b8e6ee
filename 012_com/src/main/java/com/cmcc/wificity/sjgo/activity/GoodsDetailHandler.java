/*
 * Handles auto-scroll messages: msg.what is the pager position to show. With more than two pages
 * the ad index is one less than that position, so position 1 is ad 0; otherwise the index equals
 * the position.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Handler;
import android.os.Message;

final class GoodsDetailHandler extends Handler {
    final GoodsDetailActivity activity;

    GoodsDetailHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.adViewPager.setCurrentItem(msg.what);
        if (activity.pagerViews.size() > 2)
            activity.setAdIndex(msg.what - 1);
        else
            activity.setAdIndex(msg.what);
    }
}
