/*
 * Click handler for a booked vehicle row. It opens CarAddActivity with the row's BasicInfoBean
 * under the "bean" extra and the flag "0", using the context held by the fragment that owns the
 * row adapter.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 打开车辆信息页面的点击事件
 */
final class CarAddClickListener implements View.OnClickListener {
    final ViolationBookFragment.BookAdapter adapter;
    private final BasicInfoBean bean;

    CarAddClickListener(ViolationBookFragment.BookAdapter bookListAdapter, BasicInfoBean item) {
        this.adapter = bookListAdapter;
        this.bean = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.context, CarAddActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("flag", "0");
        adapter.fragment.context.startActivity(intent);
    }
}
