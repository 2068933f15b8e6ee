/*
 * Load listener whose four callbacks are all empty, so load results are ignored; it holds its
 * owning AdvertItemClickListener but reads nothing from it.
 */
package com.cmcc.wificity.views;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class PlaceholderWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener{
	final AdvertItemClickListener owner;

	PlaceholderWebLoadListener( AdvertItemClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void OnStart() {
	}

	@Override
	public final void OnPaserComplete(Object result) {
	}

	@Override
	public final void OnError(String msg) {
	}

	@Override
	public final void OnCancel() {
	}
}
