/*
 * Click handler for an icon on ViolationBookFragment. Every click asks the fragment to refresh
 * through onResumeRefresh.
 */
package com.cmcc.wificity.violation.activity;

import android.view.View;

// 图标点击事件
final class PageActionClickListener implements View.OnClickListener {
    final ViolationBookFragment fragment;

    PageActionClickListener(ViolationBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onResumeRefresh();
    }
}
