/*
 * Completion listener for the media scan that ShowImgDownloadCallback starts after a download; it
 * holds that callback and does nothing when the scan ends.
 */
package com.cmcc.wificity.bbs.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** BBS社区图片主界面 */
final class ShowImgScanListener implements
		MediaScannerConnection.OnScanCompletedListener {
	final ShowImgDownloadCallback callback;

	ShowImgScanListener(ShowImgDownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
	}
}
