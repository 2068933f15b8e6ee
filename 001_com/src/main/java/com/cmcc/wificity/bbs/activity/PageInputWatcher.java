package com.cmcc.wificity.bbs.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 输入页数监听器
 */
final class PageInputWatcher implements TextWatcher {

	final PageJumpActivity activity;

	PageInputWatcher(PageJumpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if (!TextUtils.isEmpty(s.toString())) {
			// Values above totalPage, and numbers too long for an int, are clamped to it. setText
			// runs this watcher again, but the new value is no longer above the limit.
			if (s.length() > 9 || Integer.parseInt(s.toString()) > activity.totalPage) {
				activity.page = activity.totalPage;
				activity.editText.setText(activity.page + "");
				// Keeps the cursor at the end after the replacement.
				activity.editText.setSelection(activity.editText.getText().toString().length());
			}
		}
	}
}
