/*
 * Keeps the tab headers in step with the pager and starts a data load each time a page is
 * selected, whether the user swiped or a tab click moved the pager.
 */
package com.cmcc.wificity.violation.rank;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cmcc.wificity.R;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ViolationRankActivity activity;

    PageChangeListener(ViolationRankActivity activity) {
       this.activity = activity;
    }

    /**
     * arg0 is the selected page index, and any index other than 0 counts as the second tab.
     */
    public final void onPageSelected(int arg0) {
        //更新指示条和字体颜色
        if (arg0 == 0) {
           activity.firstTab.setTextColor(activity.getResources().getColor(R.color.violation_text_red));
           activity.secondTab.setTextColor(activity.getResources().getColor(R.color.violation_text_gray));
           activity.firstLine.setVisibility (View.VISIBLE);
           activity.secondLine.setVisibility(View.INVISIBLE);
        } else  {
           activity.secondTab.setTextColor(activity.getResources().getColor(R.color.violation_text_red));
           activity.firstTab.setTextColor(activity.getResources().getColor(R.color.violation_text_gray));
           activity.secondLine.setVisibility(View.VISIBLE);
           activity.firstLine.setVisibility(View.INVISIBLE);
        }
        
        // After the pager moves or the list scrolls, the selected page reloads through
        // selectPeriod, so each selection fetches that ranking again from page 1: index 0 asks for
        // 7 days and index 1 for 30.
        if ( activity.pager.getCurrentItem() != arg0) {
           activity.pager.setCurrentItem(arg0);
        }
        else
        {
        	((RankView)activity.pages[arg0]).scrollToTop();
        }
        
        ((RankView)activity.pages[arg0]).selectPeriod(arg0);
    }

    public final void onPageScrolled(int arg0, float arg1,
            int arg2) {
    }

    public final void onPageScrollStateChanged(int arg0) {
    }
}
