/*
 * Opens CarDetailActivity for one violation record from the history list, passing the record as
 * the "bean" extra and "1" as "hisFlag". The record is fixed when the listener is built during
 * child binding.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.CarDetailActivity;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;

final class CarDetailClickListener implements View.OnClickListener {
    private final ViolateInfoBean bean;
    final ViolationHistoryAdapter adapter;

    CarDetailClickListener(ViolationHistoryAdapter adapter, ViolateInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, CarDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("hisFlag", "1");
        adapter.context.startActivity(intent);
    }
}
