/*
 * Keeps the user posts list in step with broadcasts from other screens. A "delete" action removes
 * the post whose topic id matches the "topicid" extra. A "refresh_item" action copies the new view
 * and reply counts onto the matching post. In both cases only the first match changes, and then
 * the adapter is told to redraw.
 */
package com.cmcc.wificity.bbs.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cmcc.wificity.bbs.bean.PostBean;

final class PostChangeReceiver extends BroadcastReceiver {

	final UserPostsFragment owner;

	PostChangeReceiver(UserPostsFragment userPostsFragment) {
		this.owner = userPostsFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String actionString = intent.getAction();
		if ("delete".equals(actionString)) {
			String topicId = intent.getStringExtra("topicid");
			if (owner.posts == null)
				return;
			for (int i = 0; i < owner.posts.size(); i++) {
				if (owner.posts.get(i).getTopicId().equals(topicId)) {
					owner.posts.remove(owner.posts.get(i));
					owner.adapter.notifyDataSetChanged();
					break;
				}
			}

		} else if ("refresh_item".equals(actionString)) {
			String topicId = intent.getStringExtra("topicid");
			String viewCnt = intent.getStringExtra("views_count");
			String replyCnt = intent.getStringExtra("reply_count");
			// Returns early when no id arrived or no page has loaded yet, because the list and the
			// adapter stay null until the first result is shown.
			if (TextUtils.isEmpty(topicId) || null == owner.posts || null == owner.adapter) {
				return;
			}
			for (int i = 0; i < owner.posts.size(); i++) {
				PostBean post = owner.posts.get(i);
				if (topicId.equals(post.getTopicId())) {
					post.setTopicViews(viewCnt);
					post.setTopicReplies(replyCnt);
					owner.adapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}
}
