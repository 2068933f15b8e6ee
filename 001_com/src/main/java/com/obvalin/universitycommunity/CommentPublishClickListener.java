/*
 * Opens the comment composer for the current topic, passing title, hint, topic id and request code
 * "3" as extras. In debug mode the composer starts directly. Otherwise the composer intent is
 * handed to CheckLoginInfoActivity under "actionIntent", with requestCode 1.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;

final class CommentPublishClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentPublishClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent();
        i.setClassName("com.cmcc.wificity", PublishCommentActivity.class.getName());
        i.putExtra("title", activity.getString(R.string.uc_comment_str));
        i.putExtra("hint", activity.getString(R.string.uc_content_hint));
        i.putExtra("id", activity.topicId);
        // This "3" is a String extra for the composer. It is separate from the int request code 1
        // used to start the activity.
        i.putExtra("requestCode", "3");
        if (UserInfoManager.debugMode) {
            activity.startActivityForResult(i, 1);
        } else {
            Intent checkLoginInfoActivity = new Intent(activity,
                    CheckLoginInfoActivity.class);
            checkLoginInfoActivity.putExtra("actionIntent", i);
            checkLoginInfoActivity.putExtra("requestCode", 1);
            // Both paths start with request code 1, so the activity sees the same code whichever
            // route ran.
            activity.startActivityForResult(checkLoginInfoActivity,
                    1);
        }
    }
}
