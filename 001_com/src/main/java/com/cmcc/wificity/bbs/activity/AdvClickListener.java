/*
 * Click handler tied to one advertisement bean: a click hands that bean to the lottery category
 * activity's setAction.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.AdvNewBean;

final class AdvClickListener implements View.OnClickListener {

    final BBSCategoryListActivityForLottery activity;
    /**
     * The bean is fixed at construction, so each advert view needs its own listener instance.
     */
    private final AdvNewBean bean;

    AdvClickListener(BBSCategoryListActivityForLottery activity, AdvNewBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        activity.setAction(bean);
    }
}
