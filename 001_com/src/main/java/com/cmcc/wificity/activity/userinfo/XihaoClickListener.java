/*
 * Calls the owning UserinfoXihaoActivity's saveSelection on every click of its view.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class XihaoClickListener implements View.OnClickListener
{
    final UserinfoXihaoActivity activity;

    XihaoClickListener(UserinfoXihaoActivity userinfoXihaoActivity)
    {
        this.activity = userinfoXihaoActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.activity.saveSelection();
    }
}
