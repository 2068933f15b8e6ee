/*
 * Opens the comment editor for the current picture. The intent carries a title, a hint, the
 * activity's commentId and the request code "3". In debug mode the editor starts directly.
 * Otherwise the intent goes to the login check screen under the "actionIntent" extra.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;

final class ViewPictureCommentListener implements View.OnClickListener {
    final ViewPictureActivity activity;

    ViewPictureCommentListener(ViewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The target is named by package and class-name strings rather than by a class object.
        intent.setClassName("com.cmcc.wificity", PublishCommentActivity.class.getName());
        intent.putExtra("title", this.activity.getString(R.string.uc_comment_str));
        intent.putExtra("hint", this.activity.getString(R.string.uc_content_hint));
        intent.putExtra("id", this.activity.commentId);
        intent.putExtra("requestCode", "3");
        if (UserInfoManager.debugMode) {
            this.activity.startActivity(intent);
            return;
        }
        Intent loginCheck = new Intent(this.activity, CheckLoginInfoActivity.class);
        loginCheck.putExtra("actionIntent", intent);
        this.activity.startActivity(loginCheck);
    }
}
