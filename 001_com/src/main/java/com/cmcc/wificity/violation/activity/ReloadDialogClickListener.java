/*
 * Reload button of a dialog on LicenseListDetailsActivity. A click first dismisses the dialog,
 * then calls the activity's keepViolationInfo, in that order.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class ReloadDialogClickListener implements
        DialogInterface.OnClickListener {
    final LicenseListDetailsActivity activity;

    ReloadDialogClickListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 重新刷新按钮回调
        dialog.dismiss();
        activity.keepViolationInfo();
    }
}
