/*
 * Click handler that leaves edit mode the same way as ExitEditListener. It also deletes the
 * selected items on the visible page, then re-enables paging and tabs.
 */
package com.cmcc.wificity.message.person;

import android.view.View;

import com.cmcc.wificity.R;

final class ExitEditRefreshListener implements View.OnClickListener {
    final MessageActivity activity;

    ExitEditRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	this.activity.is_edit = 1;
        this.activity.mLinearLayout.setVisibility(View.GONE);
        this.activity.title_right_icon_bianji.setBackgroundResource(R.drawable.msg_btn_edit);
        MesActivityUserMessageView.editMode = false;
        MesActivityPersonView.allChecked = true;
        this.activity.view1.setSelectMode(0);
        this.activity.view2.setListMode(0);
        // currentPage decides the cast. With 0, the page at the pager's current index is treated
        // as a MesActivityPersonView; with any other value, as a MesActivityUserMessageView. If
        // the page has the other type, the cast throws ClassCastException.
        if (this.activity.currentPage == 0) {
            ((MesActivityPersonView) this.activity.pageViews.get(this.activity.mViewPager.getCurrentItem())).deleteSelected();
        } else {
            ((MesActivityUserMessageView) this.activity.pageViews.get(this.activity.mViewPager.getCurrentItem())).deleteSelected();
        }
        this.activity.mViewPager.setViewPagerEnable(true);
        this.activity.mPageIndicator.setTabPageIndicatorEnable(true);
    }
}
