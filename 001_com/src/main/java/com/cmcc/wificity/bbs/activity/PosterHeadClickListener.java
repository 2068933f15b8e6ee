/*
 * Opens a profile when the poster's avatar is tapped. If the ids match, it opens the logged-in
 * user's own page; otherwise it opens the other user's page with the poster's id and nickname. It
 * reads userId and postBean from the activity at click time, after PostDetailCallback has filled
 * them.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * 发帖人头像点击监听器
 * 
 * 
 */
final class PosterHeadClickListener implements
        android.view.View.OnClickListener
{
    final PostDetailCallback owner;
    
    PosterHeadClickListener(PostDetailCallback owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v)
    {
        // The session id is compared with the poster's userId stored by the last successful load.
        if (LoginSession.getInstance(owner.activity).getUserId()
                .equals(owner.activity.userId))
        {
            Intent intent = new Intent(owner.activity, BBSUserActivity.class);
            owner.activity.startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(owner.activity,
                    BBSOtherUserActivity.class);
            // The other user's screen receives the poster's id under "userid" and the nickname
            // under "username".
            intent.putExtra("userid", owner.activity.userId);
            intent.putExtra("username", owner.activity.postBean.getNickname());
            owner.activity.startActivity(intent);
            
        }
    }
};
