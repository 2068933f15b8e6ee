package com.cmcc.wificity.bbs.activity;

import android.os.Handler;

/** The detail screen's page handler. */
final class PageHandler extends Handler {
    final BBSCommonDetailActivity activity;

    PageHandler(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }
}
