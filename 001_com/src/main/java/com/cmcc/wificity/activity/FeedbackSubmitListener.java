/*
 * Checks feedback text before sending it. The input is trimmed, every space is removed, and the
 * result is stored in the activity's content field, so " a b " becomes "ab". Empty text, or text
 * flagged by containsSpecialChars, shows an error and stops.
 */
package com.cmcc.wificity.activity;

import android.view.View;

/**
 * 提交反馈点击。
 */
final class FeedbackSubmitListener implements View.OnClickListener {
	final HomeUserFeedbackMain activity;

	FeedbackSubmitListener(HomeUserFeedbackMain homeuserfeedbackmain) {
		activity = homeuserfeedbackmain;
	}

	public final void onClick(View v) {
		activity.content = activity.contentInput.getText().toString().trim()
				.replace(" ", "");
		if (activity.content == null || activity.content.equals("")) {
			HomeUserFeedbackMain.showFeedbackError(activity,
					"\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A");
			return;
		}
		if (HomeUserFeedbackMain.containsSpecialChars(activity, activity.content)) {
			HomeUserFeedbackMain.showFeedbackError(activity,
					"\u5185\u5BB9\u5305\u542B\u7279\u6B8A\u5B57\u7B26,\u8BF7\u91CD\u65B0\u8F93\u5165");
		} else {
			// Only text that passed both checks reaches submitFeedback.
			HomeUserFeedbackMain.submitFeedback(activity);
		}
	}
}
