/*
 * Warns while typing when a message goes past its length limit. onTextChanged recomputes the
 * remaining allowance on every change and shows a long toast whenever it is negative; the other
 * two callbacks do nothing.
 */
package com.zentezo.xxt.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.zentezo.xxt.util.StringUtils;
import com.zentezo.xxt.view.NewToast;

class SendMessageTextWatcher implements TextWatcher {

	final SendMessageActivity activity;

	SendMessageTextWatcher(SendMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		int number = 0;

		// limit is 140 characters for Chinese text, 280 bytes otherwise
		if (StringUtils.isChinese(s)) {
			int cutCount = s.length();
			int msgLength = s.length();
			number = 140 - s.length();
		} else {
			int cutCount = s.toString().getBytes().length;
			int msgLength = s.length();

			// Bytes come from getBytes with the default charset, so a non-ASCII character can
			// count as several bytes; for example, 281 ASCII characters give -1 and a toast.
			number = 280
					- s.toString().getBytes().length;

		}
		if (number < 0) {
			NewToast.makeText(activity, "输入的文字已达到上限",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
