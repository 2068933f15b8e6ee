package com.cmcc.wificity.activity;

import android.view.View;

/**
 * When the password field gains focus with text in it, shows its clear button and hides the
 * username one. Any other focus change hides the password button.
 */
final class PasswordFocusListener implements View.OnFocusChangeListener {
    final CqcValitionBindLoginActivity activity;

    PasswordFocusListener(CqcValitionBindLoginActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && this.activity.passwordEdit.getText() != null && !"".equals(this.activity.passwordEdit.getText().toString())) {
            // The username button is hidden so that only the focused field's clear button shows.
            this.activity.usernameClearButton.setVisibility(View.INVISIBLE);
            this.activity.passwordClearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.passwordClearButton.setVisibility(View.INVISIBLE);
        }
    }
}
