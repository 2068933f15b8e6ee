/*
 * Reacts to page selection in LicenseListDetailsActivity. For the selected index it sets the
 * title, loads that page's driver info if not yet loaded, and records the index as the current
 * position. beans and pageHolders are both read at the same index, so they must line up one to
 * one.
 */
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
        // Title priority is ANOTHERNAME, then Xm, then PLATENUMBER, skipping empty values and the
        // text "null" in any letter case. For example, an ANOTHERNAME of "NULL" and an Xm of "abc"
        // give the title "abc".
        String displayName = activity.beans.get(index).getPLATENUMBER();
        if (!TextUtils.isEmpty(activity.beans.get(index).getANOTHERNAME())
            && !"null".equalsIgnoreCase(activity.beans.get(index).getANOTHERNAME())) {
            displayName = activity.beans.get(index).getANOTHERNAME();
        } else if (!TextUtils.isEmpty(activity.beans.get(index).getXm())
            && !"null".equalsIgnoreCase(activity.beans.get(index).getXm())) {
            displayName = activity.beans.get(index).getXm();
        }
        activity.titleTopView.setComTitle(displayName);
        // A page already marked loaded keeps its content; a page whose last request failed is
        // requested again.
        if (!activity.pageHolders[index].loaded) {
            activity.pageHolders[index].loadDriverInfo(activity.beans.get(index));
        }
        // Set last; ImportantEventClickListener uses this index to pick the bean.
        activity.position = index;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
