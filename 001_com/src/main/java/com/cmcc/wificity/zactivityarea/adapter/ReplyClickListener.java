package com.cmcc.wificity.zactivityarea.adapter;

import android.view.View;

import com.cmcc.wificity.zactivityarea.bean.CMTBean;

/** A comment row's reply button: hands the comment's id and author to the screen's listener. */
final class ReplyClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	private final CMTBean bean;

	ReplyClickListener(CommentListAdapter adapter, CMTBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		if (adapter.commentListener != null) {
			adapter.commentListener.onSubmit(bean.getCmtId(), bean.getCmtUserName());
		}
	}
}
