/*
 * Keeps PublishTopicActivity's counter label in step with the content field, showing the forum
 * name and the current text length after each change.
 */
package com.obvalin.universitycommunity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * @Title: TopicTextWatcher.java
 * @Package com.obvalin.universitycommunity
 * @Description: 圈子内容输入字数统计
 */
final class TopicTextWatcher implements TextWatcher {
	int beforeLength;
	int selectionStart;
	final PublishTopicActivity activity;

	TopicTextWatcher(PublishTopicActivity topicActivity) {
		activity = topicActivity;
		beforeLength = 0;
		selectionStart = 0;
	}

	public final void afterTextChanged(Editable editable) {
		// The length counts every char of the text, so an emoticon inserted as its bracketed name
		// adds that name's characters.
		activity.countText.setText("[" + activity.forumName + "]" + "已输入"
				+ editable.toString().length() + "字");
	}

	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
		// Records the text length and cursor position before each edit into the package-visible
		// fields.
		beforeLength = text.length();
		selectionStart = activity.contentEdit.getSelectionStart();
	}

	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}
}
