/*
 * When a ViewPager page is selected, loads that page's detail from the activity's views, id list
 * and URL template, then updates the title bar.
 */
package com.cmcc.wificity.violation.notice;

import android.support.v4.view.ViewPager;

/**
 * 消息详情页面切换监听
 */
final class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final VioMesDetailsActivity activity;

    DetailPageChangeListener(VioMesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {       

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {       

    }

    @Override
    public void onPageSelected(int position) {
        VioCmsDetailView view = (VioCmsDetailView) activity.views.get(position);
        // Views and ids must share indexes: the id at the selected position replaces the "????"
        // placeholder.
        view.loadDetail(activity.urlTemplate.replace("????", (CharSequence) activity.ids.get(position)));
        activity.titleView.setComTitle(view.title);
    }
}
