package com.cmcc.wificity.message.person;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * Leaves edit mode like ExitEditListener, and also deletes the selected rows of the page currently
 * shown.
 */
final class ExitEditRefreshListener implements View.OnClickListener {
    final MessageActivity activity;

    ExitEditRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	MessageActivity.access$3200(this.activity, 1);
        this.activity.editBar.setVisibility(View.GONE);
        this.activity.rightButton.setBackgroundResource(R.drawable.msg_btn_edit);
        MesActivityUserMessageView.allChecked = false;
        MesActivityPersonView.allChecked = true;
        this.activity.personView.setSelectMode(0);
        this.activity.userMessageView.setSelectMode(0);
        // Tab 0 must hold a MesActivityPersonView. Every other tab is cast to
        // MesActivityUserMessageView, so the page type at the current pager item has to match the
        // tab.
        if (this.activity.currentTab == 0) {
            ((MesActivityPersonView) this.activity.pageViews.get(this.activity.viewPager.getCurrentItem())).deleteSelected();
        } else {
            ((MesActivityUserMessageView) this.activity.pageViews.get(this.activity.viewPager.getCurrentItem())).deleteSelected();
        }
        this.activity.viewPager.setViewPagerEnable(true);
        this.activity.tabIndicator.setTabPageIndicatorEnable(true);
    }
}
