/*
 * On click, opens CarAddActivity from the fragment's context with the row's BasicInfoBean under
 * "bean" and "flag" set to "0".
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 打开车辆添加页面的点击监听
 */
final class OpenCarAddListener implements View.OnClickListener {
    final ViolationBookFragment.BookAdapter owner;
    private final BasicInfoBean bean;

    OpenCarAddListener(ViolationBookFragment.BookAdapter adapter, BasicInfoBean infoBean) {
        this.owner = adapter;
        this.bean = infoBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.fragment.context, CarAddActivity.class);
        // The bean is fixed when the listener is built, so each row's view needs its own listener
        // instance.
        intent.putExtra("bean", bean);
        intent.putExtra("flag", "0");
        owner.fragment.context.startActivity(intent);
    }
}
