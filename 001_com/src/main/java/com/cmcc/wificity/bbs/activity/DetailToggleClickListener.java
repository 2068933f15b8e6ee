/*
 * Flips the detail screen between its two states on click, calling toggleOff when the activity's
 * toggled flag is set and toggleOn otherwise; the listener keeps no state and reads the flag on
 * every click.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class DetailToggleClickListener implements View.OnClickListener{

        final BBSCommonDetailActivity activity;

        DetailToggleClickListener(BBSCommonDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            if (activity.toggled) {
                activity.toggleOff();
            } else {
                activity.toggleOn();
            }
        }
}
