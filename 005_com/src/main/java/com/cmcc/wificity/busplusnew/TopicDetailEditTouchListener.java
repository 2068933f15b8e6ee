/*
 * Touch handler for the reply input that forces the soft keyboard open and hides the activity's
 * extra panel when that request succeeds.
 */
package com.cmcc.wificity.busplusnew;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class TopicDetailEditTouchListener implements View.OnTouchListener {
    final SmartBusCygcTopicDetailActivity activity;

    TopicDetailEditTouchListener(SmartBusCygcTopicDetailActivity smartBusCygcTopicDetailActivity) {
        this.activity = smartBusCygcTopicDetailActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.imm.showSoftInput(this.activity.editext, InputMethodManager.SHOW_FORCED)) {
            this.activity.moreview.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the text field still handles focus and
        // the cursor itself.
        return false;
    }
}
