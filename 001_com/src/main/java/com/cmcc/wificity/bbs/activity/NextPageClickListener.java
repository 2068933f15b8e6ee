/*
 * Raises the typed page by one, but not past totalPage, and writes it back into the box. An empty
 * box only gets a toast asking for a page number.
 */
package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 下一页：跳转到下一页
 */
final class NextPageClickListener implements View.OnClickListener {
	
	final PageJumpActivity activity;

	NextPageClickListener(PageJumpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.editText.getText().toString())) {
			Toast.makeText(activity, "请输入页数", Toast.LENGTH_SHORT).show();
		} else {
			activity.page = Integer.parseInt(activity.editText.getText().toString());
			// For example, with totalPage 5, typing 4 gives 5, while typing 5 leaves 5 and keeps
			// page at 5.
			if (activity.page + 1 <= activity.totalPage) {
				activity.page = activity.page + 1;
				activity.editText.setText(activity.page + "");
			}
		}
	}
}
