/*
 * Handles the retry-or-delete dialog for the row at the page's selected packed position. Button 0
 * resets the download through DownloadPage.resetDownload, and any other button deletes it. Nothing
 * happens if the cursor cannot move to that position.
 */
package com.cmcc.wificity.download;

import android.content.DialogInterface;

final class RetryOrDeleteListener implements DialogInterface.OnClickListener {
	final DownloadPage page;

	RetryOrDeleteListener(DownloadPage downloadPage) {
		this.page = downloadPage;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (page.adapter.moveToPackedPosition(page.selectedPackedPosition)) {
			long downloadId = page.cursor.getLong(page.idColumn);
			if (which == 0) {
				DownloadPage.resetDownload(page, downloadId);
			} else {
				DownloadManager.deleteDownload(page.getContentResolver(), downloadId);
			}
		}
	}
}
