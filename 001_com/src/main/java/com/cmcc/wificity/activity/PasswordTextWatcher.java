/*
 * Text watcher on the password field. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.cmcc.wificity.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordTextWatcher implements TextWatcher {
    final WicityValidationLoginActivity activity;

    PasswordTextWatcher(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while the field both has focus and holds text. Text set
        // while the field lacks focus, as when a history account fills the form, keeps it hidden.
        if (this.activity.passwordEdit.hasFocus() && this.activity.passwordEdit.getText() != null && !"".equals(this.activity.passwordEdit.getText().toString())) {
            this.activity.passwordClearView.setVisibility(View.VISIBLE);
        } else {
            this.activity.passwordClearView.setVisibility(View.INVISIBLE);
        }
    }
}
