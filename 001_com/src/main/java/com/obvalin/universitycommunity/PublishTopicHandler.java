/*
 * Applies on the Handler's thread the results that ForumListCallback posts. Message 1 replaces
 * mForumList with the delivered list and refreshes forumAdapter, message 2 toasts the server
 * message from a ResultPage, and message 3 toasts the connection error; other codes are ignored.
 */
package com.obvalin.universitycommunity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.ResultPage;

import java.util.ArrayList;

/**
 * @Title: PublishTopicHandler.java
 * @Package com.obvalin.universitycommunity
 * @Description: 圈子发帖Handler
 */
final class PublishTopicHandler extends Handler {
	final PublishTopicActivity activity;

	PublishTopicHandler(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			// Clearing before addAll leaves the list holding exactly the latest response.
			activity.mForumList.clear();
			activity.mForumList.addAll((ArrayList) message.obj);
			activity.forumAdapter.notifyDataSetChanged();

			if (activity.mForumList != null) {
				activity.mForumList.size();
			}
			break;
		case 2:
			Toast.makeText(activity, ((ResultPage) message.obj).secondText, Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
