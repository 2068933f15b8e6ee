/*
 * Closes the MoreActivity it was built with by calling finish on it when the attached view is
 * clicked.
 */
package com.cmcc.wificity.smartbus;

import android.view.View;

/**
 * Outer Class : MoreActivity
 * <p/>
 * 类说明       : 关闭界面监听器，点击此按钮，关闭当前界面
 *
 */
final class MoreActivityCloseListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreActivityCloseListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
