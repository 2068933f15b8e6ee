/*
 * Opens ViolationWindowDetailActivity for a window category row. It passes the bean's category
 * name and id as the "name" and "categoryId" extras and starts the activity from the context of
 * the adapter's owning activity.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.ViolationWindowBean;

/**
 * 进入详情页面的点击监听
 */
final class WindowItemDetailClickListener implements View.OnClickListener {
    final ViolationWindowActivity.ViolationWindowAdapter adapter;
    private final ViolationWindowBean bean;

    WindowItemDetailClickListener(ViolationWindowActivity.ViolationWindowAdapter windowAdapter,
            ViolationWindowBean bean) {
        this.adapter = windowAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(adapter.activity.context,
                ViolationWindowDetailActivity.class);
        intent.putExtra("name", bean.getCATEGORY_NAME());
        intent.putExtra("categoryId", bean.getCATEGORY_ID());
        adapter.activity.context.startActivity(intent);
    }
}
