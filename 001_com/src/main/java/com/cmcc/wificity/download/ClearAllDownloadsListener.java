/*
 * Dialog click handler that asks DownloadManager to delete inactive downloads through the page's
 * content resolver, whichever button was pressed.
 */
package com.cmcc.wificity.download;

import android.content.DialogInterface;

final class ClearAllDownloadsListener implements DialogInterface.OnClickListener {
	final DownloadPage page;

	ClearAllDownloadsListener(DownloadPage downloadPage) {
		this.page = downloadPage;
	}

	public final void onClick(DialogInterface dialog, int which) {
		DownloadManager.deleteInactive(page.getContentResolver());
	}
}
