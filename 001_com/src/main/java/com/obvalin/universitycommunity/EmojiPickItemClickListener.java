/*
 * Inserts an emoticon chosen in a picker dialog into the letter's content field, then closes the
 * dialog.
 */
package com.obvalin.universitycommunity;

import android.app.Dialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.common.EmoticonResources;
import com.obvalin.universitycommunity.util.EmoticonUtil;

final class EmojiPickItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final SendInternalLetterActivity sendLetterActivity;
	
	private final Dialog dialog;
	
	EmojiPickItemClickListener(SendInternalLetterActivity activity, Dialog dialog) {
		sendLetterActivity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The name at the tapped grid position is wrapped in square brackets, so smile becomes
		// [smile]. EmoticonUtil then turns that text into a spannable.
		SpannableString cs = EmoticonUtil.buildEmoticonText(sendLetterActivity, (new StringBuilder())
		    .append("[")
		    .append(EmoticonResources.emoticonNames.get(position))
		    .append("]")
		    .toString());
		// The emoticon is inserted at getSelectionStart. If text is selected, the emoticon goes in
		// front of the selection and the selection is kept.
		int cursor = sendLetterActivity.contentEdit.getSelectionStart();
		sendLetterActivity.contentEdit.getText()
		    .insert(cursor, cs);
		dialog.dismiss();
	}
}
