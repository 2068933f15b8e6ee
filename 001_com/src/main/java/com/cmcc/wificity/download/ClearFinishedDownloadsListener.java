/*
 * Dialog click handler that ignores which button was pressed and asks DownloadManager to delete
 * completed downloads through the page's resolver.
 */
package com.cmcc.wificity.download;

import android.content.DialogInterface;

final class ClearFinishedDownloadsListener implements DialogInterface.OnClickListener {
	final DownloadPage page;

	ClearFinishedDownloadsListener(DownloadPage downloadPage) {
		this.page = downloadPage;
	}

	public final void onClick(DialogInterface dialog, int which) {
		DownloadManager.deleteCompleted(page.getContentResolver());
	}
}
