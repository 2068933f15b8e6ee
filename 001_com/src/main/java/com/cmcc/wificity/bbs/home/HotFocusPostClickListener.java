/*
 * Opens the detail screen for one post on the focus page. createCategoryView attaches one instance
 * to each post row, together with the post that row shows.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSActionDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.bbs.bean.PostBean;

/**
 * Opens the detail screen for the topic's category: 1 and 4 common, 2 vote, 3 action.
 */
final class HotFocusPostClickListener implements View.OnClickListener {
	final HotFocusFragment fragment;
	private final PostBean post;
	HotFocusPostClickListener(HotFocusFragment fragment, PostBean post) {
		this.fragment = fragment;
		this.post = post;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		String categoryId = post.getTopicCategoryId();
		Intent intent = new Intent();
		// Category ids are compared as strings, so a null id matches no branch.
		if("1".equals(categoryId) || "4".equals(categoryId)) {
			intent.setClass(fragment.context, BBSCommonDetailActivity.class);
		} else if("2".equals(categoryId)) {
			intent.setClass(fragment.context, BBSVoteDetailActivity.class);
		} else if("3".equals(categoryId)) {
			intent.setClass(fragment.context, BBSActionDetailActivity.class);
		}
		// The topic id is passed under the key topicid, whichever detail screen was chosen.
		intent.putExtra("topicid", post.getTopicId());	
		fragment.startActivity(intent);
	}
}
