/*
 * Submits the current comment through AASaleActivity.submitComment whenever its view is clicked.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class SaleSearchClickListener implements android.view.View.OnClickListener {
    SaleSearchClickListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void onClick(View view) {
        activity.submitComment();
    }

    final AASaleActivity activity;
}
