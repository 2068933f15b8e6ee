/*
 * Click handler for a car manager row that opens CarAddActivity on the bound car. It passes the
 * car itself, the flag string "0" and whether the car's basic info is complete.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.carservice.ViolationCarFragment;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 违章查询，车辆管理页面，列表点击事件
 * 
 * 
 */
final class CarManagerEditClickListener implements View.OnClickListener
{
    CarManagerEditClickListener(
            CarManagerActivity.BasicInfoAdapter carAdapter, BasicInfoBean basicinfobean)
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
        // msgComplete is worked out at click time by ViolationCarFragment.isBasicInfoComplete with
        // first argument 1, so it reflects the bean's fields as they are when tapped.
        intent.putExtra("msgComplete", ViolationCarFragment.isBasicInfoComplete(1, bean));
        adapter.getContext().startActivity(intent);
    }

    final CarManagerActivity.BasicInfoAdapter adapter;
    private final BasicInfoBean bean;
}
