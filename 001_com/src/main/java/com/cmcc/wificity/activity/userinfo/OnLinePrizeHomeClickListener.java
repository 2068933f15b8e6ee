/*
 * Opens the no-chance prize home screen on each click, using the owning activity as both the
 * intent's context and the one that starts it.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

/**
 * 打开抽奖首页的点击事件
 */
final class OnLinePrizeHomeClickListener implements View.OnClickListener{
    final OnLinePrizeActivity activity;

    OnLinePrizeHomeClickListener(OnLinePrizeActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(this.activity, PrizeHomeNoChanceActivity.class);
            this.activity.startActivity(intent);
    }
}
