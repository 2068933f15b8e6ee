/*
 * Opens the app that an order on the detail screen belongs to, choosing the target by the order's
 * app ID. One ID is started as a plug-in through PluginManager, with a ProxyLoadListener
 * registered first. Every other ID is launched as an explicit activity intent that carries the app
 * ID and key. The detail screen closes after a launch, except when a plug-in start is still
 * pending.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.manager.PluginManager;

final class AppLaunchClickListener implements View.OnClickListener {
    final MyBookDetailActivity activity;
    private final MyBookBean book;

    AppLaunchClickListener(MyBookDetailActivity activity, MyBookBean book) {
        super();
        this.activity = activity;
        this.book = book;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        if ("AP500000000000010403".equalsIgnoreCase(book.getAppId())) {//预约挂号
            // ProxyLoadListener sets pluginLaunching to true in OnProxyLoad and back to false in
            // OnProxyEnd. A tap while a load is still running does nothing, and the screen stays
            // open.
            if (!AppUtils.pluginLaunching) {
                intent.setClassName(activity, "com.cmcc.wificity.zyuyueguahao.YYGHMainActivity");
                // The proxy listener is registered before startPlugin is called, so it is already
                // in place when the start begins.
                PluginManager
                        .getInstance()
                        .setProxyListener(new ProxyLoadListener(this));
                PluginManager
                        .getInstance()
                        .startPlugin("app_AP500000000000010403");
                activity.finish();
            }
        } else {
            // Each branch only sets the target class. Any ID that matches none of them skips this
            // step, and its intent gets only the extras below.
            if ("AP500000000000010316".equalsIgnoreCase(book.getAppId())) {//电影
                intent.setClassName(activity, "com.obvalin.wifimovietickets.HomeActivity");
            } else if ("AP500000000000010934".equalsIgnoreCase(book.getAppId())) {
                intent.setClassName(activity,
                        "com.cmcc.wificity.newspapers.NewspapersMainActivity");
            } else if ("AP500000000000010917".equalsIgnoreCase(book.getAppId())) {
                intent.setClassName(activity, "com.cmcc.wificity.tour.MainActivity");
            } else if ("AP500000000000010670".equalsIgnoreCase(book.getAppId())) {//彩票
                intent.setClassName(activity,
                        "com.cmcc.wificity.lotteryticket.login.OpenLotteryBusiness");
            } else if ("AP500000000000010504".equalsIgnoreCase(book.getAppId())) {
                intent.setClassName(activity, "com.obvalin.wifipre.MainActivity");
            } else if ("AP500000000000011214".equalsIgnoreCase(book.getAppId())) {
                intent.setClassName(
                        activity,
                        "com.cylalix.virtualmall.activity.LauncherActivity");
            }
            // PAPPID and PAPPKEY pass the order's app identity on to the activity being started.
            intent.putExtra("PAPPID", book.getAppId());
            intent.putExtra("PAPPKEY", book.getAppKey());
            activity.startActivity(intent);
            // Calling finish takes the detail screen off the back stack, so leaving the launched
            // app does not return to it.
            activity.finish();
        }
    }
}
