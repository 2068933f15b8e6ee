package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.utils.WicityUtils;

/**
 * Toggles the account drop-down. It shows the popup under the anchor view, offset 3 dp left and 5
 * px down, or dismisses it if it is already showing. A null popup does nothing.
 */
final class ShowPopupRunnable implements Runnable {
    final CqcValitionBindLoginActivity activity;

    ShowPopupRunnable(CqcValitionBindLoginActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (this.activity.accountPopup != null) {
            if (!this.activity.accountPopup.isShowing()) {
                this.activity.accountPopup.showAsDropDown(this.activity.popupAnchor, -WicityUtils.dpToPx(3), 5);
            } else {
                this.activity.accountPopup.dismiss();
                // After dismissing, the username clear button comes back only when that field is
                // focused and non-empty.
                if (activity.usernameEdit.hasFocus() && activity.usernameEdit.getText() != null && !"".equals(activity.usernameEdit.getText().toString())) {
                    activity.usernameClearButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
