/*
 * Opens a user profile when the avatar on a post detail page is tapped, choosing the viewer's own
 * profile or another user's profile by comparing the logged-in user id with the post author's id
 * held in the activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.util.LoginSession;

final class AvatarClickListener implements android.view.View.OnClickListener
{

    final PostDetailCallback2 callback;

    AvatarClickListener(PostDetailCallback2 postdetailcallback2)
    {
        callback = postdetailcallback2;
    }

    @Override
    public final void onClick(View view)
    {
        // pendingText holds the author id copied from the loaded post, so a match means the viewer
        // wrote this post.
        if (LoginSession.getInstance(callback.activity).getUserId().equals(callback.activity.pendingText))
        {
            Intent intent = new Intent(callback.activity, BBSUserActivity.class);
            callback.activity.startActivity(intent);
            return;
        } else
        {
            Intent intent = new Intent(callback.activity, BBSOtherUserActivity.class);
            intent.putExtra("userid", callback.activity.pendingText);
            intent.putExtra("username", callback.activity.postBean.getNickname());
            callback.activity.startActivity(intent);
            return;
        }
    }
}
