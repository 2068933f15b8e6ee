/*
 * Click handler on LicenseListDetailsActivity that only calls showExitDialog, so what follows the
 * click is decided by that method.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final LicenseListDetailsActivity activity;

    RefreshClickListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.showExitDialog();
    }
}
