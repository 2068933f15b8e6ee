package com.cmcc.wificity.violation.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class LicensePageChangeListener implements ViewPager.OnPageChangeListener {
    final LicenseListDetailsActivity activity;

    LicensePageChangeListener(LicenseListDetailsActivity licenseListDetailsActivity) {
        activity = licenseListDetailsActivity;
    }

    @Override
    public final void onPageSelected(int index) {
        activity.displayName = activity.basicInfoList.get(index).getPLATENUMBER();
        if (!TextUtils.isEmpty(activity.basicInfoList.get(index).getANOTHERNAME())
            && !"null".equalsIgnoreCase(activity.basicInfoList.get(index).getANOTHERNAME())) {
            activity.displayName = activity.basicInfoList.get(index).getANOTHERNAME();
        } else if (!TextUtils.isEmpty(activity.basicInfoList.get(index).getXm())
            && !"null".equalsIgnoreCase(activity.basicInfoList.get(index).getXm())) {
            activity.displayName = activity.basicInfoList.get(index).getXm();
        }
        activity.topView.setComTitle(activity.displayName);
        if (!activity.detailViews[index].loaded) {
            activity.detailViews[index].loadDriverInfo(activity.basicInfoList.get(index));
        }
        activity.position = index;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
