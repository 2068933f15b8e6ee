package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.bean.PostBean;

final class SearchResultItemClickListener implements View.OnClickListener {
	
	private final PostBean bean;
	final SearchDetailActivity.ResultAdapter adapter;

	SearchResultItemClickListener(SearchDetailActivity.ResultAdapter adapter, PostBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		String categoryId = bean.getTopicCategoryId();
		Intent intent=new Intent();
		// categoryId picks the screen: "1" and "4" common, "2" vote, "3" action detail. Each screen gets
		// the topic id as "topicid".
		if("1".equals(categoryId) || "4".equals(categoryId)){//普通帖子
			intent.setClass(adapter.activity, BBSCommonDetailActivity.class);
		}else if("2".equals(categoryId)){//投票帖子
			intent.setClass(adapter.activity, BBSVoteDetailActivity.class);
		}else if("3".equals(categoryId)){
			intent.setClass(adapter.activity, BBSActionDetailActivity.class);
		}
		intent.putExtra("topicid", bean.getTopicId());
		adapter.activity.startActivity(intent);
	}
	
}
