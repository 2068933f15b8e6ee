/*
 * Launches the lottery ticket MainActivity through ProxyManager2.loadApp with LOTTERYSL 0, then
 * finishes the current category activity; clicks do nothing while AppUtils.isLoggingOut is set.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.proxy.ProxyManager2;

final class LotteryFirstClickListener implements View.OnClickListener {

    final BBSCategoryListActivityForLottery activity;

    LotteryFirstClickListener(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!AppUtils.isLoggingOut) {
            Intent intent = new Intent();
            // The same activity name goes both into the component and into the extra.class extra.
            intent.setClassName("com.cmcc.wificity", "com.cmcc.wificity.lotteryticket.MainActivity");
            intent.putExtra("extra.class", "com.cmcc.wificity.lotteryticket.MainActivity");
            intent.putExtra("LOTTERYSL", 0);
            ProxyManager2.getInstance().loadApp("app_AP500000000000010670", intent);
            // finish runs right after loadApp, so this screen is removed from the back stack.
            activity.finish();
        }
    }
}
