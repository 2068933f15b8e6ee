package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSActionDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSCommonDetailActivity;
import com.cmcc.wificity.bbs.activity.BBSVoteDetailActivity;
import com.cmcc.wificity.bbs.bean.PostBean;

/** Opens the headline post of one pager page, on the detail screen its category names. */
final class PagerItemClickListener implements View.OnClickListener {

	final HomeFragment owner;
	final PostBean bean;

	PagerItemClickListener(HomeFragment owner, PostBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		String categoryId = bean.getTopicCategoryId();
		Intent intent = new Intent();
		if ("2".equals(categoryId)) {
			intent.setClass(owner.getActivity(), BBSVoteDetailActivity.class);
		} else if ("3".equals(categoryId)) {
			intent.setClass(owner.getActivity(), BBSActionDetailActivity.class);
		} else {
			intent.setClass(owner.getActivity(), BBSCommonDetailActivity.class);
		}
		intent.putExtra("topicid", bean.getTopicId());
		owner.startActivity(intent);
	}
}
