package com.cmcc.wificity.bbs.activity;

import android.view.MotionEvent;
import android.view.View;

/** Touching the reply box closes the picture/smiley panel. */
final class EditTextTouchListener implements View.OnTouchListener {
    final BBSVoteDetailActivity activity;

    EditTextTouchListener(BBSVoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.moreContainer.setVisibility(View.GONE);
        return false;
    }
}
