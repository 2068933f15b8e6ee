/*
 * Launches the lottery ticket MainActivity through ProxyManager2.loadApp with LOTTERYSL 1, then
 * finishes the category activity; clicks do nothing while AppUtils.isLoggingOut is set.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.proxy.ProxyManager2;

final class LotterySecondClickListener implements View.OnClickListener {

    final BBSCategoryListActivityForLottery activity;

    LotterySecondClickListener(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!AppUtils.isLoggingOut) {
            Intent intent = new Intent();
            intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.lotteryticket.MainActivity");
            intent.putExtra("extra.class", "com.cmcc.wificity.lotteryticket.MainActivity");
            // This value is the only difference from LotteryFirstClickListener, which sends 0.
            intent.putExtra("LOTTERYSL", 1);
            ProxyManager2.getInstance().loadApp("app_AP500000000000010670", intent);
            activity.finish();
        }
    }
}
