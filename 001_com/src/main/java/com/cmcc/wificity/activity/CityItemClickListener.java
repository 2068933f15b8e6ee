/*
 * Click handler for one city row. It copies the row's area name and code onto the owning
 * HomeCityListActivity, then runs searchCity with that code.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.bean.CQCityBean;

final class CityItemClickListener implements View.OnClickListener {
    final HomeCityListActivity.CityListHolder owner;
    /**
     * The bean of the row this listener was built for, fixed at construction.
     */
    private final CQCityBean bean;

    CityItemClickListener(HomeCityListActivity.CityListHolder hostHolder, CQCityBean bean) {
        this.owner = hostHolder;
        this.bean = bean;
    }
    @Override
    public final void onClick(View v) {
        owner.activity.cityName = bean.getAreaName();
        owner.activity.cityCode = bean.getAreaCode();
        HomeCityListActivity.searchCity(owner.activity, owner.activity.cityCode);
    }
}
