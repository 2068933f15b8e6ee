package com.cmcc.wificity.bbs.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 上一页：跳转到上一页
 */
final class PageJumpPreviousClickListener implements View.OnClickListener {
	
	final PageJumpActivity activity;

	PageJumpPreviousClickListener(PageJumpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.editText.getText().toString())) {
			Toast.makeText(activity, "请输入页数", Toast.LENGTH_SHORT).show();
		} else {
			activity.page = Integer.parseInt(activity.editText.getText().toString());
			// Never goes below 1: input 1 stays 1 and input 3 becomes 2.
			if (activity.page - 1 > 0) {
				activity.page = activity.page - 1;
				activity.editText.setText(activity.page + "");
			}
		}
		
	}
}
