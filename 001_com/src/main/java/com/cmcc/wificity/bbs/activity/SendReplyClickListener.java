/*
 * Sends the reply typed in the action-detail screen: users not signed in are sent to login, and a
 * signed-in user's text is checked against the stored prefix length before submitPost is called in
 * one of two modes picked by zeroCount.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class SendReplyClickListener implements android.view.View.OnClickListener {
	final BBSActionDetailActivity activity;

	SendReplyClickListener(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (LoginSession.getInstance(activity).isLoggedIn()) {
			// With no postBean loaded the click does nothing.
			if (null != activity.postBean) {

				String replyConent = activity.replyEdit.getText().toString();

				// 获取前缀的长度
				int prefixLength = 0;
				// A missing or non-numeric tag falls back to 0, meaning no prefix.
				try {
					prefixLength = Integer.parseInt(activity.replyEdit.getTag()
							.toString());
				} catch (Exception e) {
				}

				// Text equal to just the prefix is rejected: with a 7-character prefix the text
				// must be at least 8 characters long.
				if (activity.zeroCount == 0) {// 正常消息
					if (!TextUtils.isEmpty(replyConent.trim())
							&& replyConent.length() > prefixLength) {

						BBSActionDetailActivity.submitPost(activity, activity.postBean.getTopicId(),
								activity.postBean.getTopicTitle(), replyConent,
								activity.postBean.getTopicId(),
								activity.postBean.getFormid(), "1", null);
					} else {
						Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					// 获取回复内容
					String content = replyConent.substring(
							replyConent.indexOf(":") + 1, replyConent.length());

					// Only the text after the first colon must be non-blank; with no colon indexOf
					// gives -1 and the whole text is checked, so for 回复给abc:hi the checked part is
					// hi.
					if (!TextUtils.isEmpty(content.trim())
							&& replyConent.length() > prefixLength) {
						// This mode passes praiseSuffix, the flag "0" and tagText, where the
						// normal mode passes the topic id, "1" and null.
						BBSActionDetailActivity.submitPost(activity, activity.praiseSuffix,
								activity.postBean.getTopicTitle(), replyConent,
								activity.postBean.getTopicId(),
								activity.postBean.getFormid(), "0",
								activity.tagText);
					} else {
						Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		} else {
			LoginRedirect.openLoginActivity(activity);
			Toast.makeText(activity, "请先登录后操作", Toast.LENGTH_SHORT).show();
		}
	}
}
