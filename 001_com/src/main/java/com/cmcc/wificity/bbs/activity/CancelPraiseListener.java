package com.cmcc.wificity.bbs.activity;

import android.widget.TextView;

/** A praise taken back ("1") lowers the count again. */
final class CancelPraiseListener extends PraiseListener {

    CancelPraiseListener(BBSCommonDetailActivity activity, TextView view, String postId, int flag) {
        super(activity, view, postId, flag, -1);
    }
}
