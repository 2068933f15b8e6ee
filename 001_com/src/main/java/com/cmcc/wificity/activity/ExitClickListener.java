/*
 * Close-button handler for WicityInstallClientActivity. Under a forced update it clears
 * WicityLauncherActivity.isOnResume and exits the whole application; otherwise it sets isOnResume
 * to true. The activity finishes in both cases.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.WicityApplication;

final class ExitClickListener implements View.OnClickListener {

    final WicityInstallClientActivity activity;

    ExitClickListener(WicityInstallClientActivity wicityInstallClientActivity) {
        this.activity = wicityInstallClientActivity;
    }

    public final void onClick(View arg0) {
        if (this.activity.isForceUpdate) {
            WicityLauncherActivity.isOnResume = false;
            WicityApplication.getAppInstance().exit();
        } else {
            WicityLauncherActivity.isOnResume = true;
        }
        this.activity.finish();
    }
}
