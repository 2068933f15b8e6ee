/*
 * Shows how many characters are left for the letter's content after each edit.
 */
package com.obvalin.universitycommunity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 剩余字数监听
 */
final class RemainingCharWatcher implements TextWatcher {

	final SendInternalLetterActivity sendLetterActivity;
	
	RemainingCharWatcher(SendInternalLetterActivity activity) {
		sendLetterActivity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable s) {
		// The count is maxChars minus the current length, for example 140 - 25 = 115. It turns
		// negative if the text is longer than maxChars.
		sendLetterActivity.charsCountView.setText(String.valueOf(sendLetterActivity.maxChars - s.length()));
	}
}
