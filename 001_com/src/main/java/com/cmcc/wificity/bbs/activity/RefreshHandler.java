package com.cmcc.wificity.bbs.activity;

import android.os.Handler;

/** The vote detail screen's handler. */
final class RefreshHandler extends Handler {
    final BBSVoteDetailActivity activity;

    RefreshHandler(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }
}
