/*
 * Completion listener for the media scan that ShowImgSaveCallback starts after a save; it holds
 * that callback and does nothing when the scan ends.
 */
package com.cmcc.wificity.bbs.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** BBS社区图片主界面 */
final class ShowImgSaveScanListener implements
		MediaScannerConnection.OnScanCompletedListener {
	final ShowImgSaveCallback callback;

	ShowImgSaveScanListener(ShowImgSaveCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
	}
}
