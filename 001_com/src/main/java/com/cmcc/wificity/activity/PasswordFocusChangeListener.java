/*
 * Focus listener on the password field that decides which clear button is visible.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class PasswordFocusChangeListener implements View.OnFocusChangeListener {
    final WicityValidationLoginActivity activity;

    PasswordFocusChangeListener(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus, or having no text, hides the password clear button and leaves the account
        // button as it is. Gaining focus with text shows the password button and hides the account
        // one, so the two do not show together from this path.
        if (!hasFocus || this.activity.passwordEdit.getText() == null || "".equals(this.activity.passwordEdit.getText().toString())) {
            this.activity.passwordClearView.setVisibility(View.INVISIBLE);
            return;
        }
        this.activity.accountClearView.setVisibility(View.INVISIBLE);
        this.activity.passwordClearView.setVisibility(View.VISIBLE);
    }
}
