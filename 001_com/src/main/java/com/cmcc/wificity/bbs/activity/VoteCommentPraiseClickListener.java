package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.bbs.bean.CommentBean;

final class VoteCommentPraiseClickListener implements View.OnClickListener {
	
	private final CommentBean bean;
	private final TextView textView;
	final BBSVoteDetailActivity.CommentAdapter adapter;
	
	VoteCommentPraiseClickListener(
			BBSVoteDetailActivity.CommentAdapter adapter, CommentBean bean, TextView textView) {
		this.adapter = adapter;
		this.bean = bean;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		// Picks the call from the bean's current praised state. Both pass 0, the post id and the
		// view to update.
		if (bean.isPraised()) {
			BBSVoteDetailActivity.cancelPraise(adapter.activity, 0, bean.getPostid(), textView);
		} else {
			BBSVoteDetailActivity.praise(adapter.activity, 0, bean.getPostid(), textView);
		}
		
	}

}
