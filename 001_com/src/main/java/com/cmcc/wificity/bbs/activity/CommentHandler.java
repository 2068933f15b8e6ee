package com.cmcc.wificity.bbs.activity;

import android.os.Handler;

/** The vote detail screen's handler. */
final class CommentHandler extends Handler {
    final BBSVoteDetailActivity activity;

    CommentHandler(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }
}
