/*
 * Checks the typed page. When it lies in 1..totalPage, broadcasts a "pageJump" intent carrying the
 * page and the activity's uuid, then closes. An empty box or an out-of-range number only shows a
 * toast.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class PageJumpConfirmClickListener implements View.OnClickListener {
	
	final PageJumpActivity activity;

	PageJumpConfirmClickListener(PageJumpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String pageNum = activity.editText.getText().toString();
		if (TextUtils.isEmpty(pageNum)) {
			Toast.makeText(activity, "请输入页数", Toast.LENGTH_SHORT).show();
		} else {
			int pagei = Integer.parseInt(pageNum);
			// Zero and negative numbers fail here. For example, with totalPage 7 only 1 through 7
			// are sent.
			if (pagei > 0 && pagei <= activity.totalPage) {
				Intent intent = new Intent("pageJump");
				intent.putExtra("page", pagei);
				intent.putExtra("uuid", activity.uuid);
				activity.sendBroadcast(intent);
				
				activity.finish();
			} else {
				Toast.makeText(activity, "页数不合法", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
