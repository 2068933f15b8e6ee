/*
 * Watches the chat input on the car detail screen and leaves reply mode once the user edits away
 * the reply prefix.
 */
package com.cmcc.wificity.violation.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class PlateInputWatcher implements TextWatcher {
	final CarDetailActivity owner;

	PlateInputWatcher(CarDetailActivity carDetailActivity) {
		this.owner= carDetailActivity;
	}

	public final void afterTextChanged(Editable s)
	{
		// Acts only while a prefix is set. With prefix "@A ", editing the text to "x" clears the
		// prefix, sets replyMode to 0, empties the input and resets the button label to "吐槽".
		if (!TextUtils.isEmpty(this.owner.placeholderText) && (!s.toString().startsWith(this.owner.placeholderText)))
		{
			this.owner.placeholderText = "";
			this.owner.replyMode = 0;
			// This setText fires the watcher again, but placeholderText is already empty by then,
			// so the check stops a second pass.
			this.owner.chatInput.setText(this.owner.placeholderText);
			this.owner.chatButton.setText("吐槽");
		}
	}
	public final void beforeTextChanged(CharSequence s, int start, int count, int after){}
	public final void onTextChanged(CharSequence s, int start, int before, int count){}
}
