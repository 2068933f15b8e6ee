/*
 * Opens LicenseAddActivity for one license row. It passes the row's BasicInfoBean, flag "0" and
 * whether ViolationCarFragment judges the bean's basic info complete.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.carservice.ViolationCarFragment;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class LicenseEditWithMsgClickListener implements View.OnClickListener {
    final LicenseManagerActivity.LicenseListAdapter adapter;

    /**
     * The row's bean is fixed when the listener is built, so each row's edit opens its own
     * license.
     */
    private final BasicInfoBean bean;

    LicenseEditWithMsgClickListener(LicenseManagerActivity.LicenseListAdapter adapter, BasicInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent aIntent = new Intent(adapter.getContext(), LicenseAddActivity.class);
        aIntent.putExtra("bean", bean);
        aIntent.putExtra("flag", "0");
        aIntent.putExtra("msgComplete",
                ViolationCarFragment.isBasicInfoComplete(2, bean));
        adapter.getContext().startActivity(aIntent);
    }

}
