/*
 * Toggles whether the current topic is saved as a favorite in the local topic_info table, after
 * checking login through SessionManager. For a logged-in user, the row is deleted or inserted
 * according to activity.favorited. That flag is then flipped, the star background is swapped and a
 * toast is shown. For a logged-out user, the login screen is started for a result with request
 * code 0.
 */
package com.obvalin.universitycommunity;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.DbHelper;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.util.SessionManager;

final class TopicCollectClickListener implements View.OnClickListener {
	final TopicDetailActivity activity;

	TopicCollectClickListener(TopicDetailActivity topicDetailActivity) {
		super();
		this.activity = topicDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		DebugLogger.logError("test", (new StringBuilder("收藏 mTopicId:"))
				.append(this.activity.topicId).toString());
		this.activity.loginChecker = SessionManager.getInstance(this.activity);
		if (this.activity.loginChecker.isLoggedIn()) {
			DbHelper dbHelper = new DbHelper(this.activity);
			DebugLogger.logError("test", "iscollect:" + activity.favorited);
			if (this.activity.favorited) {
				// The match uses both topic id and user id, so only the current user's saved row
				// for this topic is removed.
				dbHelper.deleteRows(
						"topic_info",
						"id=? and userId=?",
						new String[] { this.activity.topicId, this.activity.currentUserId });
				this.activity.favorited = false;
				v.setBackgroundResource(R.drawable.uc_star_selector);
				Toast.makeText(
						this.activity,
						this.activity.getResources().getString(
								R.string.uc_collect_cancel), Toast.LENGTH_SHORT)
						.show();
				// Only removal sets this flag; adding a favorite leaves
				// TopicListFragment.needRefresh as it was.
				TopicListFragment.needRefresh = true;
			} else {
				// The row copies the topic's display fields from the activity plus the current
				// user id, with type fixed to "0".
				ContentValues contentValues = new ContentValues();
				
				
				contentValues.put("id", this.activity.topicId);
				contentValues.put("forumId", this.activity.forumId);
				contentValues.put("title",
						this.activity.title);
				contentValues.put("time",
						this.activity.time);
				contentValues.put("author",
						this.activity.author);
				contentValues.put("read",
						this.activity.readCount);
				contentValues.put("comment",
						this.activity.commentCount);
				contentValues.put("status",
						this.activity.status);
				contentValues.put("tagImage",
						this.activity.tagImage);
				contentValues.put("forumName",
						this.activity.forumName);
				contentValues.put("userId",
						this.activity.currentUserId);
				contentValues.put(
						"authorId",
						this.activity.authorId);
				contentValues.put("type", "0");

				dbHelper.insertRow("topic_info", contentValues);
				this.activity.favorited = true;
				v.setBackgroundResource(R.drawable.uc_star_selected);
				Toast.makeText(
						this.activity,
						this.activity.getResources().getString(
								R.string.uc_collect_success), Toast.LENGTH_SHORT)
						.show();
			}
			// Closed after either branch; the logged-out path never opens a helper.
			dbHelper.close();
			return;
		}
		
		this.activity.startActivityForResult(
				SessionManager.getLoginIntent(), 0);
	}
}
