/*
 * Opens the detail screen for one post: the post's topic category id chooses the activity, and the
 * topic id goes along as the "topicid" extra.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSActionDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.bbs.bean.PostBean;

/**
 * 点击监听
 */
final class PostClickListener implements View.OnClickListener {

	PostClickListener(HomeFragment homeFragment, PostBean bean) {
		this.post = bean;
		owner = homeFragment;
	}

	/**
	 * Captured when the listener is created, so each view opens the post it was bound to.
	 */
	private final PostBean post;
	final HomeFragment owner;

	@Override
	public void onClick(View view) {
		String categoryId = post.getTopicCategoryId();
		Intent intent = new Intent();
		// Category "1" opens the common detail, "2" the vote detail, and "3" the action detail.
		if ("1".equals(categoryId)) {
			intent.setClass(owner.getActivity(), BBSCommonDetailActivity.class);
		} else if ("2".equals(categoryId)) {
			intent.setClass(owner.getActivity(), BBSVoteDetailActivity.class);
		} else if ("3".equals(categoryId)) {
			intent.setClass(owner.getActivity(), BBSActionDetailActivity.class);
		}
		intent.putExtra("topicid", post.getTopicId());
		owner.startActivity(intent);
	}
}
