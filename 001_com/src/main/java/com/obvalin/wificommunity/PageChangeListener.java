/*
 * Reacts to swipes. It blocks the user page when no one is logged in; otherwise it syncs the tab
 * highlights and loads the page's data.
 */
package com.obvalin.wificommunity;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    PageChangeListener(MainActivity a) {
        activity = a;
    }

    @Override
    public final void onPageScrollStateChanged(int status) {
    }

    @Override
    public final void onPageScrolled(int posi, float pos,
            int r) {
    }

    @Override
    public final void onPageSelected(int posi) {
        // Page 2 without a login opens the login screen and bounces back to page 1, so the user
        // page is not left showing.
        if (posi == 2 && !LoginSession.getInstance(
                activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
            Toast.makeText(
                    activity, "请先登录后操作",
                    Toast.LENGTH_SHORT).show();
            // 未登录则切回第二页
            activity.viewPager.setCurrentItem(1);
        } else {
            activity.selectTab(posi);
            // loadData still runs while viewPagerEnabled is false, even though selectTab then does
            // nothing.
            activity.fragments[posi].loadData();
        }
    }
}
