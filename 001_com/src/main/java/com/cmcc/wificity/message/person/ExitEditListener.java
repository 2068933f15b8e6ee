package com.cmcc.wificity.message.person;

import android.view.View;

import com.cmcc.wificity.R;

/**
 * Leaves edit mode without deleting anything. It clears both select-all flags, resets both views
 * to select mode 0, hides the edit bar and re-enables paging and tabs.
 */
final class ExitEditListener implements View.OnClickListener {
    final MessageActivity activity;

    ExitEditListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	MessageActivity.access$3200(this.activity, 1);
        MesActivityUserMessageView.allChecked = false;
        MesActivityPersonView.allChecked = true;
        this.activity.personView.setSelectMode(0);
        this.activity.userMessageView.setSelectMode(0);
        this.activity.editBar.setVisibility(View.GONE);
        this.activity.rightButton.setBackgroundResource(R.drawable.msg_btn_edit);
        this.activity.viewPager.setViewPagerEnable(true);
        this.activity.tabIndicator.setTabPageIndicatorEnable(true);
    }
}
