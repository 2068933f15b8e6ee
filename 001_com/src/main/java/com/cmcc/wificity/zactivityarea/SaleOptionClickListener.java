/*
 * Starts sharing through AASaleActivity.shareActivity whenever its view is clicked; only the
 * activity reference is kept.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class SaleOptionClickListener implements android.view.View.OnClickListener {
    SaleOptionClickListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void onClick(View view) {
        activity.shareActivity();
    }

    final AASaleActivity activity;
}
