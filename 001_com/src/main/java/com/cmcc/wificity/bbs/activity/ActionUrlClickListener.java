/*
 * Click handler for the post's jump button. It reads the activity's androidUrl through
 * PostDetailScrollCallback at the moment of the click.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * android跳转按钮监听器
 * 
 * 
 */
final class ActionUrlClickListener implements android.view.View.OnClickListener
{
    final PostDetailScrollCallback owner;

    ActionUrlClickListener(PostDetailScrollCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if (owner.activity.androidUrl.toLowerCase().startsWith("http"))
        {
            owner.activity.startWebActivity(owner.activity.androidUrl);
        }
        else
        {
            owner.activity.startAppActivity(owner.activity.androidUrl);
        }

    }
};
