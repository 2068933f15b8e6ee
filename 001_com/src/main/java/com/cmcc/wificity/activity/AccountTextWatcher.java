/*
 * Reacts to each edit of the account field. Only onTextChanged does any work; the other two
 * callbacks are empty.
 */
package com.cmcc.wificity.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wificity.R;

final class AccountTextWatcher implements TextWatcher {
    final WicityValidationLoginActivity activity;

    AccountTextWatcher(WicityValidationLoginActivity wicityValidationLoginActivity) {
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
        // Blank text or an unfocused field hides the clear button and resets the avatar to the
        // default logo, so an icon set from a history account does not stay after the name is
        // erased. INVISIBLE keeps the button's layout space. Focused text shows the button.
        if (!this.activity.accountEdit.hasFocus() || this.activity.accountEdit.getText() == null || "".equals(this.activity.accountEdit.getText().toString())) {
            this.activity.userIconView.setImageResource(R.drawable.cqc_logo);
            this.activity.accountClearView.setVisibility(View.INVISIBLE);
        } else {
            this.activity.accountClearView.setVisibility(View.VISIBLE);
        }
    }
}
