/*
 * Toggles the login activity's saved-account popup. When the popup is hidden it is opened under
 * its anchor view. When it is showing it is closed, and the account clear button comes back if the
 * account field still has focus and text. Nothing happens while the popup is null.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.utils.WicityUtils;

final class AccountPopupToggleTask implements Runnable {
    final WicityValidationLoginActivity activity;

    AccountPopupToggleTask(WicityValidationLoginActivity wicityValidationLoginActivity) {
        this.activity = wicityValidationLoginActivity;
    }

    @Override
    public final void run() {
        if (this.activity.accountPopup != null) {
            if (!this.activity.accountPopup.isShowing()) {
                // The drop-down is shifted 3 dp left, converted to pixels, and 5 pixels down from
                // the anchor.
                this.activity.accountPopup.showAsDropDown(this.activity.popupAnchor, -WicityUtils.dpToPx(3), 5);
                return;
            }
            this.activity.accountPopup.dismiss();
            if (this.activity.accountEdit.hasFocus() && this.activity.accountEdit.getText() != null && !"".equals(this.activity.accountEdit.getText().toString())) {
                this.activity.accountClearView.setVisibility(View.VISIBLE);
            }
        }
    }
}
