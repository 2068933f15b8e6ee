/*
 * Click handler for one row of the violation list adapter. It opens CarDetailActivity for the
 * violation record bound at construction. It passes the record, the basic vehicle info held by the
 * adapter's detail view, and two fixed flags.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;

/**
 * 违章查询页面，列表点击事件
 * 
 */
final class CarDetailClickListener implements View.OnClickListener
{
    private final ViolateInfoBean violateInfoBean;

    CarDetailClickListener(ViolationDetailView.ViolateInfoAdapter adapter, ViolateInfoBean violateInfoBean)
    {
        this.adapter = adapter;
        this.violateInfoBean = violateInfoBean;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent intent = new Intent(adapter.context, CarDetailActivity.class);
        intent.putExtra("bean", violateInfoBean);
        // hisFlag is stored as the String "0" and isListDetail as a boolean true, so whoever reads
        // them must use the matching String and boolean getters under these keys.
        intent.putExtra("hisFlag", "0");
        intent.putExtra("isListDetail", true);
        intent.putExtra("basicInfoBean", adapter.detailView.basicInfo);
        adapter.context.startActivity(intent);
    }
    final ViolationDetailView.ViolateInfoAdapter adapter;
}
