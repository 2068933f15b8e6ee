/*
 * Closes the feedback screen: any click on the attached view finishes HomeUserFeedbackMain.
 */
package com.cmcc.wificity.activity;

import android.view.View;

/**
 * 关闭按钮。
 */
final class FeedbackCloseListener implements View.OnClickListener {
	final HomeUserFeedbackMain activity;

	FeedbackCloseListener(HomeUserFeedbackMain homeuserfeedbackmain) {
		activity = homeuserfeedbackmain;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
