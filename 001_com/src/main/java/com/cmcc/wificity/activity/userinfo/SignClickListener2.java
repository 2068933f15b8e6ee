/*
 * Forwards every click on its view to UserSignActivity.access$4100 for the activity it was built
 * with.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class SignClickListener2 implements View.OnClickListener
{
    final UserSignActivity activity;

    SignClickListener2(UserSignActivity userSignActivity)
    {
        this.activity = userSignActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        UserSignActivity.access$4100(this.activity);
    }
}
