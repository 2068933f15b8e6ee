package com.cmcc.wificity.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wificity.R;

final class LoginInputWatcher implements TextWatcher {
    final CqcValitionBindLoginActivity activity;

    LoginInputWatcher(CqcValitionBindLoginActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Shows the username clear button only while the field is focused and non-empty. Otherwise the
     * avatar is reset to the default logo and the button is hidden.
     */
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (activity.usernameEdit.hasFocus() && activity.usernameEdit.getText() != null && !"".equals(this.activity.usernameEdit.getText().toString())) {
            activity.usernameClearButton.setVisibility(View.VISIBLE);
        } else {
            activity.avatarImage.setImageResource(R.drawable.cqc_logo);
            activity.usernameClearButton.setVisibility(View.INVISIBLE);
        }
    }
}
