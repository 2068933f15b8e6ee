/*
 * On each click, passes the owning activity to UpdateNicknameActivity.checkNickname.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

/**
 * 操作的点击事件
 */
final class UpdateNicknameClickListener implements View.OnClickListener{
    final UpdateNicknameActivity activity;

    UpdateNicknameClickListener(UpdateNicknameActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View v) {
    	UpdateNicknameActivity.checkNickname(this.activity);
    }
}
