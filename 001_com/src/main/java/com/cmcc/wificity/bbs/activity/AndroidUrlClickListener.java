/*
 * Click handler for the post's jump button. It reads the activity's androidUrl through
 * PostDetailCallback when the button is tapped.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/**
 * android跳转按钮监听器
 * 
 * 
 */
final class AndroidUrlClickListener implements android.view.View.OnClickListener
{
    final PostDetailCallback owner;
    
    AndroidUrlClickListener(PostDetailCallback owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v)
    {
        // The value is lower-cased before the test, so "Http..." counts as a web link. Anything
        // else is treated as an in-app target.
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
