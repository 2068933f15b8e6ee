/*
 * Receiver that ignores the action and extras of whatever intent arrives, and sends a new
 * broadcast addressed explicitly to DownloadReceiver.
 */
package com.cmcc.wificity.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards every received broadcast to DownloadReceiver.
 */
final class ServiceRestartReceiver extends BroadcastReceiver {
	final DownloadService service;

	ServiceRestartReceiver(DownloadService downloadService) {
		this.service = downloadService;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Only the component is set, so DownloadReceiver gets no action or extras from this
		// broadcast.
		Intent intent1 = new Intent();
        intent1.setClass(context,DownloadReceiver.class);
        context.sendBroadcast(intent1); 
	}
}
