/*
 * Click listener holding a ViolationWindowAdapter; its onClick body is empty, so a click changes
 * no state.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

/**
 * WindowAdapter中的点击处理
 */
final class WindowItemClickListener implements View.OnClickListener {
    final ViolationWindowActivity.ViolationWindowAdapter adapter;

    WindowItemClickListener(ViolationWindowActivity.ViolationWindowAdapter windowAdapter) {
        this.adapter = windowAdapter;
    }

    @Override
    public void onClick(View arg0) {
    }
}
