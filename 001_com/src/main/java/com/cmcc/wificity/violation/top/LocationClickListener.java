/*
 * On tap, moves the activity's pager back to item 0 and then starts the activity's location
 * routine.
 */
package com.cmcc.wificity.violation.top;

import android.view.View;

final class LocationClickListener implements View.OnClickListener {
    final TopMapModelActivity activity;

    LocationClickListener(TopMapModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.pager.setCurrentItem(0);
        this.activity.location();
    }
}
