/*
 * Handles the confirm button of a logout dialog, where the stored user token decides whether a
 * logout runs; only a non-empty token leads to the activity's static logout, a login-state refresh
 * and hiding of the quit button and reset-password layout.
 */
package com.cmcc.wificity.activity.settings;

import android.content.DialogInterface;
import android.view.View;

import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class LogoutClickListener implements android.content.DialogInterface.OnClickListener {
    final NewSettingActivity activity;

    LogoutClickListener(NewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Runs before the token check, so it happens even when no token is stored.
        if (!(this.activity.tencent == null || !this.activity.tencent.c())) {
            com.tencent.tauth.c tencent = this.activity.tencent;
            this.activity.getApplicationContext();
            tencent.a();
            com.tencent.tauth.c.b();
        }
        // Re-reads the token into the activity field, and the default "" makes a missing key count
        // as logged out.
        this.activity.userTokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
        if (!"".equals(this.activity.userTokenId)) {
            NewSettingActivity.logout(this.activity);
            this.activity.refreshLoginState();
            // Both layouts stop taking space.
            this.activity.quitButton.setVisibility(View.GONE);
            this.activity.resetPwdLayout.setVisibility(View.GONE);
        }
    }
}
