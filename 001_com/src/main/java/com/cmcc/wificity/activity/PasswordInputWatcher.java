package com.cmcc.wificity.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps the password clear button in step with typing. The button is visible only while the
 * password field has focus and holds text.
 */
final class PasswordInputWatcher implements TextWatcher {
    final CqcValitionBindLoginActivity activity;

    PasswordInputWatcher(CqcValitionBindLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the text-change callback acts; the before and after hooks stay empty.
     */
    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.activity.passwordEdit.hasFocus() && this.activity.passwordEdit.getText() != null && !"".equals(this.activity.passwordEdit.getText().toString())) {
            this.activity.passwordClearButton.setVisibility(View.VISIBLE);
        } else {
            // Empty text, such as after deleting the last character, hides the button.
            this.activity.passwordClearButton.setVisibility(View.INVISIBLE);
        }
    }
}
