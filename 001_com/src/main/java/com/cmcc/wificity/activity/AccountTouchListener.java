/*
 * On each touch of the account field, shows the clear button when the field holds text. Otherwise
 * it hides the button and resets the avatar to the default logo.
 */
package com.cmcc.wificity.activity;

import android.view.MotionEvent;
import android.view.View;

import com.cmcc.wificity.R;

final class AccountTouchListener implements View.OnTouchListener {
    final WicityValidationLoginActivity activity;

    AccountTouchListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.activity.accountEdit.getText() != null && !"".equals(this.activity.accountEdit.getText().toString())) {
            this.activity.accountClearView.setVisibility(View.VISIBLE);
        } else {
            this.activity.accountClearView.setVisibility(View.INVISIBLE);
            this.activity.userIconView.setImageResource(R.drawable.cqc_logo);
        }
        // Returning false leaves the touch unconsumed, so the field still handles it itself, for
        // example taking focus.
        return false;
    }
}
