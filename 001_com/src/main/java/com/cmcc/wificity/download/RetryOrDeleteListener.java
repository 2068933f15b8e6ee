package com.cmcc.wificity.download;

import android.content.DialogInterface;

final class RetryOrDeleteListener implements DialogInterface.OnClickListener {
	final DownloadPage page;

	RetryOrDeleteListener(DownloadPage downloadPage) {
		this.page = downloadPage;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (page.adapter.moveToPosition(page.selectedPosition)) {
			long downloadId = page.downloadCursor.getLong(page.idColumn);
			if (which == 0) {
				page.retryDownload(downloadId);
			} else {
				DownloadManager.deleteDownload(page.getContentResolver(), downloadId);
			}
		}
	}
}
