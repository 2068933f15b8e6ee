/*
 * Inserts the chosen emoticon into PublishCommentActivity's content field at the cursor and closes
 * the picker dialog.
 */
package com.obvalin.universitycommunity;

import android.app.Dialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.common.EmoticonResources;
import com.obvalin.universitycommunity.util.EmoticonUtil;

/**
 * @Title: CommentEmotionClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 评论的表情
 */
final class CommentEmotionClickListener implements
		AdapterView.OnItemClickListener {
	private final Dialog dialog;
	final PublishCommentActivity activity;

	CommentEmotionClickListener(PublishCommentActivity commentActivity,
			Dialog emotionDialog) {
		activity = commentActivity;
		dialog = emotionDialog;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The grid position indexes EmoticonResources.emoticonNames, so the picker must list
		// emoticons in that same order; the name is wrapped in square brackets before EmoticonUtil
		// turns it into a SpannableString.
		String emoticonName = EmoticonResources.emoticonNames.get(position);
		SpannableString emoticonText = EmoticonUtil.buildEmoticonText(activity,
				"[" + emoticonName + "]");
		// Inserting at the selection start places the emoticon at the cursor, ahead of any
		// selected text.
		int i = activity.contentEdit.getSelectionStart();
		activity.contentEdit.getText().insert(i, emoticonText);
		dialog.dismiss();
	}
}
