package com.cmcc.wificity.busplusnew;

import android.view.inputmethod.InputMethodManager;

import com.cmcc.wificity.busplusnew.bean.CygcCommentBean;

	class TopicDetailCommentScrollTask implements Runnable {
		 final TopicDetailPostJumpListener parent;
		private final int pos;

		 TopicDetailCommentScrollTask(
				TopicDetailPostJumpListener listener, int paramInt) {
			parent = listener;
			pos = paramInt;
		}

		@Override
		public void run() {
			// Scrolls to the comment at adapter index pos, offset by the header views.
			this.parent.activity.commentlistview
 .setSelection(this.parent.activity.commentlistview
					.getHeaderViewsCount() + this.pos);
			// Enters reply-to-comment mode. The editor gets a prefix naming the author, flag 1
			// tells TopicDetailReplyListener this is a reply, and temp_postid holds the target comment.
			this.parent.activity.reply_content = ("回复给" + this.parent.activity.commentlist
					.get(this.pos).getUsername()+":");
			this.parent.activity.temp_postid = this.parent.activity.commentlist
					.get(this.pos).getPostid();
			this.parent.activity.replyPostId = "";
			this.parent.activity.flag = 1;

			this.parent.activity.editext
					.setText(this.parent.activity.reply_content);
			this.parent.activity.editext
					.setSelection(this.parent.activity.reply_content.length());
			// The tag holds the prefix length; TopicDetailReplyListener resets it to "0" after a successful send.
			this.parent.activity.editext.setTag(String
					.valueOf(this.parent.activity.reply_content.length()));
			this.parent.activity.editext.setFocusable(true);
			// Flag 2 is InputMethodManager.SHOW_FORCED.
			this.parent.activity.imm.showSoftInput(
					this.parent.activity.editext, InputMethodManager.SHOW_FORCED);

			this.parent.activity.hideBottomView();
		}
	}
