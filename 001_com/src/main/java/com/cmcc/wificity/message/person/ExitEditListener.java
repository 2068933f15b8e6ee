/*
 * Click handler that leaves the message screen's edit mode. It sets the activity's is_edit to 1,
 * resets the shared static edit and check flags, puts both page views back in mode 0, hides the
 * edit bar and re-enables paging and tabs.
 */
package com.cmcc.wificity.message.person;

import android.view.View;

import com.cmcc.wificity.R;

final class ExitEditListener implements View.OnClickListener {
    final MessageActivity activity;

    ExitEditListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	this.activity.is_edit = 1;
        MesActivityUserMessageView.editMode = false;
        MesActivityPersonView.allChecked = true;
        this.activity.view1.setSelectMode(0);
        this.activity.view2.setListMode(0);
        this.activity.mLinearLayout.setVisibility(View.GONE);
        this.activity.title_right_icon_bianji.setBackgroundResource(R.drawable.msg_btn_edit);
        this.activity.mViewPager.setViewPagerEnable(true);
        this.activity.mPageIndicator.setTabPageIndicatorEnable(true);
    }
}
