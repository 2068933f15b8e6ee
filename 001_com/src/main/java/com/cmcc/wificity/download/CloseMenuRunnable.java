package com.cmcc.wificity.download;

final class CloseMenuRunnable implements Runnable {
	final DownloadPage.ContextMenuCloser owner;

	CloseMenuRunnable(DownloadPage.ContextMenuCloser downloadPage) {
		this.owner = downloadPage;
	}

	public final void run() {
		owner.downloadPage.closeContextMenu();
		if (owner.downloadPage.contextDialog != null
				&& owner.downloadPage.contextDialog.isShowing()) {
			owner.downloadPage.contextDialog.cancel();
		}
	}
}
