/*
 * Bind button listener for a booked vehicle row. It captures the row position and bean at
 * construction and passes both to the adapter's onBindClick when clicked.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 条目绑定按钮点击监听
 */
final class ItemActionClickListener implements View.OnClickListener {
    final ViolationBookFragment.BookAdapter adapter;
    private final int position;
    private final BasicInfoBean bean;

    ItemActionClickListener(ViolationBookFragment.BookAdapter bookListAdapter, int position,
            BasicInfoBean item) {
        this.adapter = bookListAdapter;
        this.position = position;
        this.bean = item;
    }

    @Override
    public void onClick(View v) {
        adapter.onBindClick(position, bean);
    }
}
