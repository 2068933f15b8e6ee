/*
 * Click handler that finishes the car manager screen with result code 1506, which the activity
 * that started it receives in onActivityResult.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

/**
 * 违章查询，车辆管理页面，列表点击事件
 * 
 * 
 */
final class CarManagerResultClickListener implements View.OnClickListener
{
    CarManagerResultClickListener(CarManagerActivity.BasicInfoAdapter carAdapter)
    {
        adapter = carAdapter;
    }

    @Override
    public void onClick(View paramView)
    {
        adapter.activity.setResult(1506);
        adapter.activity.finish();
    }

    final CarManagerActivity.BasicInfoAdapter adapter;
}
