/*
 * Closes the page's context menu, then cancels its dialog if one exists and is showing, reaching
 * the page through the held observer.
 */
package com.cmcc.wificity.download;

final class CloseMenuRunnable implements Runnable {
	final DownloadPage.DownloadChangeObserver owner;

	CloseMenuRunnable(DownloadPage.DownloadChangeObserver downloadPage) {
		this.owner = downloadPage;
	}

	public final void run() {
		owner.downloadPage.closeContextMenu();
		if (owner.downloadPage.dialog != null
				&& owner.downloadPage.dialog.isShowing()) {
			owner.downloadPage.dialog.cancel();
		}
	}
}
