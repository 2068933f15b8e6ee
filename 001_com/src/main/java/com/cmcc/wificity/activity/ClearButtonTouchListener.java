/*
 * On each touch, shows the username clear button when the username field holds text; otherwise it
 * hides the button and resets the avatar image to the default logo.
 */
package com.cmcc.wificity.activity;

import android.view.MotionEvent;
import android.view.View;

import com.cmcc.wificity.R;

final class ClearButtonTouchListener implements View.OnTouchListener {
    final CqcValitionBindLoginActivity activity;

    ClearButtonTouchListener(CqcValitionBindLoginActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.usernameEdit.getText() != null && !"".equals(this.activity.usernameEdit.getText().toString())) {
            activity.usernameClearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.usernameClearButton.setVisibility(View.INVISIBLE);
            activity.avatarImage.setImageResource(R.drawable.cqc_logo);
        }
        // Returning false leaves the touch unconsumed, so the field still gets its normal focus
        // and cursor handling.
        return false;
    }
}
