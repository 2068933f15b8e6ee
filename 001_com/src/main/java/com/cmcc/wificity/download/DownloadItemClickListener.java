/*
 * View click handler bound to one download row. The flag fixed at construction picks the action:
 * true pauses and false resumes the stored download id, through the given context's content
 * resolver.
 */
package com.cmcc.wificity.download;

import android.content.Context;
import android.view.View;

final class DownloadItemClickListener implements View.OnClickListener {
	final DownloadItem item;
	private final boolean paused;
	private final Context context;
	private final long downloadId;

	DownloadItemClickListener(DownloadItem item, boolean paused, Context context,
			long downloadId) {
		this.item = item;
		this.paused = paused;
		this.context = context;
		this.downloadId = downloadId;
	}

	public final void onClick(View view) {
		if (paused) {
			DownloadManager.pauseDownload(context.getContentResolver(),
					downloadId);
		} else {
			DownloadManager.resumeDownload(context.getContentResolver(),
					downloadId);
		}
	}
}
