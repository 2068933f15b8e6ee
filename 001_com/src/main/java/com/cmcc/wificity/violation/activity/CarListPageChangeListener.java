/*
 * Keeps CarListDetailsActivity in step with its ViewPager. When a page is selected, the top title
 * is set to that car's plate, and the page's violations are fetched only on its first visit. The
 * two scroll callbacks are left empty on purpose.
 */
package com.cmcc.wificity.violation.activity;

import android.support.v4.view.ViewPager;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class CarListPageChangeListener implements ViewPager.OnPageChangeListener
{

    CarListPageChangeListener(CarListDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int paramInt)
    {
        // The selected position indexes both basicInfos and pageViews, so both must be in the same
        // order and cover every pager page. The title is a fixed one-character prefix followed by
        // getPLATENUMBER.
        activity.topView.setComTitle((new StringBuilder("\u6E1D")).append(((BasicInfoBean)activity.basicInfos.get(paramInt)).getPLATENUMBER()).toString());
        // hasData stops a reload, so a page that already holds violations keeps them when the user
        // swipes back to it.
        if (!activity.pageViews[paramInt].hasData)
            activity.pageViews[paramInt].loadViolations((BasicInfoBean)activity.basicInfos.get(paramInt));
    }

    final CarListDetailsActivity activity;
}
