/*
 * Applies a forum chosen from the popup list: it records the name and id on PublishTopicActivity,
 * closes the popup, updates the counter and selector text, and calls sendMessageAuto(true).
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.model.ForumObject;

/**
 * @Title: PublishForumItemClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 选择板块
 */
final class PublishForumItemClickListener implements AdapterView.OnItemClickListener {
	final PublishTopicActivity activity;

	PublishForumItemClickListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		ForumObject forum = (ForumObject) activity.mForumList
				.get(position);
		activity.forumName = forum.forumName;
		activity.forumId = forum.forumId;
		// the forum management section needs posting permission
		if (activity.forumName.equals("版务管理")
				&& !UserInfoManager.isLoaded) {
			Toast.makeText(activity, "对不起，你没有在此板块发帖的权限",
					Toast.LENGTH_SHORT).show();
			return;
		}

		activity.forumPopup.dismiss();
		// Uses the same counter format as TopicTextWatcher, e.g. content of length 12 gives
		// "[name]已输入12字".
		activity.countText.setText("[" + activity.forumName + "]" + "已输入"
				+ activity.contentEdit.getText().length() + "字");
		activity.forumChoiceText.setText(activity.forumName);
		activity.sendMessageAuto(true);
	}
}
