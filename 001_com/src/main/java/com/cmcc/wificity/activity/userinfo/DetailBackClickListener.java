/*
 * Forwards a tap on the detail screen's back button to MyBookDetailActivity.back. The listener
 * keeps no state.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class DetailBackClickListener implements View.OnClickListener {
    final MyBookDetailActivity activity;

    DetailBackClickListener(MyBookDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.back();
    }
}
