/*
 * Inserts the tapped emoticon into PublishTopicActivity's content field, reaching the activity
 * through the EmotionButtonClickListener that created it, and then closes the picker dialog.
 */
package com.obvalin.universitycommunity;

import android.app.Dialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.common.EmoticonResources;
import com.obvalin.universitycommunity.util.EmoticonUtil;

/**
 * @Title: EmotionItemClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 表情选择
 */
final class EmotionItemClickListener implements
		AdapterView.OnItemClickListener {
	private final Dialog dialog;
	final EmotionButtonClickListener owner;

	EmotionItemClickListener(
			EmotionButtonClickListener buttonListener, Dialog emotionDialog) {
		owner = buttonListener;
		dialog = emotionDialog;
	}

	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The grid position indexes EmoticonResources.emoticonNames; the bracketed name becomes a
		// SpannableString from EmoticonUtil and is inserted at the selection start.
		String emoticonName = EmoticonResources.emoticonNames.get(position);
		SpannableString emoticonText = EmoticonUtil
				.buildEmoticonText(owner.activity, "[" + emoticonName + "]");
		int i = owner.activity.contentEdit.getSelectionStart();
		owner.activity.contentEdit.getText().insert(i, emoticonText);
		dialog.dismiss();
	}
}
