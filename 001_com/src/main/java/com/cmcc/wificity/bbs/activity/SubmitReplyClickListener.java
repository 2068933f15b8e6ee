/*
 * Submits an inline reply to one comment from that comment row's own input box, after checking the
 * user is signed in and the text is not blank.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CommentBean;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class SubmitReplyClickListener implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final EditText input;
	private final LinearLayout layout;
	private final CommentBean comment;

	SubmitReplyClickListener(BBSCommonDetailActivity.CommentViewHolder holder,
			EditText input, LinearLayout layout,
			CommentBean comment) {
		this.holder = holder;
		this.input = input;
		this.layout = layout;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {

		if (LoginSession.getInstance(holder.activity)
				.isLoggedIn()) {
			// The text is read before the box is cleared, so clearing does not change what is
			// sent.
			String replyContent = input.getText().toString();
			if (TextUtils.isEmpty(replyContent.trim())) {
				Toast.makeText(holder.activity,
						"请输入回复内容", Toast.LENGTH_SHORT)
						.show();
			} else {

				// On a valid reply the box is emptied and its layout hidden before the request is
				// made.
				input.setText("");
				layout.setVisibility(View.GONE);
				// The comment's post id is the reply target; title, topic id from getTopicId1 and
				// form id come from the activity's topicBean, with flag "0" and no tag.
				holder.activity.submitReply(
						comment.getPostid(),
						holder.activity.topicBean
								.getTopicTitle(),
						replyContent,
						holder.activity.topicBean
								.getTopicId1(),
						holder.activity.topicBean
								.getFormid(), "0", null);

			}
		} else {
			// A user not signed in is sent to login and shown a toast, and the typed text stays in
			// the box.
			LoginRedirect
					.openLoginActivity(holder.activity);
			Toast.makeText(holder.activity, "请先登录后操作",
					Toast.LENGTH_SHORT).show();
		}
	}
}
