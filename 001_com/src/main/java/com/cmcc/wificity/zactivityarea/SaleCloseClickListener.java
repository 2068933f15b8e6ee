/*
 * Closes AASaleActivity by finishing it whenever its view is clicked; no other state is touched.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class SaleCloseClickListener implements android.view.View.OnClickListener {
    SaleCloseClickListener(AASaleActivity aasaleactivity) {
        activity = aasaleactivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }

    final AASaleActivity activity;
}
