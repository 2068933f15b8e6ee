/*
 * Ignores every callback of a web load: start, cancel, error and parsed result all do nothing, so
 * a request given this listener leaves the launcher untouched.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class EmptyWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	EmptyWebLoadListener(WicityLauncherActivity launcherActivity) {
		activity = launcherActivity;
	}

	@Override
	public void OnCancel() {

	}

	@Override
	public void OnError(String errorMessage) {

	}

	@Override
	public void OnPaserComplete(Object result) {

	}

	@Override
	public void OnStart() {

	}

	final WicityLauncherActivity activity;
}
