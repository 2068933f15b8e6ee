/*
 * Handles the two-button dialog for one active download, using the id, URL, path and flag fixed at
 * construction. Button 0 deletes the download row through DownloadManager, then broadcasts a
 * cancel action carrying the URL and file path. Button 1 resumes or pauses the same row. Any other
 * button value does nothing.
 */
package com.cmcc.wificity.download;

import android.content.DialogInterface;
import android.content.Intent;

final class CancelOrPauseListener implements DialogInterface.OnClickListener {
	final DownloadPage page;
	private final long downloadId;
	private final String downloadUrl, filePath;
	/**
	 * When true, button 1 resumes the download; when false, it pauses it.
	 */
	private final boolean resumable;

	CancelOrPauseListener(DownloadPage downloadPage, long downloadId,
			String downloadUrl, String filePath, boolean resumable) {
		this.page = downloadPage;
		this.downloadId = downloadId;
		this.downloadUrl = downloadUrl;
		this.filePath = filePath;
		this.resumable = resumable;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			DownloadManager.deleteDownload(page.getContentResolver(),
					downloadId);
			Intent intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_CANCEL");
			intent.putExtra("download_url", downloadUrl);
			intent.putExtra("file_path", filePath);
			page.sendBroadcast(intent);
		} else if (which == 1) {
			if (resumable) {
				DownloadManager.resumeDownload(page.getContentResolver(),
						downloadId);
			} else {
				DownloadManager.pauseDownload(page.getContentResolver(),
						downloadId);
			}
		}
	}
}
