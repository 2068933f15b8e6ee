/*
 * Back button handler for the image viewer; a click finishes the activity.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

/** BBS社区图片主界面 */
final class ShowImgBackListener implements View.OnClickListener {
	final BBSShowImgActivity activity;

	ShowImgBackListener(BBSShowImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
