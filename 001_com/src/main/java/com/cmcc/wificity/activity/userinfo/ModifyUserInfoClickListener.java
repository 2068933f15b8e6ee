/*
 * Click handler that opens UserInfoModifyActivityNew from UserInfoActivityNew with no extras; the
 * clicked view is not inspected.
 */
package com.cmcc.wificity.activity.userinfo;

import android.content.Intent;
import android.view.View;

final class ModifyUserInfoClickListener implements View.OnClickListener{
    final UserInfoActivityNew activity;

    ModifyUserInfoClickListener(UserInfoActivityNew userInfoActivity){
        activity = userInfoActivity;
    }
    public final void onClick(View v)
    {
        activity.startActivity(new Intent(activity, UserInfoModifyActivityNew.class));
    }
}
