/*
 * Inserts the emoticon tapped in a picker into AAVoteActivity's comment box at the cursor, then
 * closes the dialog that holds the picker.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.Dialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.common.EmoticonResources;
import com.obvalin.universitycommunity.util.EmoticonUtil;

final class SpinnerItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final AAVoteActivity activity;

	SpinnerItemClickListener(AAVoteActivity voteActivity, Dialog dialog) {
		activity = voteActivity;
		dialog1 = dialog;
	}

	private final Dialog dialog1;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes emoticonNames, and the name is wrapped in square brackets before
		// EmoticonUtil styles it. Position 0 gives "[" plus the first name plus "]".
		SpannableString spannableString = EmoticonUtil.buildEmoticonText(
				this.activity.context,
				"[" + EmoticonResources.emoticonNames.get(position) + "]");
		int selectionStart = this.activity.commentEdit.getSelectionStart();
		// Inserting at the selection start keeps any text after the cursor in place.
		this.activity.commentEdit.getText().insert(selectionStart, spannableString);
		dialog1.dismiss();
	}
}
