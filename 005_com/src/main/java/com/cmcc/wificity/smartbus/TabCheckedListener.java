/*
 * Maps the bottom radio tabs to ViewPager pages and then calls startLoad for every change. Center
 * goes to page 0, query to 1, favourites to 2 with queryFlag "empty", and main history to 3 with
 * queryFlag "0". Center and query leave queryFlag unchanged. Unknown IDs keep the current page but
 * still reach startLoad.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NewSmartBusMainActivity activity;

    TabCheckedListener(NewSmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab_my_favorite /* 2131427441 */:
                this.activity.viewPager.setCurrentItem(2);
                this.activity.queryFlag = "empty";
                break;
            case R.id.tab_main_history /* 2131427442 */:
                this.activity.viewPager.setCurrentItem(3);
                this.activity.queryFlag = "0";
                break;
            // Every case ends in break, so placing default before the last two cases does not
            // change which branch runs.
            default:
                break;
            case R.id.tab_center /* 2131427439 */:
                this.activity.viewPager.setCurrentItem(0);
                break;
            case R.id.tab_query /* 2131427440 */:
                this.activity.viewPager.setCurrentItem(1);
                break;
        }
        this.activity.startLoad();
    }
}
