/*
 * Hides the more-options panel when showSoftInput reports that touching the reply box brought up
 * the keyboard. Returning false leaves the touch to the edit text's normal handling.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** 软键盘弹出 → 隐藏更多菜单 */
final class EditTouchListener implements View.OnTouchListener {
    final BBSCommonDetailActivity activity;

    EditTouchListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (activity.inputManager.showSoftInput(activity.replyEdit, InputMethodManager.SHOW_FORCED)) {
            activity.moreView.setVisibility(View.GONE);
        }
        return false;
    }
}
