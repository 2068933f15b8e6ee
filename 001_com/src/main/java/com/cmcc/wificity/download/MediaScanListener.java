/*
 * Media scanner client for DownloadService. Once connected, it clears the service's connecting
 * flag and runs updateDownloads while holding the service's monitor; scan completion is ignored.
 */
package com.cmcc.wificity.download;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
	final DownloadService service;

	MediaScanListener(DownloadService downloadService) {
		this.service = downloadService;
	}

	@Override
	public final void onMediaScannerConnected() {
		Log.v("DownloadManager", "Connected to Media Scanner");
		service.connectingToMediaScanner = false;
		synchronized (service) {
			service.updateDownloads();
		}
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
	}
}
