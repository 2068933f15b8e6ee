/*
 * Requests the next page of replies under one comment on click, building a query URL from the
 * topic, the comment's current reply page and its post id, then running ReplyListParser with a
 * ReplyPageCallback that merges the result into the comment at position.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.net.ReplyListParser;

final class LoadMoreRepliesClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final CommentBean comment;
	private final int position;

	LoadMoreRepliesClickListener(BBSCommonDetailActivity.CommentViewHolder holder,
			CommentBean comment, int position) {
		this.holder = holder;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// replyPage is one past the stored page, so a comment on page 1 fetches page 2, three
		// replies at a time.
		String url = "http://203.0.113.10:8787"
				+ "/bbs_cms/client/post/findReplyPageInfo.action?"
				+ "topicId="
				+ holder.activity.topicId
				+ "&replyPage="
				+ (comment.getReplylist_page() + 1)
				+ "&replyPageSize=3&pageFlag=1&postId="
				+ comment.getPostid();
		// The userId filter is added only when the filter label shows text other than 只看楼主 and a
		// userId is set.
		if (!"只看楼主".equals(holder.activity.floorFilterText
				.getText().toString())
				&& holder.activity.userId != null) {
			url += "&userId=" + holder.activity.userId;
		}

		ReplyListParser replyParser = new ReplyListParser(
				holder.activity, url);
		// The callback must be set before execute so the parser's start and result events reach
		// it.
		replyParser.callback = new ReplyPageCallback(this, position);
		replyParser.execute();
	}
}
