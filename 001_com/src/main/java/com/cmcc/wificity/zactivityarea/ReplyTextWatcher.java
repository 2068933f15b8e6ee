/*
 * Leaves reply mode when the user edits into the reply prefix. For example, deleting "：" from "回复
 * X：" leaves text that no longer starts with the prefix, so lastCmtText and replyCmtId are cleared
 * and the input is emptied.
 */
package com.cmcc.wificity.zactivityarea;

import android.text.Editable;
import android.text.TextWatcher;

import com.cylalix.wicity.core.StringUtil;

final class ReplyTextWatcher implements TextWatcher {
	final AADetailActivity activity;

	ReplyTextWatcher(AADetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if ((!StringUtil.isNullOrEmpty(this.activity.lastCmtText))
				&& (null != s)
				&& (null != s.toString())
				&& (!s.toString().startsWith(this.activity.lastCmtText))) {
			// lastCmtText must be emptied before setText, because setText calls afterTextChanged
			// again. The empty prefix makes the check fail and stops the loop.
			this.activity.lastCmtText = "";
			this.activity.replyCmtId = "";
			this.activity.commentInput.setText(this.activity.lastCmtText);
			this.activity.commentInput.setSelection(this.activity.lastCmtText
					.length());
		}
	}
}
