/*
 * Back button handler for the posting screen; a click finishes the activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** BBS社区发帖返回按钮监听器 */
final class PostBackListener implements View.OnClickListener {
	final BBSPostActivity activity;

	PostBackListener(BBSPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
