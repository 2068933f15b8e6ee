/*
 * Click handler for a car manager row that opens CarAddActivity with the bound car, the flag
 * string "0" and a completeness flag, the same extras the edit button sends.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.carservice.ViolationCarFragment;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 违章查询，车辆管理页面，列表点击事件
 * 
 */
final class CarManagerItemClickListener implements View.OnClickListener
{
    CarManagerItemClickListener(CarManagerActivity.BasicInfoAdapter carAdapter, BasicInfoBean basicinfobean)
    {
        adapter = carAdapter;
        bean = basicinfobean;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent intent = new Intent(adapter.getContext(), CarAddActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("flag", "0");
        // Completeness is checked when the row is tapped, with first argument 1, so the receiving
        // screen gets the bean's current state.
        intent.putExtra("msgComplete", ViolationCarFragment.isBasicInfoComplete(1, bean));
        adapter.getContext().startActivity(intent);
    }

    final CarManagerActivity.BasicInfoAdapter adapter;
    private final BasicInfoBean bean;
}
