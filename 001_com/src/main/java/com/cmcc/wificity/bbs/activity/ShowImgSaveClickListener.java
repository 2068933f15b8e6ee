/*
 * Save button in the image viewer: downloads the image link at the current position, and any
 * exception thrown while starting the download shows a failure toast.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.Toast;

/** BBS社区图片主界面 */
final class ShowImgSaveClickListener implements View.OnClickListener {
	final BBSShowImgActivity activity;

	ShowImgSaveClickListener(BBSShowImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			String imgLink = activity.images.get(activity.position);
			activity.downloadimg(imgLink);
		} catch (Exception e) {
			Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
