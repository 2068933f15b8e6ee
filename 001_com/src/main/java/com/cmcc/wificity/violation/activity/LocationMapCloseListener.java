/*
 * Click listener that finishes the location map dialog activity, closing it when its view is
 * tapped.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class LocationMapCloseListener implements View.OnClickListener {
    final LocationMapDialogActivity activity;

    LocationMapCloseListener(LocationMapDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
