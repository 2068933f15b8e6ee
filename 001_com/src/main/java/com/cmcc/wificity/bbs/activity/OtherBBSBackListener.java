/*
 * Back button handler for another user's BBS page; a click finishes the owning activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** BBS社区他人主页返回按钮监听器 */
final class OtherBBSBackListener implements View.OnClickListener {
	final BBSOtherBBSActivity activity;

	OtherBBSBackListener(BBSOtherBBSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
