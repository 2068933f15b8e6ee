/*
 * Closes the detail screen by finishing the activity when the close control is tapped.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * 关闭
 */
final class CloseClickListener implements View.OnClickListener {

    final BBSActionDetailActivity activity;

    CloseClickListener(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
