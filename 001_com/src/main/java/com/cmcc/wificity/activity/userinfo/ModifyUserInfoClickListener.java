package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

final class ModifyUserInfoClickListener implements View.OnClickListener{
    final UserInfoActivityNew activity;

    ModifyUserInfoClickListener(UserInfoActivityNew uiuan){
        activity = uiuan;
    }
    /**
     * Opens UserInfoModifyActivityNew without passing any extras from this activity.
     */
    public final void onClick(View paramAnonymousView)
    {
        activity.startActivity(new Intent(activity, UserInfoModifyActivityNew.class));
    }
}
