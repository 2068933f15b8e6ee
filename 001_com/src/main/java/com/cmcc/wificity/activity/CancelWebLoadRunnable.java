package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * Cancels the request before closing the progress dialog, then switches to the fixed city code
 * 440100.
 */
final class CancelWebLoadRunnable implements Runnable {
	private final AbstractWebLoadManager request;
	final WebLoadTask owner;

	CancelWebLoadRunnable(WebLoadTask owner, AbstractWebLoadManager request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void run() {
		this.request.cancel();
		this.owner.launcherActivity.progressDialog.cancel();
		this.owner.launcherActivity
				.switchCity("440100");
	}
}
