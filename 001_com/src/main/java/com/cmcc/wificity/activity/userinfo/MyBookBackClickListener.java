/*
 * Closes MyBookActivity when its back button is tapped. The listener keeps no state.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class MyBookBackClickListener implements View.OnClickListener {
    final MyBookActivity activity;

    MyBookBackClickListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
