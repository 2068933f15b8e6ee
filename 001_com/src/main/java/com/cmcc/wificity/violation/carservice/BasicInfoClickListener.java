/*
 * Handles a tap on one basic-info row by asking the fragment to open that entry, passing along
 * whether the entry counts as complete for the current tab.
 */
package com.cmcc.wificity.violation.carservice;

import android.view.View;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 基本信息点击监听器
 */
final class BasicInfoClickListener implements View.OnClickListener {
    final ViolationCarFragment.BasicInfoAdapter adapter;
    private final BasicInfoBean info;

    BasicInfoClickListener(ViolationCarFragment.BasicInfoAdapter paramBasicInfoAdapter, BasicInfoBean paramBasicInfoBean) {
        this.adapter = paramBasicInfoAdapter;
        this.info = paramBasicInfoBean;
    }

    public final void onClick(View paramView) {
        // Mode 1 checks completeness with 1; any other mode, not only 2, falls through and checks
        // with 2.
        if (adapter.fragment.mode == 1) {
            adapter.fragment.openBasicInfo(this.info, ViolationCarFragment.isBasicInfoComplete(1, this.info));
            return;
        }
        adapter.fragment.openBasicInfo(this.info, ViolationCarFragment.isBasicInfoComplete(2, this.info));
    }
}
