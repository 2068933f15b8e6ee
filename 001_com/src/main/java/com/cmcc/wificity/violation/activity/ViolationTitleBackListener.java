/*
 * Title back button listener that finishes the wap activity, closing the screen when tapped.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

final class ViolationTitleBackListener implements View.OnClickListener {
    final ViolationBaseNewTitleWapActivity activity;

    ViolationTitleBackListener(ViolationBaseNewTitleWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
