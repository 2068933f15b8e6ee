package com.cmcc.wificity.smartbus;

import android.view.View;

/**
 * Outer Class : TransferSearchResultActivity
 * <p/>
 * 类说明       : 返回按钮监听器，点击此按钮，关闭当前界面
 *
 */
final class BackClickListener implements View.OnClickListener {

    final TransferSearchResultActivity activity;

    BackClickListener(TransferSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
