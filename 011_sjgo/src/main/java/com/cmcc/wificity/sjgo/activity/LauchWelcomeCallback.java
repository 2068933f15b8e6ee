/*
 * Handles the welcome configuration reply for the launch screen. A loading dialog spans the
 * request, and errors skip straight past the welcome screen. On success it stores the returned API
 * paths in ApiConfig and reads the display time into the countdown. It then shows the ad image,
 * note and remaining seconds, and starts the one-second timer that LauchCountdownTask and
 * LauchHandler continue. A null bean leaves the screen unchanged.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.View;

import com.cmcc.wificity.sjgo.bean.WelcomeBean;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.ImageOptions;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

final class LauchWelcomeCallback implements com.cylalix.afinal.a.d<WelcomeBean> {
    final LauchActivity activity;

    LauchWelcomeCallback(LauchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {
        LoadingUtil.dismiss();
    }

    @Override
    public void OnError(String paramString) {
        LoadingUtil.dismiss();
        activity.skipWelcome();
    }

    @Override
    public void OnPaserComplete(WelcomeBean welcome) {
        LoadingUtil.dismiss();
        if (welcome != null) {
            // The ApiConfig paths are replaced before the show time is parsed, so they stay set
            // even if the welcome screen is then skipped.
            ApiConfig.basePath = welcome.getBasePath();
            ApiConfig.moIndexUnlogin = welcome.getMo_index_unlogin();
            ApiConfig.moIndexLogin = welcome.getMo_index_login();
            ApiConfig.moOrder = welcome.getMo_order();

            try {
                // A show time that is not an integer, such as "abc", skips the welcome screen
                // instead of showing it.
                activity.elapsedCount = Integer.parseInt(welcome.getShowTime());
            } catch (NumberFormatException e) {
                activity.skipWelcome();
                return;
            }
            final String imgUrl = welcome.getAdImg();
            activity.adLayout.setClickable(true);
            activity.welcomeLayout.setVisibility(View.VISIBLE);
            activity.titleText.setText(String.valueOf(activity.elapsedCount) + "s");
            activity.skipText.setText(welcome.getAdNote());

            activity.skipText.setVisibility(View.VISIBLE);

            ImageOptions.init(activity.getActivity());
            ImageLoader.getInstance().displayImage(imgUrl, activity.adImage,
                    ImageOptions.getOptions(false));
            // The task first fires after 1000 ms and then every 1000 ms; with no timer, nothing
            // here counts down.
            if (null != activity.countdownTimer) {
                activity.countdownTimer.schedule(activity.countdownTask, 1000, 1000);
            }
        }

    }

    @Override
    public void OnStart() {
        LoadingUtil.show(activity.getActivity());
    }
}
