/*
 * Closes HomeCityListActivity when the view is tapped.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final HomeCityListActivity activity;

    CloseClickListener(HomeCityListActivity owner) {
        this.activity = owner;
    }
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
