/*
 * Closes the given activity when the attached view is clicked, so it can serve as a back button on
 * any screen.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * 返回按钮点击事件
 */
final class BackClickListener implements View.OnClickListener {
    final android.app.Activity activity;

    BackClickListener(android.app.Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
    }
    
}
