package com.cmcc.wificity.violation.activity;

import android.view.View;

// 图标点击事件
final class PageActionClickListener implements View.OnClickListener {
    final ViolationBookFragment listener;

    PageActionClickListener(ViolationBookFragment routeRecommendActivity) {
        this.listener = routeRecommendActivity;
    }

    @Override
    public final void onClick(View v) {
        listener.onResumeRefresh();
    }
}
