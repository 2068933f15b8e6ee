/*
 * Opens the comment-publishing screen for the picture shown in BigPictureActivity, passing a
 * title, a hint and the picture's objectId as extras. In debug mode the screen starts directly;
 * otherwise the request first goes through CheckLoginInfoActivity, which carries the real intent
 * as an extra. Either way the activity gets its result under request code 1.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;

final class CommentClickListener implements View.OnClickListener {
	final BigPictureActivity activity;

	CommentClickListener(BigPictureActivity bigPictureActivity) {
		activity = bigPictureActivity;
	}

	@Override
	public final void onClick(View v){
		Intent actionIntent = new Intent();
		actionIntent.setClassName("com.cmcc.wificity",
				PublishCommentActivity.class.getName());
		actionIntent.putExtra("title",
				activity.getString(R.string.uc_comment_str));
		actionIntent
				.putExtra("hint", activity.getString(R.string.uc_content_hint));
		actionIntent.putExtra("id", activity.objectId);
		// This extra is the string "3", while the request code given to startActivityForResult is
		// the int 1, so the two values do not match.
		actionIntent.putExtra("requestCode", "3");
		int requestCode = 1;
		// The debug flag skips the login check and starts the target intent directly.
		if (UserInfoManager.debugMode) {
			activity.startActivityForResult(actionIntent, requestCode);
		} else {
			// 先检查登录信息，再执行目标意图
			Intent checkLoginIntent = new Intent(activity,
					CheckLoginInfoActivity.class);
			checkLoginIntent.putExtra("actionIntent",
					actionIntent);
			checkLoginIntent.putExtra(
					"requestCode", requestCode);
			activity.startActivityForResult(checkLoginIntent, requestCode);
		}		
	}
}
