/*
 * Dialog button listener for PublishTopicActivity that dismisses its dialog whichever button was
 * pressed.
 */
package com.obvalin.universitycommunity;

import android.content.DialogInterface;

/**
 * @Title: DismissDialogClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 取消或销毁弹出框
 */
final class DismissDialogClickListener implements
		DialogInterface.OnClickListener {
	final PublishTopicActivity activity;

	DismissDialogClickListener(PublishTopicActivity topicActivity) {
		activity = topicActivity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
