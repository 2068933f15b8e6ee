/*
 * Click handler for a car manager row. When the bound car is non-null, it opens the delete
 * confirmation through the static CarManagerActivity.showDeleteDialog, using the adapter's
 * activity. A null car makes the click do nothing.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 违章查询，车辆管理页面，列表点击事件
 * 
 */
final class CarManagerDetailClickListener implements View.OnClickListener
{
 
    CarManagerDetailClickListener(CarManagerActivity.BasicInfoAdapter carAdapter, BasicInfoBean basicinfobean)
    {
        adapter = carAdapter;
        bean = basicinfobean;
    }

    @Override
    public void onClick(View paramView)
    {
        if (bean != null)
        {
            CarManagerActivity.showDeleteDialog(adapter.activity, bean);
        }
    }

    final CarManagerActivity.BasicInfoAdapter adapter;
    private final BasicInfoBean bean;
}
